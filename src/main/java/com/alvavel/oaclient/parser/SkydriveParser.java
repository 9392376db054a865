/*
 * Reads a network disk upload reply into a string map holding whichever of res, msg and dircode
 * are present and not JSON null. Null or empty input, and malformed JSON, both give null.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**   
 * 网盘解析
 */
public class SkydriveParser {
	/**
	 * Log tag used for both error lines in parseUpload.
	 */
	private static String TAG = "NetDiskParser";
	/**
	 * 网盘上传解析
	 * @param content
	 * @return  Map<String,String> 含 res、msg 和 dircode
	 */
	public static Map<String,String> parseUpload(String content) {
		if (null == content || "".equals(content)) {
			return null;
		}
		Map<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			JSONObject jso = new JSONObject(content);
			if (!jso.isNull("res")) {
				map.put("res", jso.getString("res"));
			}
			if (!jso.isNull("msg")) {
				map.put("msg", jso.getString("msg"));
			}
			if (!jso.isNull("dircode")) {
				map.put("dircode", jso.getString("dircode"));
			}
		} catch (JSONException e) {
			Log.e(TAG, "网盘上传解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return map;
	}
}
