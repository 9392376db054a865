package com.alvavel.oaclient.base;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.alvavel.oaclient.interfac.GetViewIf;
import com.alvavel.oaclient.receiver.NoticeMessageReceiver;

/**
 * Base of every screen: joins MyApplication's list so exit() finishes it, shows the view that
 * getView() builds, and shows push notices over itself while it is in front.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, GetViewIf {
	/** returnCode of a successful server call */
	public static final int RETURNCODE_SUCCESS = 0;
	private static final String XG_NOTICE_ACTION = "com.alvavel.oaclient.xgnotice";
	private NoticeMessageReceiver noticeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
		View view = getView();
		if (view != null) {
			setContentView(view);
		}
	}

	@Override
	public View getView() {
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		noticeReceiver = new NoticeMessageReceiver();
		registerReceiver(noticeReceiver, new IntentFilter(XG_NOTICE_ACTION));
	}

	@Override
	protected void onPause() {
		unregisterReceiver(noticeReceiver);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		MyApplication.getInstance().mList.remove(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
	}

	public void showShortToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public void showLongToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
