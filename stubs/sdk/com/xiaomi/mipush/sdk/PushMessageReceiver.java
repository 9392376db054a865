// Stand-in for the Xiaomi push SDK's PushMessageReceiver (the SDK is not served here).
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes the intents MiPushClient sends and hands them to the app's callbacks.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String kind = intent.getStringExtra(MiPushClient.EXTRA_KIND);
		if (MiPushClient.KIND_MESSAGE.equals(kind)) {
			Bundle bundle = intent.getBundleExtra(MiPushClient.EXTRA_MESSAGE);
			Map<String, String> extra = new HashMap<String, String>();
			if (bundle != null) {
				for (String key : bundle.keySet()) {
					extra.put(key, bundle.getString(key));
				}
			}
			onReceivePassThroughMessage(context, new MiPushMessage(extra));
		} else if (MiPushClient.KIND_COMMAND.equals(kind)) {
			String command = intent.getStringExtra(MiPushClient.EXTRA_COMMAND);
			List<String> arguments = intent.getStringArrayListExtra(MiPushClient.EXTRA_ARGUMENTS);
			long resultCode = intent.getLongExtra(MiPushClient.EXTRA_RESULT_CODE, -1L);
			// As the SDK does, a successful registration is recorded before the app hears of it.
			if (MiPushClient.COMMAND_REGISTER.equals(command) && resultCode == 0L
					&& arguments != null && !arguments.isEmpty()) {
				MiPushClient.saveRegId(context, arguments.get(0));
			}
			onReceiveRegisterResult(context, new MiPushCommandMessage(command,
					arguments == null ? new ArrayList<String>() : arguments, resultCode));
		}
	}

	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
	}

	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
	}
}
