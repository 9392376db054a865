/*
 * Collects the server URL, account and password, saves the server URL and the remember choice,
 * then posts a login request. LoginAction.getLoginInfo interprets the reply, and its numeric
 * result picks the next screen. Each route finishes this activity. The form is prefilled from
 * stored settings, and the register link opens the login-or-register choice without closing this
 * screen.
 */
package com.alvavel.oaclient.activity.reglogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hantian2018.hantianapp.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.MobileUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.action.LoginAction;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.alvavel.oaclient.base.BaseActivity;

/**
 * Login screen: server address, account and password. Routes on the login result as
 * SplashActivity does.
 */
public class LoginActivity extends BaseActivity {

	private EditText serverUrlEt;
	private EditText accountEt;
	private EditText pwdEt;
	private CheckBox rememberPwdCb;
	private Button loginBtn;
	private TextView toRegisterTv;
	private SharedPreferencesUtil spUtil;
	private LoginAction loginAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		spUtil = new SharedPreferencesUtil(LoginActivity.this);
		loginAction = new LoginAction(LoginActivity.this);
		initView();
	}

	public void initView() {
		serverUrlEt = (EditText) findViewById(R.id.server_url);
		accountEt = (EditText) findViewById(R.id.account);
		pwdEt = (EditText) findViewById(R.id.password);
		rememberPwdCb = (CheckBox) findViewById(R.id.remember_pwd);
		loginBtn = (Button) findViewById(R.id.login);
		toRegisterTv = (TextView) findViewById(R.id.to_register);

		serverUrlEt.setText(MethodUtil.readWebUrl(LoginActivity.this));
		accountEt.setText(spUtil.getAccount());
		// Only the account and the remember flag are restored; the password field always starts
		// empty.
		rememberPwdCb.setChecked(spUtil.getIsRememberPwd());
		loginBtn.setOnClickListener(this);
		toRegisterTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login:
			String account = accountEt.getText().toString().trim();
			String pwd = pwdEt.getText().toString().trim();
			// Blank input, judged after trimming, stops here with a toast, and nothing is saved or
			// sent.
			if (account.equals("") || pwd.equals("")) {
				showShortToast(LoginActivity.this, "请输入账号和密码");
				break;
			}
			// The server URL is stored before toLogin, which builds the request address from the
			// server URL setting, so an edited address takes effect on this attempt.
			spUtil.setServerUrl(serverUrlEt.getText().toString().trim());
			spUtil.setIsRememberPwd(rememberPwdCb.isChecked());
			toLogin(account, pwd);
			break;
		case R.id.to_register:
			startActivity(new Intent(LoginActivity.this, LoginOrRegisterActivity.class));
			break;
		}
		super.onClick(v);
	}

	/**
	 * 登陆
	 */
	private void toLogin(final String userName, final String pwd) {
		RequestParams params = new RequestParams();
		params.put("name", userName);
		params.put("password", pwd);
		// deviceId comes from MobileUtil's IMEI lookup, and client is fixed to "Android".
		params.put("deviceId", MobileUtil.getInstance(LoginActivity.this).getIMEI());
		params.put("client", "Android");

		HttpUtil.post(MethodUtil.readWebUrl(LoginActivity.this) + Constant.PASS_AND_LOGIN, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String json) {
						// getLoginInfo toasts the server's msg when the login is refused.
						int result = loginAction.getLoginInfo(json, pwd, userName);
						// Success clears the first-in flag before opening the home screen. Code 5
						// goes to the waiting screen, and codes 3, 4 and 6 go to the
						// login-or-register choice. Any other code leaves the form open.
						if (result == RETURNCODE_SUCCESS) {// 正常进入主页
							spUtil.setIsFirstIn(false);
							goTo(MainXdbActivity.class);
						} else if (result == 5) {// 审核提醒
							goTo(WaitRegisterActivity.class);
						} else if (result == 6 || result == 3 || result == 4) {// 去登录注册页
							goTo(LoginOrRegisterActivity.class);
						}
						super.onSuccess(json);
					}

					@Override
					public void onFailure(Throwable error) {
						// A network failure shows the generic failure text as a long toast and
						// keeps the form.
						showLongToast(LoginActivity.this, getResources().getString(R.string.request_failure));
						super.onFailure(error);
					}
				});
	}

	private void goTo(Class<?> cls) {
		// finish removes this screen, so back from the next one does not return to the login form.
		startActivity(new Intent(LoginActivity.this, cls));
		finish();
	}
}
