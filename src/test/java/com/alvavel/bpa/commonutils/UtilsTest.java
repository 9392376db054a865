/*
 * Robolectric tests for the shared utilities: MobileUtil's device readings, the MyCount countdown
 * button, notifications, typed preferences and the server URL setting, SingletonId, BaseException
 * formatting, and toasts. Where a system service is involved, the results are checked through its
 * Robolectric shadow.
 */
package com.alvavel.bpa.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import com.alvavel.bpa.commonutils.others.MobileUtil;
import com.alvavel.bpa.commonutils.others.MyCount;
import com.alvavel.bpa.commonutils.others.NotificationUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.commonutils.others.SingletonId;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.bpa.exception.BaseException;
import com.hantian2018.hantianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void mobileUtilReadsDeviceOnlyWithPermission() throws Exception {
		// Gives ANDROID_ID a known value, which getIMEI returns once the permission is granted.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "android-id-1");
		MobileUtil denied = new MobileUtil(app);
		// Without READ_PHONE_STATE the id stays null, but the resolution is still read.
		denied.init();
		assertNull(denied.getIMEI());
		int[] size = {app.getResources().getDisplayMetrics().widthPixels, app.getResources().getDisplayMetrics().heightPixels};
		// Resolution is width*height in pixels; for example, a 320 by 470 display gives "320*470".
		assertEquals(size[0] + "*" + size[1], denied.getResolution());

		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network, together with the address set below, lets init read the IP
		// from WifiManager.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		android.net.wifi.WifiInfo info = wm.getConnectionInfo();
		shadowOf(info).setInetAddress(java.net.InetAddress.getByAddress(new byte[] {127, 0, 0, 5}));
		shadowOf(wm).setConnectionInfo(info);
		// A fresh instance is needed because init reads the values, and it must run after the
		// permission and network changes.
		MobileUtil util = new MobileUtil(app);
		util.init();
		assertEquals("android-id-1", util.getIMEI());
		assertEquals(Build.MODEL, util.getMblModel());
		assertEquals(size[0] + "*" + size[1], util.getResolution());
		assertEquals("127.0.0.5", util.getIp());
	}

	@Test
	public void myCountDisablesButtonThenRestoresIt() {
		Button btn = new Button(app);
		// Runs 3000 ms with 1000 ms ticks; after 1100 ms one tick has fired, so the button is
		// unclickable and shows the countdown text.
		new MyCount(3000, 1000, btn).start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
		assertFalse(btn.isClickable());
		assertTrue(btn.getText().toString().startsWith("重新获取("));
		// Three more seconds pass the 3000 ms end, where the button becomes clickable again and
		// the plain text returns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(btn.isClickable());
		assertEquals("重新获取", btn.getText().toString());
	}

	@Test
	public void notificationPostedWithIconThenCancelled() {
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Sets up the shared instance that the static add and cancel calls below rely on.
		NotificationUtil.getInstance(app);
		NotificationUtil.addNoReadNotificaction(new Intent(app, Activity.class), "notice", "title");
		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals(R.drawable.notification_icon, n.icon);
		assertEquals("title", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("notice", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// Reads the intent saved in the PendingIntent to check that tapping opens the given
		// Activity class.
		assertEquals(Activity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// Removes the notification just added, leaving the manager empty.
		NotificationUtil.cancelNotification();
		assertEquals(0, shadowOf(nm).size());

		PendingIntent tap = PendingIntent.getActivity(app, 0, new Intent(app, Activity.class), PendingIntent.FLAG_IMMUTABLE);
		// Posts under the given id 7, so the check below fetches it by that id.
		NotificationUtil.getInstance(app).messageNoti("content", "subject", tap, 7, false, app);
		n = shadowOf(nm).getNotification(7);
		assertEquals("subject", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("content", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The caller's PendingIntent is attached as it is.
		assertEquals(tap, n.contentIntent);
	}

	@Test
	public void preferencesKeepTypesAndServerUrlFallsBackToManifest() {
		SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
		sp.setParams("s", "v");
		sp.setParams("i", 7);
		sp.setParams("f", 1.5f);
		sp.setParams("l", 9L);
		sp.setParams("b", true);
		assertEquals("v", sp.getParams("s", ""));
		assertEquals(7, sp.getParams("i", 0));
		assertEquals(1.5f, sp.getParams("f", 0f));
		assertEquals(9L, sp.getParams("l", 0L));
		assertEquals(true, sp.getParams("b", false));
		// A double is not one of the stored types, so the result is null rather than the default
		// of 1.0.
		assertNull(sp.getParams("d", 1.0d));

		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// With no URL saved, an Activity context falls back to the manifest value, while the
		// Application context gives an empty string.
		assertEquals("http://127.0.0.1:8090/yimioa", new SharedPreferencesUtil(activity).getServerUrl());
		assertEquals("", sp.getServerUrl());
		// Once the URL is saved through one context, the Activity context reads that saved value
		// instead of the manifest one.
		sp.setServerUrl("http://localhost:1/oa");
		assertEquals("http://localhost:1/oa", new SharedPreferencesUtil(activity).getServerUrl());
	}

	@Test
	public void singletonIdGivesOneIdPerRule() {
		SingletonId ids = SingletonId.getInstance();
		int a = ids.getIdByRule("rule-a");
		assertEquals(a, ids.getIdByRule("rule-a"));
		// A new rule gets an id one below the last one handed out, so ids count down.
		assertEquals(a - 1, ids.getIdByRule("rule-b"));
		// setId pins a rule to a chosen id, which getIdByRule then returns.
		ids.setId("rule-c", 5);
		assertEquals(5, ids.getIdByRule("rule-c"));
	}

	@Test
	public void baseExceptionFormatAndToast() {
		// From code 5, "DB" and "x", msgFormat gives "DB5nullx", with a null field printed as
		// "null"; the IOException form gives code 0 and the cause's message, "0nullio".
		assertEquals("DB5nullx", new BaseException(5, "DB", "x").msgFormat());
		assertEquals("0nullio", new BaseException(new java.io.IOException("io")).msgFormat());
		ToastUtil.showShortMessage(app, "short");
		assertEquals("short", ShadowToast.getTextOfLatestToast());
		ToastUtil.showLongMessage(app, "long");
		assertEquals("long", ShadowToast.getTextOfLatestToast());
	}
}
