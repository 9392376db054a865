/*
 * Shows that a registration awaits approval, naming the user name from shared preferences, and
 * lets the user leave. The OK button and the Back key both end the app through MyApplication's
 * exit().
 */
package com.alvavel.oaclient.activity.reglogin;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.base.MyApplication;

public class WaitRegisterActivity extends BaseActivity {

	private Button okBtn;
	private TextView wait;
	private SharedPreferencesUtil spUtil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_wait);
		spUtil = new SharedPreferencesUtil(WaitRegisterActivity.this);
		initView();
		clickListener();
	}

	public void initView() {
		okBtn = (Button) findViewById(R.id.ok);
		wait = (TextView) findViewById(R.id.wait);
		wait.setText("审批通过后可使用账号'"+spUtil.getUserName()+"'或手机号 登录系统");
	}

	public void clickListener() {
		// Passing this works because BaseActivity handles clicks, and onClick below still calls
		// through to its onClick.
		okBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ok:
			MyApplication.getInstance().exit();
			break;
		}
		super.onClick(v);
	}

	public void backAction() {
		MyApplication.getInstance().exit();
	}

	/**
	 * 返回键退出应用
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// exit() runs on the key-down of Back, and the event then still goes on to the superclass
		// handler.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			backAction();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
