/*
 * Either switches to the login screen or posts a registration with user name, phone and password.
 * A success reply stores those three values, clears the first-in flag and moves to the waiting
 * screen. Any other reply toasts the server's msg, and parse errors are only logged.
 */
package com.alvavel.oaclient.activity.reglogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hantian2018.hantianapp.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Choice between logging in and registering. A registration waits for approval; SplashActivity
 * checks its status by the stored phone on the next start.
 */
public class LoginOrRegisterActivity extends BaseActivity {

	private Button toLoginBtn;
	private Button registerBtn;
	private EditText userNameEt;
	private EditText telEt;
	private EditText pwdEt;
	private SharedPreferencesUtil spUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_or_register);
		spUtil = new SharedPreferencesUtil(LoginOrRegisterActivity.this);
		toLoginBtn = (Button) findViewById(R.id.to_login);
		registerBtn = (Button) findViewById(R.id.register);
		userNameEt = (EditText) findViewById(R.id.reg_user_name);
		telEt = (EditText) findViewById(R.id.reg_tel);
		pwdEt = (EditText) findViewById(R.id.reg_pwd);
		toLoginBtn.setOnClickListener(this);
		registerBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.to_login:
			// finish drops this screen, so back from login does not come back here.
			startActivity(new Intent(LoginOrRegisterActivity.this, LoginActivity.class));
			finish();
			break;
		case R.id.register:
			String userName = userNameEt.getText().toString().trim();
			String tel = telEt.getText().toString().trim();
			String pwd = pwdEt.getText().toString().trim();
			// All three fields are trimmed and must be non-empty; otherwise a toast is shown and
			// no request is sent.
			if (userName.equals("") || tel.equals("") || pwd.equals("")) {
				showShortToast(LoginOrRegisterActivity.this, "请填写用户名、手机号和密码");
				break;
			}
			toRegist(userName, tel, pwd);
			break;
		}
		super.onClick(v);
	}

	/**
	 * 注册
	 */
	private void toRegist(final String userName, final String tel, final String pwd) {
		RequestParams params = new RequestParams();
		params.put("userName", userName);
		params.put("tel", tel);
		params.put("password", pwd);
		HttpUtil.post(MethodUtil.readWebUrl(LoginOrRegisterActivity.this) + Constant.REGIST, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String json) {
						try {
							JSONObject jo = new JSONObject(json);
							// msg is read before res is checked, so a reply without msg goes to
							// the catch, is only logged, and shows nothing to the user.
							String msg = jo.getString("msg");
							// Both levels must agree: res must be 0 on the envelope and returnCode
							// inside result must equal RETURNCODE_SUCCESS. A missing result object
							// also throws into the catch.
							if (jo.getInt("res") == 0
									&& jo.getJSONObject("result").getInt("returnCode") == RETURNCODE_SUCCESS) {
								// The three values are stored as entered, after trimming.
								spUtil.setUserName(userName);
								spUtil.setTel(tel);
								spUtil.setPwd(pwd);
								// Past the first run, so the next start checks this phone's status.
								spUtil.setIsFirstIn(false);
								startActivity(new Intent(LoginOrRegisterActivity.this, WaitRegisterActivity.class));
								finish();
							} else {
								showShortToast(LoginOrRegisterActivity.this, msg);
							}
						} catch (JSONException e) {
							MyLogger.getLog(LoginOrRegisterActivity.class.getName()).e(e.getMessage());
						}
						// The base handler runs after every outcome, a parse error included.
						super.onSuccess(json);
					}

					@Override
					public void onFailure(Throwable error) {
						// A network failure keeps the form filled so the user can retry.
						showLongToast(LoginOrRegisterActivity.this, getResources().getString(R.string.request_failure));
						super.onFailure(error);
					}
				});
	}
}
