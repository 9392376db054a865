/*
 * Builds the module page URL: the session key always, then either scanned-code data or a module
 * id.
 */
package com.alvavel.oaclient.activity.module;

import android.net.Uri;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.oaclient.base.BaseWebViewActivity;

/**
 * A module's page: a scanned code (rqcodeData, param) or a module chosen on the home screen
 * (moduleId).
 */
public class ModuleWebviewActivity extends BaseWebViewActivity {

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
		StringBuffer str = new StringBuffer();
		str.append(MethodUtil.readWebUrl(this));
		str.append("/weixin/module.jsp?skey=").append(MethodUtil.readSkey(this));
		String rqcodeData = getIntent().getStringExtra("rqcodeData");
		// A present rqcodeData wins over moduleId. Both scanned values are URL-encoded because
		// they may hold characters such as & or spaces. Without rqcodeData, moduleId defaults to 0
		// when that extra is absent.
		if (rqcodeData != null) {
			str.append("&rqcodeData=").append(Uri.encode(rqcodeData));
			str.append("&param=").append(Uri.encode(getIntent().getStringExtra("param")));
		} else {
			str.append("&moduleId=").append(getIntent().getIntExtra("moduleId", 0));
		}
		return str.toString();
	}
}
