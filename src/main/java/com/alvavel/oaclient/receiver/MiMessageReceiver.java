/*
 * Push receiver that copies each pass-through message's string extras into a JSON object and hands
 * its text to ProcessPush; it also logs whether push registration succeeded.
 */
package com.alvavel.oaclient.receiver;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MiMessageReceiver extends PushMessageReceiver{
	private static final String TAG = "MiMessageReceiver";

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		//透传消息返回的是key和vale都是string类型的map
		Map<String,String> map = message.getExtra();
		//解析此map
		JSONObject json = new JSONObject();
		try {
			// Each extra becomes a string field, so extras {a=1} arrive at ProcessPush as
			// {"a":"1"}. If put throws, the loop stops and the partial object is still passed on.
			for(String key:map.keySet()){
				json.put(key, map.get(key));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//处理消息
		ProcessPush pushMessage = new ProcessPush(context, json.toString());
		pushMessage.onReceiveMsg();
	}
	
	@Override
	public void onReceiveRegisterResult(Context context,
			MiPushCommandMessage message) {
		Log.v(TAG, "onReceiveRegisterResult is called. " + message.toString());
		String command = message.getCommand();
		List<String> arguments = message.getCommandArguments();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		if ("register".equals(command)) {
			// For the register command, result code 0 is logged as success and any other code as
			// failure; other commands are only logged on entry.
			if (message.getResultCode() == 0L) {
				Log.e(TAG, "Register push success.");
			} else {
				Log.e(TAG, "Register push fail.");
			}
		}
	}
	
}
