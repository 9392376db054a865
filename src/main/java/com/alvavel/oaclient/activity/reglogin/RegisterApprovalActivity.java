/*
 * Shows who is asking to register, taken from the launching intent's extras, and sends the
 * approver's yes or no to the server. onCreate fills the text and hooks both buttons to onClick,
 * which calls toApprove with true or false. toApprove posts the session key, the user name and the
 * choice, and closes the screen once any reply body arrives, whatever it says. A failed request
 * leaves the screen open so the choice can be tried again.
 */
package com.alvavel.oaclient.activity.reglogin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hantian2018.hantianapp.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Approves or rejects a registration announced by a type-3 push (extras realName, mobile,
 * userName).
 */
public class RegisterApprovalActivity extends BaseActivity {

	private TextView infoTv;
	private Button approveBtn;
	private Button rejectBtn;
	private String userName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_approval);
		// Kept in a field because toApprove sends it later; getStringExtra gives null when the
		// extra is absent, and the text built below then shows "null".
		userName = getIntent().getStringExtra("userName");
		infoTv = (TextView) findViewById(R.id.approval_info);
		approveBtn = (Button) findViewById(R.id.approve);
		rejectBtn = (Button) findViewById(R.id.reject);
		infoTv.setText("姓名：" + getIntent().getStringExtra("realName") + "\n手机号："
				+ getIntent().getStringExtra("mobile") + "\n用户名：" + userName);
		approveBtn.setOnClickListener(this);
		rejectBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.approve:
			toApprove(true);
			break;
		case R.id.reject:
			toApprove(false);
			break;
		}
		// BaseActivity's onClick has an empty body, so this call adds nothing for either button.
		super.onClick(v);
	}

	/**
	 * 注册审批
	 */
	private void toApprove(final boolean pass) {
		RequestParams params = new RequestParams();
		params.put("skey", MethodUtil.readSkey(RegisterApprovalActivity.this));
		params.put("userName", userName);
		// The choice travels as the text "true" or "false"; pass is final so the handler below can
		// read it.
		params.put("pass", String.valueOf(pass));
		HttpUtil.post(MethodUtil.readWebUrl(RegisterApprovalActivity.this) + Constant.REGIST_APPROVE, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String json) {
						try {
							JSONObject jo = new JSONObject(json);
							// Success needs res 0 and result.returnCode equal to
							// RETURNCODE_SUCCESS. The && means result is read only when res is 0,
							// and a missing key throws JSONException, which is only logged, with
							// no toast.
							if (jo.getInt("res") == 0
									&& jo.getJSONObject("result").getInt("returnCode") == RETURNCODE_SUCCESS) {
								showShortToast(RegisterApprovalActivity.this, pass ? "审批通过" : "审批不通过");
							} else {
								showShortToast(RegisterApprovalActivity.this, jo.getString("msg"));
							}
						} catch (JSONException e) {
							MyLogger.getLog(RegisterApprovalActivity.class.getName()).e(e.getMessage());
						}
						// Runs after every success callback, so a server refusal or unreadable
						// JSON also closes the screen.
						finish();
						super.onSuccess(json);
					}

					@Override
					public void onFailure(Throwable error) {
						// No finish() here: after a network failure the screen stays for another
						// try.
						showLongToast(RegisterApprovalActivity.this, getResources().getString(R.string.request_failure));
						super.onFailure(error);
					}
				});
	}
}
