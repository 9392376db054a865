package com.alvavel.oaclient.receiver;

import android.content.Context;
import android.content.Intent;

import com.alvavel.bpa.system.logs.MyLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a pass-through push payload into the in-app broadcast that NoticeMessageReceiver shows.
 */
public class ProcessPush {

	private static final String XG_NOTICE_ACTION = "com.alvavel.oaclient.xgnotice";
	private static final String[] STRING_KEYS = { "msg", "id", "flowName", "realName", "mobile" };

	private Context context;
	private String json;

	public ProcessPush(Context context, String json) {
		this.context = context;
		this.json = json;
	}

	public void onReceiveMsg() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			Intent intent = new Intent(XG_NOTICE_ACTION);
			// Pass-through extras are strings, so "type" arrives as text; optInt converts it.
			intent.putExtra("type", jsonObject.optInt("type"));
			for (String key : STRING_KEYS) {
				if (!jsonObject.isNull(key)) {
					intent.putExtra(key, jsonObject.getString(key));
				}
			}
			// Only this app's receivers get it.
			intent.setPackage(context.getPackageName());
			context.sendBroadcast(intent);
		} catch (JSONException e) {
			MyLogger.getLog(ProcessPush.class.getName()).e(e.getMessage(), e);
		}
	}
}
