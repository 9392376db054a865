/*
 * Turns JSON profile replies into Java values: getProfile puts a filled ProfileInfo under
 * "result", with res and msg beside it, and editProfile returns only res. Both return null for
 * null or empty input, and they log and return null on any JSONException.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import com.alvavel.oaclient.bean.ProfileInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析用户信息
 */
public class ProfileParser {
	
	public static Map<String, Object> getProfile(String content){
		if(content == null || "".equals(content)){
			return null;
		}
		
		Map<String, Object> map = new HashMap<String, Object>();
		ProfileInfo info = new ProfileInfo();
		
		JSONObject jso = null;
		try {
			jso = new JSONObject(content);
			// getString throws when a key is absent, so every key read here must be present;
			// otherwise the whole call yields null rather than a partly filled map.
			map.put("res", jso.getString("res"));
			info.setEmail(jso.getString("Email"));
			info.setIDCard(jso.getString("IDCard"));
			info.setMobile(jso.getString("mobile"));
			info.setNick(jso.getString("name"));
			info.setQQ(jso.getString("QQ"));
			info.setRealName(jso.getString("RealName"));
			info.setPassword(jso.getString("Password"));
			info.setPhone(jso.getString("Phone"));
			info.setIsValid(jso.getString("isValid"));
			map.put("msg", jso.getString("msg"));
			map.put("result", info);
		} catch (JSONException e) {
			Log.e("parser profile", "解析个人信息异常"+e.getMessage());
			return null;
		}
		
		return map;
	}
	
	public static String editProfile(String content){
		if(content == null || "".equals(content)){
			return null;
		}
		
		String res = null;
		JSONObject jso = null;
		try {
			jso = new JSONObject(content);
			res = jso.getString("res");
		} catch (JSONException e) {
			Log.e("parser profile", "解析个人信息异常"+e.getMessage());
			return null;
		}
		return res;
	}

}
