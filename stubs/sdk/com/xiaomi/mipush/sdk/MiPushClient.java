// Stand-in for the Xiaomi push SDK's MiPushClient (the SDK is not served here).
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Registration and delivery go to the app's PushMessageReceiver, found in its manifest through
 * ACTION_RECEIVE_MESSAGE.
 */
public class MiPushClient {
	/** The intent-filter action of the app's push receiver. */
	public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
	public static final String COMMAND_REGISTER = "register";

	static final String EXTRA_KIND = "mipush_kind";
	static final String KIND_MESSAGE = "message";
	static final String KIND_COMMAND = "command";
	static final String EXTRA_MESSAGE = "mipush_message";
	static final String EXTRA_COMMAND = "mipush_command";
	static final String EXTRA_ARGUMENTS = "mipush_arguments";
	static final String EXTRA_RESULT_CODE = "mipush_result_code";

	private static final String PREFS = "mipush_stand_in";
	private static final String KEY_REG_ID = "regId";

	/** Makes a registration id and sends it to the app's receiver as a "register" result with code 0. */
	public static void registerPush(Context context, String appId, String appKey) {
		String regId = appId + "-" + UUID.randomUUID().toString().replace("-", "");
		ArrayList<String> arguments = new ArrayList<String>();
		arguments.add(regId);
		Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
		intent.putExtra(EXTRA_KIND, KIND_COMMAND);
		intent.putExtra(EXTRA_COMMAND, COMMAND_REGISTER);
		intent.putStringArrayListExtra(EXTRA_ARGUMENTS, arguments);
		intent.putExtra(EXTRA_RESULT_CODE, 0L);
		send(context, intent);
	}

	/** The registration id once registration succeeded, else null. */
	public static String getRegId(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REG_ID, null);
	}

	/** The push server's side: delivers a pass-through message with these extras to the app's receiver. */
	public static void deliverPassThroughMessage(Context context, Map<String, String> extra) {
		Bundle bundle = new Bundle();
		for (Map.Entry<String, String> entry : extra.entrySet()) {
			bundle.putString(entry.getKey(), entry.getValue());
		}
		Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
		intent.putExtra(EXTRA_KIND, KIND_MESSAGE);
		intent.putExtra(EXTRA_MESSAGE, bundle);
		send(context, intent);
	}

	static void saveRegId(Context context, String regId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_REG_ID, regId).commit();
	}

	private static void send(Context context, Intent intent) {
		intent.setPackage(context.getPackageName());
		List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
		if (receivers == null || receivers.isEmpty()) {
			Log.e("MiPushClient", "no receiver for " + ACTION_RECEIVE_MESSAGE + " in the app's manifest");
			return;
		}
		for (ResolveInfo info : receivers) {
			Intent explicit = new Intent(intent);
			explicit.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
			context.sendBroadcast(explicit);
		}
	}
}
