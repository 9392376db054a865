/*
 * Application subclass that sets up shared libraries when the process starts and holds app-wide
 * state. That state is a list of registered activities, two icon module lists, a counter, a bottom
 * tab id and a grid flag. onCreate initialises the map SDK and the image loader before
 * super.onCreate, then runs the crash handler, push setup chosen by device brand, and the TBS web
 * core, whose async result is stored in canUseTbs. exit finishes every registered activity and
 * then ends the process.
 */
package com.alvavel.oaclient.base;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.alvavel.bpa.exception.CatchHandler;
import com.baidu.mapapi.SDKInitializer;
import com.hantian2018.hantianapp.PhoneBrand;
import com.hantian2018.hantianapp.push.NotificationCenter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alvavel.oaclient.bean.IconModule;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {
	/**
	 * Set in onCreate; getInstance returns it.
	 */
	private static MyApplication instance;
	/**
	 * False until the TBS init callback reports whether the X5 core loaded.
	 */
	public static boolean canUseTbs;
	/**
	 * Filled by addActivity and walked by exit.
	 */
	public List<Activity> mList = new LinkedList<Activity>();
	private boolean grid = false;
	public ArrayList<IconModule> applicationModule = new ArrayList<IconModule>();
	public ArrayList<IconModule> addModule = new ArrayList<IconModule>();
	public int xddCount = 0;
	public static boolean FIRST_CHECK_VERSION = true;
	public int bottom_id = 4;

	public boolean isGrid() {
		return grid;
	}

	public void setGrid(boolean grid) {
		this.grid = grid;
	}

	@Override
	public void onCreate() {
		SDKInitializer.initialize(this);
		// The disc cache is capped at 50 MB (50 * 1024 * 1024 bytes) and 1000 files, and debug
		// logs are written.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.discCacheSize(50 * 1024 * 1024)
				.discCacheFileCount(1000)
				.writeDebugLogs().build();
		ImageLoader.getInstance().init(configuration);
		instance = this;
		super.onCreate();
		CatchHandler.getInstance().init(this);
		initNotification();
		initTbsCore();
	}

	public static synchronized MyApplication getInstance() {
		if (null == instance) instance = new MyApplication();
		return instance;
	}

	public void addActivity(Activity activity) {
		mList.add(activity);
	}

	/**
	 * Errors while finishing are printed and ignored, so System.exit(0) still runs.
	 */
	public void exit() {
		try {
			for (Activity activity : mList) {
				if (null != activity) activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.exit(0);
	}

	private void initNotification() {
		// Brand matching ignores case, and any brand not listed maps to other.
		if (Build.BRAND.toLowerCase().equals("xiaomi")) {
			PhoneBrand.getInstance().setBrand(PhoneBrand.EPhoneBrand.xiaomi);
		} else if (Build.BRAND.toLowerCase().equals("huawei")) {
			PhoneBrand.getInstance().setBrand(PhoneBrand.EPhoneBrand.huawei);
		} else if (Build.BRAND.toLowerCase().equals("oppo")) {
			PhoneBrand.getInstance().setBrand(PhoneBrand.EPhoneBrand.oppo);
		} else if (Build.BRAND.toLowerCase().equals("vivo")) {
			PhoneBrand.getInstance().setBrand(PhoneBrand.EPhoneBrand.vivo);
		} else {
			PhoneBrand.getInstance().setBrand(PhoneBrand.EPhoneBrand.other);
		}

		Log.d("PushSdk Init", "Phone Brand ->" + PhoneBrand.getInstance().getBrand().toString());

		// Only one case starts a push client, through NotificationCenter.MiPush, and only when
		// shouldInitMiPush returns true; the other cases only log.
		switch (PhoneBrand.getInstance().getBrand()) {
			case huawei:
				Log.w("PushSdk Init", "Init huawei Push SDK");
				break;
			case xiaomi:
				Log.w("PushSdk Init", "Init xiaomi Push SDK");
				NotificationCenter.MiPush miPush = NotificationCenter.MiPush.getInstance(this);
				if (miPush.shouldInitMiPush()) miPush.init();
				break;
			case oppo:
				Log.w("PushSdk Init", "Init oppo Push SDK");

				break;
			case vivo:
				Log.w("PushSdk Init", "Init vivo Push SDK");

				break;
			case other:
				Log.w("PushSdk Init", "other phone brand . don't install any sdk");
				break;
		}

		if (PhoneBrand.getInstance().getBrand() != PhoneBrand.EPhoneBrand.huawei) {
			Log.w("PushSdk Init", "Huawei Push 是自动集成安装的，因此在没有安装HMS Core的手机上报错。对此不用在意");
		}
	}

	private void initTbsCore() {

		// Lets the core download over mobile data as well as Wi-Fi.
		QbSdk.setDownloadWithoutWifi(true);

		QbSdk.PreInitCallback pre = new QbSdk.PreInitCallback() {
			public void onCoreInitFinished() {
				Log.e("Tbs Init", "app core init finished");
			}

			public void onViewInitFinished(boolean isX5) {
				Log.e("Tbs Init", " onViewInitFinished is " + isX5);
				// Called asynchronously after initX5Environment; true means the X5 core is usable.
				canUseTbs = isX5;
			}
		};

		QbSdk.initX5Environment(getApplicationContext(), pre);
	}
}
