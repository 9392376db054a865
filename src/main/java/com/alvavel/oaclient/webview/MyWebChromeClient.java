/*
 * Routes a web page's file-upload requests to the OpenFileChooserCallBack given at construction
 * and shows the page title in a BaseWebViewActivity's title view. All three openFileChooser
 * overloads end in the single-Uri callback. onShowFileChooser uses the Uri-array callback and
 * returns that callback's answer to the WebView.
 */
package com.alvavel.oaclient.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvavel.oaclient.base.BaseWebViewActivity;

/**
 * Hands a page's file choice, and its title, to the screen showing the page.
 */
public class MyWebChromeClient extends WebChromeClient {
	/**
	 * Must not be null, because every chooser path calls it directly.
	 */
	private OpenFileChooserCallBack mOpenFileChooserCallBack;

	public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack) {
		mOpenFileChooserCallBack = openFileChooserCallBack;
	}

	// The older WebViews (before Android 5.0) call these hidden forms.
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// Passes an empty accept type when the page gave none.
		openFileChooser(uploadMsg, "");
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// The capture value is dropped; only the accept type reaches the callback.
		openFileChooser(uploadMsg, acceptType);
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
			FileChooserParams fileChooserParams) {
		// By the WebChromeClient contract, returning true means the filePathCallback must later be
		// given a value, even null, or the page cannot ask again.
		return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// When the hosting context is not a BaseWebViewActivity, the title is ignored.
		if (view.getContext() instanceof BaseWebViewActivity) {
			((BaseWebViewActivity) view.getContext()).titleTv.setText(title);
		}
	}

	public interface OpenFileChooserCallBack {
		void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

		boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> uploadMsgForAndroid5,
				WebChromeClient.FileChooserParams fileChooserParams);
	}
}
