/*
 * Fetches one mail's detail by POST when the screen is created, then fills the title, sender,
 * date, HTML body and attachment list. The response handler is kept in a field while the request
 * runs. On success the JSON goes through MailParser, and the reply either ends in an error toast
 * or is rendered. The attachment lines reuse NoticeDetailActivity.showAttachments.
 */
package com.alvavel.oaclient.activity.message;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hantian2018.hantianapp.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.StrUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.TopBar;
import com.alvavel.oaclient.activity.notice.NoticeDetailActivity;
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.bean.MailDetail;
import com.alvavel.oaclient.parser.MailParser;

import java.util.Map;

/**
 * Shows one mail, fetched from the server by the "id" extra; "isSys" goes with the request.
 */
public class MailDetailActivity extends BaseActivity {

	private TopBar topBar;
	private TextView title;
	private TextView sender;
	private TextView date;
	private TextView content;
	private LinearLayout attachments;
	/** loopj 1.4.4 holds its handler only weakly once the answer is queued, so it is kept here. */
	private AsyncHttpResponseHandler detailHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mail_detail);
		topBar = (TopBar) findViewById(R.id.topbar_mail_detail);
		topBar.getTitle().setText("邮件详情");
		topBar.getLeftBtn().setOnClickListener(this);
		title = (TextView) findViewById(R.id.mail_title);
		sender = (TextView) findViewById(R.id.mail_sender);
		date = (TextView) findViewById(R.id.mail_date);
		content = (TextView) findViewById(R.id.mail_content);
		attachments = (LinearLayout) findViewById(R.id.mail_attachments);
		Bundle extras = getIntent().getExtras();
		// Missing extras are tolerated: isSys becomes false and id becomes 0, and the request is
		// still sent.
		boolean isSys = extras != null && extras.getBoolean("isSys");
		getDetail(extras == null ? 0 : extras.getLong("id"), isSys);
	}

	private void getDetail(long id, boolean isSys) {
		RequestParams params = new RequestParams();
		params.put("skey", MethodUtil.readSkey(this));
		params.put("id", String.valueOf(id));
		// Both values go as text, so isSys is sent as "true" or "false".
		params.put("isSys", String.valueOf(isSys));
		detailHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String json) {
				Map<String, Object> result = MailParser.parseMailDetail(json);
				// A null parse result means the body could not be read. res must equal the string
				// "0", so a numeric 0 would not count as success. A refused request shows the
				// server's msg, or an empty toast when msg is null.
				if (result == null) {
					showShortToast(MailDetailActivity.this, getResources().getString(R.string.request_failure));
				} else if (!"0".equals(result.get("res"))) {
					showShortToast(MailDetailActivity.this, StrUtil.getNullStr((String) result.get("msg")));
				} else {
					showDetail((MailDetail) result.get("result"));
				}
				// The base handler's callback runs after ours in every branch.
				super.onSuccess(json);
			}

			@Override
			public void onFailure(Throwable error) {
				showShortToast(MailDetailActivity.this, getResources().getString(R.string.request_failure));
				super.onFailure(error);
			}
		};
		HttpUtil.post(MethodUtil.readWebUrl(this) + Constant.MAIL_DETAIL, params, detailHandler);
	}

	private void showDetail(MailDetail detail) {
		title.setText(StrUtil.getNullStr(detail.getTitle()));
		sender.setText(StrUtil.getNullStr(detail.getSender()));
		date.setText(StrUtil.getNullStr(detail.getCreatedate()));
		// The body is server HTML rendered as styled text; a null body shows as empty.
		content.setText(Html.fromHtml(StrUtil.getNullStr(detail.getContent())));
		NoticeDetailActivity.showAttachments(this, attachments, detail.getMailAttachment());
	}

	@Override
	public void onClick(View v) {
		// The back button closes the screen, and every click still reaches BaseActivity
		// afterwards.
		if (v == topBar.getLeftBtn()) {
			finish();
		}
		super.onClick(v);
	}
}
