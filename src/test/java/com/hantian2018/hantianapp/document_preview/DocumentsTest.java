/*
 * Tests how documents get opened. A web page's JavaScript interface "android" starts
 * DocumentPreviewActivity, which downloads from the test server into the download folder. It then
 * starts an ACTION_VIEW intent with the MIME type matched to the suffix. A document the server
 * lacks ends in a failure toast and no viewer. AttachAction on a local file shows a toast when no
 * app can open it.
 */
package com.hantian2018.hantianapp.document_preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.FileUtils;
import com.alvavel.oaclient.action.AttachAction;
import com.alvavel.oaclient.activity.module.LinkWebviewActivity;
import com.alvavel.oaclient.base.BaseWebViewActivity;
import com.alvavel.oaclient.bean.visual.Attachment;
import com.hantian2018.hantianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private DocumentPreviewActivity preview(Intent intent) {
		DocumentPreviewActivity doc = Robolectric.buildActivity(DocumentPreviewActivity.class, intent).setup().get();
		// The preview finishes itself whether the download succeeds or fails, so finishing marks
		// the end of the download.
		TestSupport.waitFor("the download", doc::isFinishing);
		return doc;
	}

	@Test
	public void pageOpensTwoDocumentsFromTheServer() throws Exception {
		String server = TestSupport.server().url();
		Intent link = new Intent(app, LinkWebviewActivity.class).putExtra("link", "weixin/doc.jsp");
		LinkWebviewActivity page = Robolectric.buildActivity(LinkWebviewActivity.class, link).setup().get();
		BaseWebViewActivity.WebInterface js = (BaseWebViewActivity.WebInterface)
				shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("android");
		// Each row holds a server path, the suffix as passed (with or without a dot), the expected
		// MIME type and how the content starts.
		String[][] docs = {{"/upfile/document/plan.txt", "txt", "text/plain", "2019年工作计划"},
				{"/upfile/document/handbook.pdf", ".pdf", "application/pdf", "%PDF-1.4"}};
		for (String[] d : docs) {
			js.openDocument(server + d[0], d[1]);
			// The interface call starts the preview from the page; that intent is taken and the
			// activity built from it.
			DocumentPreviewActivity doc = preview(shadowOf(page).getNextStartedActivity());
			Intent view = shadowOf(doc).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(d[2], view.getType());
			// The viewer is pointed at the saved copy in the download folder, not at the server
			// URL.
			assertTrue(view.getData().getPath().startsWith(FileUtils.getFileUtil().getFilePath("139cloudoa/download/")));
			// Reading the saved file back as UTF-8 checks it holds the server's content.
			assertTrue(new String(Files.readAllBytes(Paths.get(view.getData().getPath())), "UTF-8").startsWith(d[3]));
		}

		// A document the server does not have
		DocumentPreviewActivity missing = preview(new Intent(app, DocumentPreviewActivity.class)
				.putExtra("url", server + "/upfile/document/none.pdf").putExtra("suffix", "pdf"));
		// A missing document shows the request_failure toast and starts no viewer.
		assertEquals(app.getString(R.string.request_failure), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(missing).getNextStartedActivity());
	}

	@Test
	public void attachmentWithNoAppToOpenIt() throws Exception {
		// Local files are named id, underscore, name, matching the two attachments built below.
		FileUtils.getFileUtil().createFile("139cloudoa/download/5_a.xyz");
		FileUtils.getFileUtil().createFile("139cloudoa/download/6_b.txt");
		Attachment unknown = new Attachment();
		unknown.setId("5");
		unknown.setName("a.xyz");
		new AttachAction(app).showAttach(unknown);
		// An unknown extension gives the install-an-app toast and starts nothing.
		assertEquals(app.getString(R.string.unopen_install_soft), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedActivity());

		// A known type, but no app installed for it
		shadowOf(app).checkActivities(true);
		// With checkActivities on, starting an activity that nothing resolves fails, so even a
		// .txt file cannot be opened.
		Attachment text = new Attachment();
		text.setId("6");
		text.setName("b.txt");
		// Clearing the toasts keeps the earlier toast from satisfying the next assertion.
		ShadowToast.reset();
		new AttachAction(app).showAttach(text);
		assertEquals(app.getString(R.string.unopen_install_soft), ShadowToast.getTextOfLatestToast());
	}
}
