/*
 * Fetches one notice's detail by POST when the screen is created and renders its title, sender,
 * date, HTML body and attachments. Control runs from onCreate to getDetail, then to the kept
 * response handler, then to showDetail. A parse failure or a nonzero res ends in a toast instead.
 * showAttachments is public and static so MailDetailActivity can build the same tappable
 * attachment list in its own container.
 */
package com.alvavel.oaclient.activity.notice;

import android.app.Activity;
import android.content.Intent;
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
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.bean.Attachment;
import com.alvavel.oaclient.bean.NoticeDetail;
import com.alvavel.oaclient.parser.NoticeParser;
import com.hantian2018.hantianapp.document_preview.DocumentPreviewActivity;

import java.util.List;
import java.util.Map;

/**
 * Shows one notice, fetched from the server by the "id" extra.
 */
public class NoticeDetailActivity extends BaseActivity {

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
		setContentView(R.layout.activity_notice_detail);
		topBar = (TopBar) findViewById(R.id.topbar_notice_detail);
		topBar.getTitle().setText("公告详情");
		topBar.getLeftBtn().setOnClickListener(this);
		title = (TextView) findViewById(R.id.notice_title);
		sender = (TextView) findViewById(R.id.notice_sender);
		date = (TextView) findViewById(R.id.notice_date);
		content = (TextView) findViewById(R.id.notice_content);
		attachments = (LinearLayout) findViewById(R.id.notice_attachments);
		// A missing id extra gives 0, which is still sent to the server.
		getDetail(getIntent().getLongExtra("id", 0));
	}

	private void getDetail(long id) {
		RequestParams params = new RequestParams();
		params.put("skey", MethodUtil.readSkey(this));
		params.put("id", String.valueOf(id));
		detailHandler = new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String json) {
				Map<String, Object> result = NoticeParser.parseNoticDetail(json);
				// A null from the parser shows the generic failure text. A res other than the
				// string "0" shows the server's msg, and a null msg becomes an empty toast.
				if (result == null) {
					showShortToast(NoticeDetailActivity.this, getResources().getString(R.string.request_failure));
				} else if (!"0".equals(result.get("res"))) {
					showShortToast(NoticeDetailActivity.this, StrUtil.getNullStr((String) result.get("msg")));
				} else {
					showDetail((NoticeDetail) result.get("result"));
				}
				super.onSuccess(json);
			}

			@Override
			public void onFailure(Throwable error) {
				showShortToast(NoticeDetailActivity.this, getResources().getString(R.string.request_failure));
				super.onFailure(error);
			}
		};
		HttpUtil.post(MethodUtil.readWebUrl(this) + Constant.NOTICE_DETAIL, params, detailHandler);
	}

	private void showDetail(NoticeDetail detail) {
		title.setText(StrUtil.getNullStr(detail.getTitle()));
		sender.setText(StrUtil.getNullStr(detail.getSender()));
		date.setText(StrUtil.getNullStr(detail.getCreatedate()));
		// Html.fromHtml turns the server's HTML body into styled text; a null body becomes empty
		// text.
		content.setText(Html.fromHtml(StrUtil.getNullStr(detail.getContent())));
		showAttachments(this, attachments, detail.getAttachmentlist());
	}

	/**
	 * Lists one attachment name a line; a tap downloads and opens it in the document preview
	 * screen, as the web pages' openDocument does.
	 */
	public static void showAttachments(final Activity activity, LinearLayout container, List<Attachment> list) {
		// Clearing first keeps lines from an earlier call from piling up. A null list leaves the
		// container empty.
		container.removeAllViews();
		if (list == null) {
			return;
		}
		for (final Attachment attachment : list) {
			// name and attachment are final so each line's click handler captures its own entry.
			final String name = StrUtil.getNullStr(attachment.getName());
			TextView line = new TextView(activity);
			line.setText(name);
			line.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, DocumentPreviewActivity.class);
					// The preview screen receives the attachment's URL as given.
					intent.putExtra("url", attachment.getUrl());
					// The suffix is the text after the last dot, so "plan.docx" gives "docx". A
					// name without a dot gives the whole name, since lastIndexOf returns -1 and
					// substring then starts at 0.
					intent.putExtra("suffix", name.substring(name.lastIndexOf(".") + 1));
					activity.startActivity(intent);
				}
			});
			container.addView(line);
		}
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen, and BaseActivity still gets every click after this check.
		if (v == topBar.getLeftBtn()) {
			finish();
		}
		super.onClick(v);
	}
}
