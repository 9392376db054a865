/*
 * Routes the app at startup. It loads stored flags and credentials, then does one of three things:
 * posts a delayed message to mHandler, checks registration status by phone number, or logs in over
 * HTTP. Each HTTP callback in turn posts a message. mHandler turns every message into starting one
 * activity and finishing this one. The READ_PHONE_STATE request is made before routing but routing
 * does not wait for its answer; a denial later shows a dialog that closes this screen.
 */
package com.alvavel.oaclient.activity.reglogin;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.hantian2018.hantianapp.R;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.MobileUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.action.LoginAction;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.alvavel.oaclient.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
	
	private static final String XG_NOTICE_ACTION="com.alvavel.oaclient.xgnotice";

	/** 控制跳转 */
	private SharedPreferencesUtil spUtil;
	boolean isFirstIn = false;
	private boolean isFirstLogin = false;
	private boolean isRememberPwd = true;

	/** 跳转消息 */
	private static final int GO_LOGIN = 1004;
	private static final int GO_HOME = 1000;
	private static final int GO_GUIDE = 1001;
	private static final int CHOOSE_LOGIN_REG = 1002;
	private static final int WAIT_REGISTER = 1003;

	/** 延迟加载 */
	private static final long SPLASH_DELAY_MILLIS = 100;

	private LoginAction loginAction;
	private String account;
	/** 登录密码 */
	private String pwd;
	private String tel;
	private MobileUtil mobileUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loginAction = new LoginAction(SplashActivity.this);
		spUtil = new SharedPreferencesUtil(SplashActivity.this);
		mobileUtils = new MobileUtil(SplashActivity.this);

		if (spUtil.isChargeLiscense()) {
			setContentView(R.layout.activity_splash_free);
		} else {
			setContentView(R.layout.activity_splash);
		}
		Toast.makeText(this,  "Phone Brand -> " + Build.BRAND, Toast.LENGTH_LONG).show();

		requestPermissions();
		// The shared instance from getInstance replaces the one built above, and init() runs
		// before initView, which may read getIMEI().
		mobileUtils = MobileUtil.getInstance(getApplicationContext());
		mobileUtils.init();
		initView();
	}

	/**
	 * Picks the first route from stored values. The string getters must not return null, since
	 * trim() would throw, and blank or whitespace-only values count as empty. Example: not first
	 * in, first login, blank account and a stored tel leads to toRegistStatus(tel). Not first
	 * login, account and pwd set, remember-password off leads to GO_LOGIN.
	 */
	public void initView() {
		isFirstIn = spUtil.getIsFirstIn();
		isFirstLogin = spUtil.getIsFirstLogin();
		isRememberPwd = spUtil.getIsRememberPwd();
		tel = spUtil.getTel();

		pwd = spUtil.getPwd();
		account = spUtil.getAccount();
		// A first start skips every credential check and only posts GO_GUIDE.
		if (isFirstIn) {
			mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
		} else {
			if (isFirstLogin) {
				if (account.trim().equals("") && !tel.trim().equals("")) {
					// 帐号为空 手机号不为空
					toRegistStatus(tel);
				} else if (account.trim().equals("") && tel.trim().equals("")
						&& pwd.trim().equals("")) {
					// Nothing stored at all, so offer the login-or-register screen.
					mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG,
							SPLASH_DELAY_MILLIS);
				} else if (!account.trim().equals("") && !pwd.trim().equals("")) {
					if (isRememberPwd) {
						toLogin(account, pwd, mobileUtils.getIMEI(),
								SplashActivity.this);
					} else {
						mHandler.sendEmptyMessageDelayed(GO_LOGIN,
								SPLASH_DELAY_MILLIS);
					}
				} else {
					// The remaining cases, such as an account with no password or only a password,
					// fall back to the login screen.
					mHandler.sendEmptyMessageDelayed(GO_LOGIN,
							SPLASH_DELAY_MILLIS);
				}
			} else {
				// After the first login, a blank account or password always means manual login,
				// and the phone number is not consulted.
				if (account.trim().equals("") || pwd.trim().equals("")) {
					mHandler.sendEmptyMessageDelayed(GO_LOGIN,
							SPLASH_DELAY_MILLIS);
				} else {
					if (isRememberPwd) {
						toLogin(account, pwd, mobileUtils.getIMEI(),
								SplashActivity.this);
					} else {
						mHandler.sendEmptyMessageDelayed(GO_LOGIN,
								SPLASH_DELAY_MILLIS);
					}
				}
			}
		}
	}

	/**
	 * Created without a Looper, so it is bound to the thread that builds the activity. Messages
	 * from initView and the HTTP callbacks are all handled there after SPLASH_DELAY_MILLIS.
	 * GO_GUIDE, CHOOSE_LOGIN_REG and GO_LOGIN all open LoginActivity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GO_HOME:
				goHome();
				break;
			case GO_GUIDE:
				goLogin();
				break;
			case CHOOSE_LOGIN_REG:// 登陆注册
				goLoginOrReg();
				break;
			case WAIT_REGISTER:// 待审核
				goWaitReg();
				break;
			case GO_LOGIN:// 强制登陆
				goLogin();
				break;
			}
			super.handleMessage(msg);
		}
	};




	
	/**
	 * Only starts the request; the answer arrives later in onRequestPermissionsResult under code
	 * 102. The inner call is the platform's two-argument overload, not this method calling itself.
	 */
	public void requestPermissions() {
		if (ActivityCompat.checkSelfPermission(getApplicationContext(),
				Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE }, 102);
			// Queried right after the request, this only picks a log line and changes no
			// behaviour.
			if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
				Log.d("OA_Main", "正在申请 READ_PHONE_STATE权限");
			} else {
				Log.d("OA_Main", "无法发起对READ_PHONE_STATE权限的申请 ，已被用户拒绝");
			}
		} else {
			Log.d("OA_Main", "APP拥有 READ_PHONE_STATE 权限");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request code 102 matches the one sent in requestPermissions(). On denial, the dialog's
		// OK button closes the splash screen. An interrupted request has no results.
		if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			Log.e("Debug", "read phone state granted");
		} else if (requestCode == 102 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
			AlertDialog dlg = new AlertDialog.Builder(SplashActivity.this).setTitle("错误")
					.setMessage("授权被拒绝，APP需要获得【手机状态】权限才能正常登录，否则无法正常使用,请手动前往并开启权限")
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							SplashActivity.this.finish();
						}
					})
					.create();
			dlg.show();
		}
	}
	
	/**
	 * 检查用户电话号码 
	 */
	private void toRegistStatus(final String tel) {
		// Posts the phone number as name to the configured web URL plus CHECK_REGIST_STATUS. The
		// reply must be JSON with res and msg, and with result.returnCode when res is 0.
		RequestParams params = new RequestParams();
		params.put("name", tel);

		HttpUtil.post(MethodUtil.readWebUrl(SplashActivity.this) + Constant.CHECK_REGIST_STATUS, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String json) {
				try {
					JSONObject jsonObj = new JSONObject(json);
					int res = jsonObj.getInt("res");
					String message = jsonObj.getString("msg");
					// A res of 0 means the call succeeded. result.returnCode then chooses the
					// route: 0 is pending review, 1 is approved, and any other value means
					// rejected. A failed call shows its message and goes to login-or-register.
					if(res == 0){
						int result = jsonObj.getJSONObject("result").getInt("returnCode");
						if(result == 0){
							// 待审核
							mHandler.sendEmptyMessageDelayed(WAIT_REGISTER, SPLASH_DELAY_MILLIS);
						} else if (result == 1) {
							// 审核通过可以登录
							ToastUtil.showShortMessage(SplashActivity.this, "审核通过,正在登录系统!");

							// Logs in with the phone number as the user name and the stored
							// password.
							toLogin(tel, pwd, mobileUtils.getIMEI(), SplashActivity.this);
						} else {
							// 审核不通过重新注册
							ToastUtil.showShortMessage(SplashActivity.this, "审核不通过,重新注册!");
							mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG, SPLASH_DELAY_MILLIS);
						}
					} else {
						showShortToast(SplashActivity.this, message);
						mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG, SPLASH_DELAY_MILLIS);
					}
				} catch (JSONException e) {
					MyLogger.getLog(SplashActivity.class.getName()).e(e.getMessage());
					// An unreadable reply goes to the login-or-register screen as well.
					mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG, SPLASH_DELAY_MILLIS);
				}
				super.onSuccess(json);
			}

			@Override
			public void onFailure(Throwable error) {
				showLongToast(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.request_failure));
				// A transport failure routes to the pending-review screen, whereas a failed login
				// request in toLogin routes to login-or-register.
				mHandler.sendEmptyMessageDelayed(WAIT_REGISTER, SPLASH_DELAY_MILLIS);
				super.onFailure(error);
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}
		});
	}
	

	/**
	 * 登陆
	 */
	public void toLogin(final String userName, final String pwd,
			String deviceId, Context ctx) {
		// Sends name, password, device id and the fixed client value Android to PASS_AND_LOGIN.
		// LoginAction.getLoginInfo then parses the reply.
		RequestParams params = new RequestParams();
		params.put("name", userName);
		params.put("password", pwd);
		params.put("deviceId", deviceId);
		params.put("client", "Android");
		
		// The handler belongs to the calling thread. After 5000 ms without a success reply, the
		// runnable only shows a warning; it neither cancels the request nor navigates.
		final Handler handler = new Handler();
		final Runnable runnable = new Runnable() { 
			@Override 
			public void run() { 
				Log.e("SampleOA", "登录请求服务器长时间未能响应");
				Toast.makeText(SplashActivity.this, "登录请求服务器长时间未能响应", Toast.LENGTH_SHORT).show();
			} 
		};
		handler.postDelayed(runnable,  5000);
		

		HttpUtil.post(
				MethodUtil.readWebUrl(SplashActivity.this)
						+ Constant.PASS_AND_LOGIN, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String json) {
						// A reply arrived, so the pending 5-second warning is cancelled.
						handler.removeCallbacks(runnable);
						
						// Maps the code from getLoginInfo to a route: the success code opens the
						// home screen, 5 the pending-review screen, 3, 4 and 6 login-or-register,
						// and anything else the login screen. Example: 4 posts CHOOSE_LOGIN_REG.
						int result = loginAction.getLoginInfo(json, pwd, userName);
						if (result == RETURNCODE_SUCCESS) {// 正常进入主页
							mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
						} else if (result == 5) {// 审核提醒
							mHandler.sendEmptyMessageDelayed(WAIT_REGISTER, SPLASH_DELAY_MILLIS);
						} else if (result == 6 || result == 3
								|| result == 4) {// 去登录注册页
							mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG, SPLASH_DELAY_MILLIS);
						} else {
							mHandler.sendEmptyMessageDelayed(GO_LOGIN, SPLASH_DELAY_MILLIS);
						}
						super.onSuccess(json);
					}

					@Override
					public void onFailure(Throwable error) {
						showLongToast(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.request_failure));
						// Any network failure sends the user to login-or-register.
						mHandler.sendEmptyMessageDelayed(CHOOSE_LOGIN_REG, SPLASH_DELAY_MILLIS);
						super.onFailure(error);
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}
				});

	}


	/**
	 * 进入引导页
	 */
	public void goGuide() {
		Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * 进入首页
	 */
	public void goHome() {
		Intent intent = new Intent(SplashActivity.this, MainXdbActivity.class);
		startActivity(intent);
		// Each go method finishes the splash so that Back from the next screen does not return to
		// it.
		finish();
	}
	
	public void goLoginOrReg() {
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void goWaitReg() {
		Intent intent = new Intent(SplashActivity.this,
				WaitRegisterActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void goLogin() {
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
