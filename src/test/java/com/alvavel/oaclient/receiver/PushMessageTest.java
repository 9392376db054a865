/*
 * Drives the push receiver from message to screen. push builds a pass-through message with type,
 * id and display fields and delivers it through MiPushClient. It then hands the resulting
 * broadcast to the receivers registered by the front screen and returns the dialog shown. The
 * positive button must start the screen mapped to each type; the negative button only closes the
 * dialog. Once the front screen pauses, no new dialog appears.
 */
package com.alvavel.oaclient.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvavel.oaclient.activity.flow.FlowWebviewActivity;
import com.alvavel.oaclient.activity.message.MailDetailActivity;
import com.alvavel.oaclient.activity.notice.NoticeDetailActivity;
import com.alvavel.oaclient.activity.reglogin.LoginOrRegisterActivity;
import com.alvavel.oaclient.activity.reglogin.RegisterApprovalActivity;
import com.alvavel.oaclient.activity.reglogin.SplashActivity;
import com.alvavel.oaclient.activity.reglogin.WaitRegisterActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/** A screen in front, which registers NoticeMessageReceiver. */
	private final ActivityController<WaitRegisterActivity> front = Robolectric.buildActivity(WaitRegisterActivity.class).setup();

	/** Delivers a pass-through message as the push server would; returns the latest dialog. */
	private AlertDialog push(String type, String id) {
		Map<String, String> extra = new HashMap<String, String>();
		extra.put("type", type);
		extra.put("id", id);
		extra.put("msg", "新消息" + type);
		extra.put("flowName", "请假流程");
		extra.put("realName", "张三");
		extra.put("mobile", "13800000000");
		MiPushClient.deliverPassThroughMessage(app, extra);
		// Idling the main looper lets the posted broadcast reach its receivers before they are
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		// Android hands a registered receiver the screen that registered it; Robolectric hands it
		// the sender's context, from which no screen can be started. So hand it on as Android does.
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		// Only receivers registered by the front screen's base context get the last broadcast, now
		// with the screen as context.
		for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
			if (w.context == front.get().getBaseContext()) {
				w.broadcastReceiver.onReceive(front.get(), sent.get(sent.size() - 1));
			}
		}
		// The latest dialog may be an older one when no new dialog was shown, which the second
		// test relies on.
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Each button must also dismiss the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void positiveButtonOpensTheScreenForEachType() {
		// Each row holds: push type, expected screen, then up to two extra name/value pairs, with
		// null meaning none. Types 1 and 6 open the same screen, with flowType 4 or 5 and a
		// different id extra. The id "11" arrives as 11L for notices and mail.
		Object[][] table = {
				{ "1", FlowWebviewActivity.class, "flowType", 4, "myActionId", "11" },
				{ "6", FlowWebviewActivity.class, "flowType", 5, "flowId", "11" },
				{ "2", NoticeDetailActivity.class, "id", 11L, "id", 11L },
				{ "3", RegisterApprovalActivity.class, "realName", "张三", "userName", "11" },
				{ "4", SplashActivity.class, null, null, null, null },
				{ "5", LoginOrRegisterActivity.class, null, null, null, null },
				{ "7", MailDetailActivity.class, "from", "inbox", "id", 11L } };
		for (Object[] row : table) {
			click(push((String) row[0], "11"), AlertDialog.BUTTON_POSITIVE);
			Intent next = shadowOf(front.get()).getNextStartedActivity();
			assertEquals("type " + row[0], ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
			// Steps over the pairs at indexes 2–3 and 4–5, stopping at the first null name.
			for (int i = 2; i < 6 && row[i] != null; i += 2) {
				assertEquals("type " + row[0], row[i + 1], next.getExtras().get((String) row[i]));
			}
		}
		// For type 1 the dialog shows the flowName rather than msg.
		assertEquals("请假流程", shadowOf(push("1", "11")).getMessage().toString());
	}

	@Test
	public void negativeButtonClosesAndNoDialogWithoutAScreenInFront() {
		AlertDialog dialog = push("2", "12");
		// For a notice the dialog shows msg as sent.
		assertEquals("新消息2", shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		// The negative button starts no screen.
		assertNull(shadowOf(front.get()).getNextStartedActivity());
		front.pause();
		// After pause no new dialog is created, so the latest dialog is still the one from the
		// first push.
		assertSame(dialog, push("2", "13"));
	}
}
