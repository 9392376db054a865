/*
 * Tests the web-page screens built on BaseWebViewActivity. It covers the addresses they load with
 * the stored skey, the back behaviour set by the page's settings, scan results, downloads and the
 * photo chooser. Robolectric's WebView runs no page, so the helpers act for the page: loaded calls
 * onPageFinished and answers the settings script, and titled reports a title. MediaStand is
 * registered under the media store's authority for the camera path. setUp writes the skey before
 * every test, so every address carries skey=k1.
 */
package com.alvavel.oaclient.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.ImageUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.alvavel.oaclient.activity.flow.FlowWebviewActivity;
import com.alvavel.oaclient.activity.module.LinkWebviewActivity;
import com.alvavel.oaclient.activity.module.ModuleWebviewActivity;
import com.alvavel.oaclient.webview.MyWebViewClient;
import com.hantian2018.hantianapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
	/**
	 * One key-down event, reused for every back press.
	 */
	private final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
	private String server;

	@Before
	public void setUp() {
		server = TestSupport.server().url();
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).setSkey("k1");
	}

	/**
	 * setClass sets the target, so intents taken from getNextStartedActivity can be reopened as
	 * they are.
	 */
	private static <T extends Activity> T open(Class<T> screen, Intent extras) {
		return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	private static ShadowWebView page(Activity a) {
		return shadowOf((WebView) a.findViewById(R.id.webview));
	}

	/** The page finishes loading and answers the settings request. */
	private static void loaded(Activity a, String settings) {
		ShadowWebView page = page(a);
		// Called by hand. The settings script is checked before its callback gets the answer, so
		// the answer is fed in only after the request has been made.
		page.getWebViewClient().onPageFinished((WebView) a.findViewById(R.id.webview), page.getLastLoadedUrl());
		assertEquals(MyWebViewClient.JS_GET_SETTINGS, page.getLastEvaluatedJavascript());
		page.getLastEvaluatedJavascriptCallback().onReceiveValue(settings);
	}

	/** The page reports its title, which the top bar shows. */
	private static void titled(BaseWebViewActivity a, String title) {
		page(a).getWebChromeClient().onReceivedTitle((WebView) a.findViewById(R.id.webview), title);
		// The title must reach the top bar's title view word for word.
		assertEquals(title, a.getTopBar().getTitle().getText().toString());
	}

	/** The media store, which scans the camera's output file before the camera starts (targetSdk < 30). */
	public static class MediaStand extends ContentProvider {
		static String scanned;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			// Returning true lets the provider count as loaded; the remaining methods are not used
			// by the tests and give empty answers.
			return true;
		}

		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void pageSettingsDecideWhereBackGoes() {
		// No btnBackUrl: back walks the page history, then closes
		FlowWebviewActivity pending = open(FlowWebviewActivity.class, new Intent().putExtra("flowType", 4).putExtra("myActionId", "7"));
		assertEquals(server + "/weixin/flow/flow_dispose.jsp?skey=k1&myActionId=7", page(pending).getLastLoadedUrl());
		loaded(pending, "{\"btnBackShow\":1}");
		titled(pending, "待办流程");
		page(pending).setCanGoBack(true);
		// With history present, back steps back in the page and the screen stays open.
		pending.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(1, page(pending).getGoBackInvocations());
		assertFalse(pending.isFinishing());
		page(pending).setCanGoBack(false);
		// With no history left, the same key closes the screen.
		pending.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(pending.isFinishing());

		// "main" opens the home screen
		FlowWebviewActivity done = open(FlowWebviewActivity.class, new Intent().putExtra("flowType", 5).putExtra("flowId", "9"));
		assertEquals(server + "/weixin/flow/flow_show.jsp?skey=k1&flowId=9", page(done).getLastLoadedUrl());
		loaded(done, "{\"btnBackUrl\":\"main\"}");
		// With btnBackUrl set to main, the left button starts the home screen and finishes this
		// one.
		done.getTopBar().getLeftBtn().performClick();
		assertEquals(MainXdbActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
		assertTrue(done.isFinishing());

		// Any other value is a page under the server
		ModuleWebviewActivity module = open(ModuleWebviewActivity.class, new Intent().putExtra("moduleId", 2));
		titled(module, "定位签到");
		// A relative btnBackUrl: back opens a link screen at the server, then that path, then the
		// skey.
		loaded(module, "{\"btnBackUrl\":\"weixin/flow/list.jsp\"}");
		module.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// The started intent is reopened as a link screen so its address can be read.
		LinkWebviewActivity link = open(LinkWebviewActivity.class, shadowOf(module).getNextStartedActivity());
		assertEquals(server + "/weixin/flow/list.jsp?skey=k1", page(link).getLastLoadedUrl());
	}

	@Test
	public void scanResultsAndDownloads() {
		ModuleWebviewActivity a = open(ModuleWebviewActivity.class, new Intent().putExtra("moduleId", 9));
		assertEquals(server + "/weixin/module.jsp?skey=k1&moduleId=9", page(a).getLastLoadedUrl());
		// The scan's result and param are URL-encoded into a new module screen's address: "sign 3"
		// becomes rqcodeData=sign%203 and "a=b" becomes param=a%3Db.
		a.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result", "sign 3").putExtra("param", "a=b"));
		ModuleWebviewActivity scanned = open(ModuleWebviewActivity.class, shadowOf(a).getNextStartedActivity());
		assertEquals(server + "/weixin/module.jsp?skey=k1&rqcodeData=sign%203&param=a%3Db", page(scanned).getLastLoadedUrl());

		// A blank scan result is an error: a toast and no new screen.
		a.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("result", " "));
		assertEquals("扫描出错", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());

		String file = server + "/upfile/document/plan.txt";
		// The download listener turns a download into a VIEW intent on the file's URL.
		page(a).getDownloadListener().onDownloadStart(file, "", "", "text/plain", 10);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(file), view.getData());
		// a download that no app can open
		shadowOf(a.getApplication()).checkActivities(true);
		page(a).getDownloadListener().onDownloadStart("blob:" + file, "", "", "text/plain", 10);
		assertEquals("没有可以打开此下载的应用", ShadowToast.getTextOfLatestToast());
	}

	/** Records the page's answer; like the WebView's, it takes one answer only. */
	private static ValueCallback<Uri[]> once(Uri[][] answer) {
		// A one-element array the lambda can change; a second call throws, so any double answer
		// fails the test.
		final boolean[] answered = {false};
		return v -> {
			if (answered[0]) throw new IllegalStateException("Duplicate showFileChooser result");
			answered[0] = true;
			answer[0] = v;
		};
	}

	@Test
	public void photoChooserAnswersThePage() throws Exception {
		LinkWebviewActivity a = open(LinkWebviewActivity.class, new Intent().putExtra("link", "/weixin/upload.jsp"));
		WebView wv = a.findViewById(R.id.webview);
		loaded(a, "null");
		// answer[0] holds the page's latest answer; it starts as an empty array, which is distinct
		// from the null a cancel gives.
		final Uri[][] answer = {{}};
		ShadowActivity screen = shadowOf(a);

		// Camera only: the photo taken goes to the page
		assertTrue(page(a).getWebChromeClient().onShowFileChooser(wv, once(answer), null));
		page(a).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"isOnlyCamera\":\"true\"}");
		Dialog chooser = ShadowDialog.getLatestDialog();
		assertEquals(View.GONE, chooser.findViewById(R.id.choose_album).getVisibility());
		// Registered before the tap, because the camera's output file is scanned before the camera
		// starts.
		Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
		chooser.findViewById(R.id.take_photo).performClick();
		ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// 10000 is the camera's request code and 10001 the album's; onActivityResult routes
		// results by these codes.
		assertEquals(10000, camera.requestCode);
		// The camera result carries no intent; the answer is the file path the provider scanned,
		// inside ImageUtil's folder.
		a.onActivityResult(10000, Activity.RESULT_OK, null);
		assertEquals(Uri.fromFile(new File(MediaStand.scanned)), answer[0][0]);
		assertTrue(MediaStand.scanned.startsWith(ImageUtil.getDirPath()));

		// The album: the picked image is copied into the picture folder for the page
		page(a).getWebChromeClient().onShowFileChooser(wv, once(answer), null);
		page(a).getLastEvaluatedJavascriptCallback().onReceiveValue("{}");
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_album).performClick();
		assertEquals(10001, screen.getNextStartedActivityForResult().requestCode);
		Uri picked = Uri.parse("content://media/external/images/media/5");
		// Makes the picked URI readable; its four bytes are what the copied file must contain.
		shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("jpeg".getBytes()));
		a.onActivityResult(10001, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("jpeg", new String(Files.readAllBytes(new File(answer[0][0].getPath()).toPath())));
		// a scan cancelled later leaves the answered request alone
		a.onActivityResult(1000, Activity.RESULT_CANCELED, null);

		// Cancel, a camera that returned nothing, and an album pick with no picture each answer null
		page(a).getWebChromeClient().onShowFileChooser(wv, once(answer), null);
		page(a).getLastEvaluatedJavascriptCallback().onReceiveValue("{}");
		ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
		assertNull(answer[0]);
		// No settings answer is given this time; the cancelled camera result still answers the
		// pending request.
		page(a).getWebChromeClient().onShowFileChooser(wv, once(answer), null);
		// Set to a non-null value first, so the null after the result shows an answer was actually
		// given.
		answer[0] = new Uri[0];
		a.onActivityResult(10000, Activity.RESULT_CANCELED, null);
		assertNull(answer[0]);
		page(a).getWebChromeClient().onShowFileChooser(wv, once(answer), null);
		page(a).getLastEvaluatedJavascriptCallback().onReceiveValue("{}");
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_album).performClick();
		answer[0] = new Uri[0];
		// An album result whose intent has no data answers null.
		a.onActivityResult(10001, Activity.RESULT_OK, new Intent());
		assertNull(answer[0]);
	}
}
