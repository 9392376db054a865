package com.hantian2018.hantianapp.push;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * Push registration state. The client token is the push SDK's registration id.
 */
public class NotificationCenter {
	private static Context appContext;

	/** True once the push SDK has delivered a registration id. */
	public static boolean isRegisterSuccess() {
		return appContext != null && !TextUtils.isEmpty(MiPushClient.getRegId(appContext));
	}

	/** The registration id, or null before registration succeeded. */
	public static String getClientToken() {
		return isRegisterSuccess() ? MiPushClient.getRegId(appContext) : null;
	}

	/**
	 * Xiaomi push.
	 */
	public static class MiPush {
		private static final String APP_ID = "2882303761517000001";
		private static final String APP_KEY = "5171700000001";
		private static MiPush instance;
		private final Context context;

		private MiPush(Context context) {
			this.context = context.getApplicationContext();
		}

		public static synchronized MiPush getInstance(Context context) {
			// A new application context (a new process) gets a new instance.
			if (instance == null || instance.context != context.getApplicationContext()) {
				instance = new MiPush(context);
				appContext = instance.context;
			}
			return instance;
		}

		/** Registers only in the app's own main process, not in its other processes. */
		public boolean shouldInitMiPush() {
			String mainProcessName = context.getPackageName();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				return mainProcessName.equals(Application.getProcessName());
			}
			ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
			if (processInfos == null) {
				return false;
			}
			int myPid = Process.myPid();
			for (ActivityManager.RunningAppProcessInfo info : processInfos) {
				if (info.pid == myPid && mainProcessName.equals(info.processName)) {
					return true;
				}
			}
			return false;
		}

		public void init() {
			MiPushClient.registerPush(context, APP_ID, APP_KEY);
		}
	}
}
