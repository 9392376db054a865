package com.alvavel.oaclient.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

	/** Delivers a pass-through message as the push server would and returns the dialog shown. */
	private static AlertDialog push(Activity front, String type, String id) {
		Map<String, String> extra = new HashMap<String, String>();
		extra.put("type", type);
		extra.put("id", id);
		extra.put("msg", "新消息" + type);
		extra.put("flowName", "请假流程");
		extra.put("realName", "张三");
		extra.put("mobile", "13800000000");
		MiPushClient.deliverPassThroughMessage(front.getApplicationContext(), extra);
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void positiveButtonOpensTheScreenForEachType() {
		Activity front = Robolectric.buildActivity(WaitRegisterActivity.class).setup().get();
		Object[][] table = {
				{ "1", FlowWebviewActivity.class, "flowType", 4, "myActionId", "11" },
				{ "6", FlowWebviewActivity.class, "flowType", 5, "flowId", "11" },
				{ "2", NoticeDetailActivity.class, "id", 11L, "id", 11L },
				{ "3", RegisterApprovalActivity.class, "realName", "张三", "userName", "11" },
				{ "4", SplashActivity.class, null, null, null, null },
				{ "5", LoginOrRegisterActivity.class, null, null, null, null },
				{ "7", MailDetailActivity.class, "from", "inbox", "id", 11L } };
		for (Object[] row : table) {
			AlertDialog dialog = push(front, (String) row[0], "11");
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent next = shadowOf(front).getNextStartedActivity();
			assertEquals("type " + row[0], ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
			for (int i = 2; i < 6 && row[i] != null; i += 2) {
				assertEquals("type " + row[0], row[i + 1], next.getExtras().get((String) row[i]));
			}
			assertFalse(dialog.isShowing());
		}
		assertEquals("请假流程", shadowOf(push(front, "1", "11")).getMessage().toString());
	}

	@Test
	public void negativeButtonOnlyCloses() {
		Activity front = Robolectric.buildActivity(WaitRegisterActivity.class).setup().get();
		AlertDialog dialog = push(front, "2", "12");
		assertSame(front, dialog.getOwnerActivity());
		assertEquals("新消息2", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(front).getNextStartedActivity());
	}
}
