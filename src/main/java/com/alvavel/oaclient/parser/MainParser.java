/*
 * Reads the home-screen summary reply with Gson and copies selected fields into a flat map under
 * renamed keys. Unlike the org.json parsers, it never returns null: null, empty or non-object
 * input gives an empty map. Count and info fields are copied as strings only when present and not
 * JSON null. res alone is read as an int and then stored as text.
 */
package com.alvavel.oaclient.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class MainParser {

	private static String TAG = "MainParser";

	public static Map<String, Object> MainInfoDetail(String result) {
		// Always returned; an empty map means nothing usable was found.
		Map<String, Object> resutl = new HashMap<String, Object>();
		if (result == null || "".equals(result))
			return resutl;

		JsonParser jp = new JsonParser();
		JsonObject jo;
		try {
			jo = jp.parse(result).getAsJsonObject();
		} catch (JsonParseException | IllegalStateException e) {
			// Not a JSON object, such as an error page: nothing to read, as for an empty reply.
			return resutl;
		}
		JsonElement res = jo.get("res");
		JsonElement msg = jo.get("msg");
		JsonElement planCount = jo.get("plan_count");
		JsonElement msgNewCount = jo.get("msgNewCount");
		JsonElement flowWaitCount = jo.get("flowWaitCount");
		JsonElement sysCount = jo.get("sysCount");
		JsonElement noticeInfo = jo.get("noticeInfo");
		JsonElement msgInfo = jo.get("msgInfo");
		JsonElement sysNoticInfo = jo.get("sysNoticInfo");
		JsonElement flowInfo = jo.get("flowInfo");
		JsonElement planInfo = jo.get("planInfo");
		JsonElement myWorkInfo = jo.get("myWorkInfo");
		JsonElement locationInfo = jo.get("locationInfo");
		
		// JSON keys are renamed here, for example flowInfo becomes flowDetail and sysNoticInfo
		// becomes sysNoticeDetail.
		if(flowInfo !=null && !flowInfo.isJsonNull())
		{
			// Each copied value must be a JSON primitive; getAsString on an object or array
			// throws, and that exception is not caught here.
			resutl.put("flowDetail", flowInfo.getAsString());
		}
		if (myWorkInfo != null && !myWorkInfo.isJsonNull()) {
			resutl.put("myWorkDetail", myWorkInfo.getAsString());
		}
		
		if(locationInfo !=null && !locationInfo.isJsonNull())
		{
			resutl.put("locationDetail", locationInfo.getAsString());
		}
		
		if (planInfo != null && !planInfo.isJsonNull()) {
			resutl.put("planDetail", planInfo.getAsString());
		}
		if (noticeInfo != null && !noticeInfo.isJsonNull()) {
			resutl.put("noticeDetail", noticeInfo.getAsString());
		}
		if (msgInfo != null && !msgInfo.isJsonNull()) {
			resutl.put("msgDetail", msgInfo.getAsString());
		}
		if (sysNoticInfo != null && !sysNoticInfo.isJsonNull()) {
			resutl.put("sysNoticeDetail", sysNoticInfo.getAsString());
		}
		if (res != null && !res.isJsonNull()) {
			// A number such as 1 or 1.7 gives "1", and the string "1" also gives "1"; a
			// non-numeric string such as "ok" throws NumberFormatException, which is not caught.
			resutl.put("res", String.valueOf(res.getAsInt()));
		}
		if (msg != null && !msg.isJsonNull()) {
			resutl.put("msg", msg.getAsString());
		}
		if (flowWaitCount != null && !flowWaitCount.isJsonNull()) {
			resutl.put("flowWaitCount", flowWaitCount.getAsString());
		}
		// The JSON key plan_count is stored as planCount.
		if (planCount != null && !planCount.isJsonNull()) {
			resutl.put("planCount", planCount.getAsString());
		}
		if (msgNewCount != null && !msgNewCount.isJsonNull()) {
			resutl.put("msgNewCount", msgNewCount.getAsString());
		}
		if (sysCount != null && !sysCount.isJsonNull()) {
			resutl.put("sysCount", sysCount.getAsString());
		}

		return resutl;
	}
}
