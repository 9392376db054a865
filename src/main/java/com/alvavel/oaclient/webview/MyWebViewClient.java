package com.alvavel.oaclient.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvavel.oaclient.base.BaseWebViewActivity;
import com.alvavel.oaclient.fragment.XddFragment;

/**
 * Reads the page's settings after each load and hands them to the screen showing the page.
 */
public class MyWebViewClient extends WebViewClient {
	/** The page's function that returns its settings object (btnBackShow, btnBackUrl, isOnlyCamera ...). */
	public static final String JS_GET_SETTINGS = "getAppSettings()";
	private WebView webView;

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		webView = view;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		webView = view;
		callJS(false);
	}

	/**
	 * Asks the page for its settings and gives the answer to setJsValue; with showChooser true,
	 * the photo chooser opens after that.
	 */
	public void callJS(final boolean showChooser) {
		if (webView == null) return;
		webView.evaluateJavascript(JS_GET_SETTINGS, new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String value) {
				Context context = webView.getContext();
				if (context instanceof BaseWebViewActivity) {
					BaseWebViewActivity activity = (BaseWebViewActivity) context;
					activity.setJsValue(value);
					if (showChooser) activity.chooseDialog();
				} else if (context instanceof FragmentActivity) {
					// The home screen's messages page
					for (Fragment fragment : ((FragmentActivity) context).getSupportFragmentManager().getFragments()) {
						if (fragment instanceof XddFragment) ((XddFragment) fragment).setJsValue(value);
					}
				}
			}
		});
	}
}
