/*
 * Counts down on a Button. While it ticks, the button stays unclickable and shows the remaining
 * whole intervals. On finish, the button becomes clickable again and shows the plain label.
 */
package com.alvavel.bpa.commonutils.others;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时 & 更新Button显示剩余时间
 * 
 */
public class MyCount extends CountDownTimer {
	private Button btn;
	private long millisInFuture;//总时间
	private long countDownInterval;//时间间隔

	public MyCount(long millisInFuture, long countDownInterval, Button btn) {
		super(millisInFuture, countDownInterval);
		this.btn = btn;
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;
	}

	@Override
	public void onTick(long millisUntilFinished) {//每隔countDownInterval执行一次onTick()
		btn.setClickable(false);
		// Integer division rounds down: 59500 ms left with a 1000 ms interval shows 59.
		String time = millisUntilFinished/countDownInterval+"";
		btn.setText(""+"重新获取"+"("+time+")");
	}

	@Override
	public void onFinish() {//如果计时器正常结束，则执行onFinish()
		btn.setClickable(true);
		btn.setText("重新获取");
	}
	
}
