/*
 * Exercises the network helpers against the test server. HttpUtil is built on loopj and answers
 * through callbacks; NetUtil.post blocks and returns the body or null; HttpFileDownTool and
 * DownLoadFile download files. Asynchronous answers are polled with TestSupport.waitFor.
 * HttpFileDownTool reports through a main-looper Handler whose messages are collected after the
 * looper is idled. Settings written by one step, such as the server URL, hold for the later steps
 * of the same test.
 */
package com.alvavel.bpa.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.bean.RequestVo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.OaStubServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
	private final Application app = RuntimeEnvironment.getApplication();
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Keeps the body of a successful response. It stays null until onSuccess runs, and that null
	 * is what the waitFor condition polls.
	 */
	private static class Answer extends AsyncHttpResponseHandler {
		String body;

		@Override
		public void onSuccess(String content) {
			body = content;
		}
	}

	@Test
	public void httpUtilPostsAndGetsFromServer() throws Exception {
		String url = TestSupport.server().url();
		RequestParams params = new RequestParams();
		params.put("name", "zhangsan");
		params.put("password", "123456");
		Answer post = new Answer();
		HttpUtil.post(url + Constant.PASS_AND_LOGIN, params, post);
		Answer get = new Answer();
		HttpUtil.get(url + Constant.LISCENSE_BY_TYPE, get);
		// Both requests run at once; the test goes on only once each handler has a body, so the
		// order of the answers does not matter.
		TestSupport.waitFor("both answers", () -> post.body != null && get.body != null);
		JSONObject login = new JSONObject(post.body).getJSONObject("result");
		assertEquals(0, login.getInt("returnCode"));
		// A successful login answers with returnCode 0 and a non-empty skey inside result.
		assertFalse(login.getString("skey").isEmpty());
		assertEquals(0, new JSONObject(get.body).getInt("res"));
	}

	/**
	 * Builds a request for a path rather than a full URL. pairs must alternate key and value and
	 * have an even count: with three strings the loop reads pairs[3] and throws.
	 */
	private RequestVo request(String path, String... pairs) {
		RequestVo vo = new RequestVo();
		vo.context = app;
		vo.requestUrl = path;
		vo.requestDataMap = new HashMap<String, String>();
		for (int i = 0; i < pairs.length; i += 2) {
			vo.requestDataMap.put(pairs[i], pairs[i + 1]);
		}
		return vo;
	}

	@Test
	public void netUtilPostsFormAndGivesNullOnErrors() throws Exception {
		// The return value is unused. The base address NetUtil posts to follows the server URL
		// stored in shared preferences, as the setServerUrl calls below show.
		TestSupport.server();
		String wrong = NetUtil.post(request(Constant.PASS_AND_LOGIN, "name", "lisi", "password", "bad"));
		// A wrong password still gives a body: the refusal is returnCode 1 inside result, not a
		// null.
		assertEquals(1, new JSONObject(wrong).getJSONObject("result").getInt("returnCode"));
		String good = NetUtil.post(request(Constant.PASS_AND_LOGIN, "name", "lisi", "password", "654321"));
		assertEquals(0, new JSONObject(good).getJSONObject("result").getInt("returnCode"));
		// null covers three failures alike: an unknown path, a loopback port with no server, and a
		// URL that cannot be parsed.
		assertNull(NetUtil.post(request("/no/such/path")));
		new SharedPreferencesUtil(app).setServerUrl("http://127.0.0.1:1/yimioa");
		assertNull(NetUtil.post(request(Constant.PASS_AND_LOGIN)));
		new SharedPreferencesUtil(app).setServerUrl("not a url");
		assertNull(NetUtil.post(request(Constant.PASS_AND_LOGIN)));
	}

	/**
	 * Runs the download on the test thread, then idles the main looper so the Handler's messages
	 * are delivered. The list keeps each msg.what in the order it was sent, so a one-element list
	 * means exactly one outcome was reported.
	 */
	private List<Integer> download(String url, String dir, String name) {
		final List<Integer> got = new ArrayList<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got.add(msg.what);
			}
		};
		new HttpFileDownTool(url, dir, name, handler).run();
		shadowOf(Looper.getMainLooper()).idle();
		return got;
	}

	@Test
	public void fileDownToolRenamesIntoFolderAndRefusesEscapes() throws Exception {
		OaStubServer server = TestSupport.server();
		String dir = tmp.newFolder("download").getPath() + "/";
		String doc = server.url() + "/upfile/document/plan.txt";
		assertEquals(List.of(Constant.DOWNLOAD_FILE_SUCESS), download(doc, dir, "plan.txt"));
		assertTrue(new String(Files.readAllBytes(new File(dir, "plan.txt").toPath()), "UTF-8").startsWith("2019年工作计划"));

		// A name that climbs out of the folder is refused. Nothing appears beside the folder, and
		// the folder still holds only plan.txt.
		assertEquals(List.of(Constant.DOWNLOAD_FILE_ERROR), download(doc, dir, "../escaped.txt"));
		assertFalse(new File(tmp.getRoot(), "escaped.txt").exists());
		assertEquals(1, new File(dir).list().length);
		assertEquals(List.of(Constant.DOWNLOAD_FILE_ERROR), download("http://127.0.0.1:1/x", dir, "x.txt"));
		// a folder that is not there: nothing can be written
		assertEquals(List.of(Constant.DOWNLOAD_FILE_ERROR), download(doc, dir + "missing/", "plan.txt"));
	}

	@Test
	public void downLoadFileSavesUnderExternalStorage() throws Exception {
		String url = TestSupport.server().url() + "/upfile/document/handbook.pdf";
		// The one-argument form takes the file name from the URL's last segment.
		File file = DownLoadFile.downfile(url);
		assertEquals("handbook.pdf", file.getName());
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF-1.4"));
		ProgressDialog dialog = new ProgressDialog(app);
		// The overload with a dialog and a name saves a second copy under that name. The dialog's
		// progress ends at the byte count of the file.
		File named = DownLoadFile.downfile(url, dialog, "copy.pdf");
		assertEquals(file.length(), named.length());
		assertEquals((int) file.length(), dialog.getProgress());
		assertNotNull(named);
	}
}
