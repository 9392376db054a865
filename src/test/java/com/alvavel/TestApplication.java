package com.alvavel;

import android.os.Handler;
import android.os.HandlerThread;

import com.alvavel.oaclient.base.MyApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * MyApplication as the tests start it (robolectric.properties). The TBS SDK's start-up work runs on
 * its own thread, which outlives a test; a commit of its settings still running when Robolectric
 * resets the shared preferences' work queue would wait forever while holding the SDK's lock, so
 * each start waits for that work first.
 */
public class TestApplication extends MyApplication {

	@Override
	public void onCreate() {
		super.onCreate();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof HandlerThread && "TbsHandlerThread".equals(thread.getName())) {
				CountDownLatch done = new CountDownLatch(1);
				new Handler(((HandlerThread) thread).getLooper()).post(done::countDown);
				try {
					done.await(5, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}
