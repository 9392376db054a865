/*
 * Reads the res and msg fields of a group SMS send reply into a string map, returning null for
 * null or empty input or malformed JSON.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**   
 * 短信解析
 */
public class SMSParser {
	
	/**
	 * 短信解析
	 * @param content
	 * @return Map<String,String> 含 res 和 msg
	 */
	public static Map<String,String> parseSMS(String content){
		if(null == content || "".equals(content)){
			return null;
		}
		Map<String,String> smsMap = new HashMap<String, String>();
		JSONObject jso = null;
		try {
			jso = new JSONObject(content);
			// isNull is true for both a missing key and a JSON null, so such fields are left out
			// of the map instead of failing the parse.
			if(!jso.isNull("res")){
				smsMap.put("res", jso.getString("res"));
			}
			if(!jso.isNull("msg")){
				smsMap.put("msg", jso.getString("msg"));
			}
		} catch (JSONException e) {
			Log.e("SMSParser", "短信群发解析异常");
			Log.e("SMSParser", "exception:"+e.getMessage());
			return null;
		}
		return smsMap;
	}
}
