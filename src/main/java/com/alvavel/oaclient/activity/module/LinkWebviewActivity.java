/*
 * Turns a relative link extra into a full page URL with the session key appended.
 */
package com.alvavel.oaclient.activity.module;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.oaclient.base.BaseWebViewActivity;

/**
 * The page a link names, relative to the server URL (a page's btnBackUrl).
 */
public class LinkWebviewActivity extends BaseWebViewActivity {

	@Override
	public int getViewLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	public int getWebViewLayoutId() {
		return R.id.webview;
	}

	@Override
	public int getTopbarLayoutId() {
		return R.id.topbar_webview;
	}

	@Override
	public String loadUrlStr() {
		String link = getIntent().getStringExtra("link");
		StringBuffer str = new StringBuffer();
		str.append(MethodUtil.readWebUrl(this));
		// A slash is inserted only if the link lacks one, and skey is joined with & when the link
		// already has a query. With skey K, "a.jsp?x=1" gives the server URL +
		// "/a.jsp?x=1&skey=K", and "/b.jsp" gives the server URL + "/b.jsp?skey=K".
		if (!link.startsWith("/")) str.append("/");
		str.append(link).append(link.contains("?") ? "&" : "?");
		str.append("skey=").append(MethodUtil.readSkey(this));
		return str.toString();
	}
}
