/*
 * Opens the notice and mail detail screens against the test server and checks the text they show
 * and the attachments they open. The @Before login posts credentials with HttpUtil and hands the
 * reply to LoginAction.getLoginInfo before any screen requests data. open builds a screen, waits
 * for its first view to fill, and reads every view id it is given. tap then clicks an attachment
 * line of that screen, runs the preview screen the click starts, waits for it to finish, and reads
 * the file named by the viewer intent it starts.
 */
package com.alvavel.oaclient.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.action.LoginAction;
import com.alvavel.oaclient.activity.message.MailDetailActivity;
import com.alvavel.oaclient.activity.notice.NoticeDetailActivity;
import com.hantian2018.hantianapp.R;
import com.hantian2018.hantianapp.document_preview.DocumentPreviewActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	/**
	 * A one-element array, so the anonymous handler and the waitFor lambda share one slot; it
	 * stays null until the login reply arrives.
	 */
	private final String[] json = { null };
	/** The screen that open showed last. */
	private static Activity shown;
	/** A field: loopj holds its handler only weakly. */
	private final AsyncHttpResponseHandler loginHandler = new AsyncHttpResponseHandler() {
		@Override
		public void onSuccess(String s) {
			json[0] = s;
		}
	};

	/** Logs in as zhangsan through the app's own login handling, which stores the skey. */
	@Before
	public void login() {
		TestSupport.server();
		RequestParams params = new RequestParams();
		params.put("name", "zhangsan");
		params.put("password", "123456");
		HttpUtil.post(MethodUtil.readWebUrl(RuntimeEnvironment.getApplication()) + Constant.PASS_AND_LOGIN, params,
				loginHandler);
		TestSupport.waitFor("login", () -> json[0] != null);
		// getLoginInfo parses the reply, so it may only run after waitFor has seen the reply
		// arrive.
		new LoginAction(RuntimeEnvironment.getApplication()).getLoginInfo(json[0], "123456", "zhangsan");
	}

	/** Opens the screen and returns its title, sender, date, content and attachments once shown. */
	private static String[] open(Class<? extends Activity> screen, Intent intent, int... ids) {
		// setClass fills in the target, so the callers' intents need only their extras.
		intent.setClass(RuntimeEnvironment.getApplication(), screen);
		final Activity a = Robolectric.buildActivity(screen, intent).setup().get();
		// Kept for tap, which clicks on the last opened screen; tap must therefore follow the open
		// of the screen it acts on.
		shown = a;
		final String[] texts = new String[ids.length];
		// Only the first id is waited on: its text turning non-empty is taken as the sign the
		// answer has been shown. ids[0] must be a TextView or the cast fails.
		TestSupport.waitFor("detail", () -> ((TextView) a.findViewById(ids[0])).length() > 0);
		for (int i = 0; i < ids.length; i++) {
			texts[i] = text(a.findViewById(ids[i]));
		}
		return texts;
	}

	/** A text's text; an attachment list's lines joined. */
	private static String text(View v) {
		// Recursion: a group's text is its children's texts joined by newlines. An attachment list
		// of two lines gives "a\nb", and an empty list gives the empty string.
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		// Any view that is not a TextView is treated as a ViewGroup; another view type would fail
		// the cast.
		String[] lines = new String[((ViewGroup) v).getChildCount()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = text(((ViewGroup) v).getChildAt(i));
		}
		return String.join("\n", lines);
	}

	/** Taps an attachment of the shown screen; returns the viewer's type and the downloaded file's text. */
	private static String tap(int list, int line) throws Exception {
		((ViewGroup) shown.findViewById(list)).getChildAt(line).performClick();
		// The click only records the preview's intent; building the preview with that intent is
		// what runs it and its download.
		DocumentPreviewActivity doc = Robolectric.buildActivity(DocumentPreviewActivity.class,
				shadowOf(shown).getNextStartedActivity()).setup().get();
		// The preview finishes itself once the file is down and the viewer intent has been
		// started.
		TestSupport.waitFor("the download", doc::isFinishing);
		Intent view = shadowOf(doc).getNextStartedActivity();
		// The result is the MIME type, a space, then the file's text, for example "text/plain "
		// followed by the contents.
		return view.getType() + " " + new String(Files.readAllBytes(Paths.get(view.getData().getPath())), "UTF-8");
	}

	private static String[] notice(long id) {
		return open(NoticeDetailActivity.class, new Intent().putExtra("id", id), R.id.notice_title,
				R.id.notice_sender, R.id.notice_date, R.id.notice_content, R.id.notice_attachments);
	}

	private static String[] mail(long id) {
		return open(MailDetailActivity.class, new Intent().putExtra("isSys", true).putExtra("from", "inbox")
				.putExtra("id", id), R.id.mail_title, R.id.mail_sender, R.id.mail_date, R.id.mail_content,
				R.id.mail_attachments);
	}

	@Test
	public void noticeDetailShowsTheNoticeOrTheServersMessage() throws Exception {
		assertEquals("关于元旦放假的通知|行政部|2018-12-25 09:00:00|元旦放假一天，请各部门做好安排。|值班表.txt",
				String.join("|", notice(1)));
		assertEquals("text/plain 1月1日 张三\n", tap(R.id.notice_attachments, 0));
		// Notice 2 has no attachments, so the field after the last "|" is empty.
		assertEquals("年终总结会议安排|办公室|2018-12-20 14:30:00|年终总结会议定于12月28日下午召开。|",
				String.join("|", notice(2)));
		// An unknown id fills no fields; the server's message reaches the user only as a toast.
		Robolectric.buildActivity(NoticeDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity.class).putExtra("id", 99L)).setup();
		TestSupport.waitFor("error toast", () -> "通知不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void mailDetailShowsMailsWithAndWithoutAttachments() throws Exception {
		assertEquals("项目进度汇报|lisi|2018-12-21 10:15:00|附件是本周的项目进度，请查收。|进度表.txt\n说明.pdf",
				String.join("|", mail(1)));
		assertEquals("application/pdf %PDF-1.4\n%%EOF\n", tap(R.id.mail_attachments, 1));
		assertEquals("周五聚餐|zhangsan|2018-12-19 16:40:00|周五晚上部门聚餐，请准时参加。|", String.join("|", mail(2)));
	}
}
