/*
 * Builds the web page URL for one workflow item from the server URL setting and the session key.
 */
package com.alvavel.oaclient.activity.flow;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.oaclient.base.BaseWebViewActivity;

/**
 * A flow's page: flowType 4 (pending) with myActionId, 5 (completed) with flowId.
 */
public class FlowWebviewActivity extends BaseWebViewActivity {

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
		// Only flowType 5 opens the show page. A missing extra defaults to 4, so any other value
		// lands on the dispose page. With skey K and flowId 12, the URL is the server URL +
		// "/weixin/flow/flow_show.jsp?skey=K&flowId=12".
		if (getIntent().getIntExtra("flowType", 4) == 5) {
			str.append("/weixin/flow/flow_show.jsp?skey=").append(MethodUtil.readSkey(this))
					.append("&flowId=").append(getIntent().getStringExtra("flowId"));
		} else {
			str.append("/weixin/flow/flow_dispose.jsp?skey=").append(MethodUtil.readSkey(this))
					.append("&myActionId=").append(getIntent().getStringExtra("myActionId"));
		}
		return str.toString();
	}
}
