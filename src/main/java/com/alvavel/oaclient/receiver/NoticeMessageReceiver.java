/*
 * Turns a broadcast carrying a type, text and id into a dialog, and on confirmation opens the
 * screen for that type. The int "type" extra tells the kinds apart: flow, notice, registration
 * request, the two registration results, completed flow and mail. The dialog's title, button
 * labels and text are chosen first; the positive button then builds the target Intent from the
 * same broadcast's extras.
 */
package com.alvavel.oaclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alvavel.bpa.commonutils.others.StrUtil;
import com.alvavel.bpa.ui.widget.NewMessageDialog;
import com.alvavel.oaclient.activity.flow.FlowWebviewActivity;
import com.alvavel.oaclient.activity.message.MailDetailActivity;
import com.alvavel.oaclient.activity.notice.NoticeDetailActivity;
import com.alvavel.oaclient.activity.reglogin.LoginOrRegisterActivity;
import com.alvavel.oaclient.activity.reglogin.RegisterApprovalActivity;
import com.alvavel.oaclient.activity.reglogin.SplashActivity;

public class NoticeMessageReceiver extends BroadcastReceiver {

	/**
	 * Values of the "type" extra. When the dialog is confirmed, 7, the default 0 and any unlisted
	 * value all take the mail branch.
	 */
	private static final int TYPE_FLOW = 1;
	private static final int TYPE_NOTICE = 2;
	private static final int TYPE_REGISTER = 3;
	private static final int TYPE_REGISTER_PASS = 4;
	private static final int TYPE_REGISTER_NOPASS = 5;
	private static final int TYPE_FLOW_COMPLETE = 6;
	private static final int TYPE_NOTICE_OTHER = 7;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		String msg = intent.getStringExtra("msg");
		final int type = intent.getIntExtra("type", 0);
		if (type == TYPE_FLOW) {
			// For flow items the dialog shows the flow name instead of msg.
			msg = intent.getStringExtra("flowName");
		}
		String title = "注册审批结果";
		String negaButton = "关闭";
		String positButton = "登录";
		// Only the two registration-result types get fixed text. Every other type keeps the
		// broadcast's text with view and dismiss buttons.
		if (type == TYPE_REGISTER_PASS) {
			title = "注册审批结果";
			positButton = "登录";
			msg = "审批通过!";
		} else if (type == TYPE_REGISTER_NOPASS) {
			title = "注册审批结果";
			positButton = "重新注册";
			msg = "审批不通过!";
		} else {
			title = "提示";
			negaButton = "不查看";
			positButton = "查看";
		}
		final NewMessageDialog dialog = new NewMessageDialog(context, title,
				msg, positButton, negaButton);
		dialog.setNegativeButtonClickListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				// The extras are read from the captured broadcast intent when the button is
				// clicked, which is why intent and type are final.
				dialog.dismiss();
				String id = intent.getStringExtra("id");
				Intent in = null;
				Bundle bundle = null;
				if (type == TYPE_REGISTER) {// 注册审批信息
					String realName = intent.getStringExtra("realName");
					String mobile = intent.getStringExtra("mobile");
					in = new Intent(context, RegisterApprovalActivity.class);
					in.putExtra("realName", StrUtil.getNullStr(realName));
					in.putExtra("mobile", StrUtil.getNullStr(mobile));
					in.putExtra("userName", StrUtil.getNullStr(id));
				} else if (type == TYPE_FLOW) {// 待办流程信息
					in = new Intent(context, FlowWebviewActivity.class);
					// flowType 4 opens a pending flow keyed by myActionId; flowType 5 below opens
					// a finished flow keyed by flowId.
					in.putExtra("flowType", 4);
					in.putExtra("myActionId", id);
				} else if (type == TYPE_FLOW_COMPLETE) {// 结束流程信息
					in = new Intent(context, FlowWebviewActivity.class);
					in.putExtra("flowType", 5);
					in.putExtra("flowId", id);
				} else if (type == TYPE_NOTICE) {// 通知公告信息
					in = new Intent(context, NoticeDetailActivity.class);
					// The notice id goes out as a long, so id must be numeric text, e.g. "15"
					// becomes 15L; parseLong throws on null or non-numeric text.
					in.putExtra("id", Long.parseLong(id));
				}  else if (type == TYPE_REGISTER_NOPASS) {// 注册审批未通过
					in = new Intent(context, LoginOrRegisterActivity.class);
				}else if (type == TYPE_REGISTER_PASS) {// 注册审批已通过
					in = new Intent(context, SplashActivity.class);
				} else {// 收件邮件信息
					in = new Intent(context, MailDetailActivity.class);
					bundle = new Bundle();
					bundle.putBoolean("isSys", true);
					bundle.putString("from", "inbox");
					// Mail opens as a system inbox item, with its id parsed to a long as in the
					// notice case.
					bundle.putLong("id", Long.parseLong(id));
					in.putExtras(bundle);
				}
				// Every branch above assigns in, so startActivity always receives an intent.
				context.startActivity(in);
			}
		});
		dialog.show();
	}
}
