/*
 * Parses notice replies with org.json. parseNoticDetail builds a NoticeDetail with its attachment
 * list and two user lists, and puts it under "result" beside res and msg. parseNoticeFlag returns
 * only the res string, and parse returns a map of res and msg. All three return null for null or
 * empty input and for a JSONException, which is logged under TAG.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import com.alvavel.oaclient.bean.Attachment;
import com.alvavel.oaclient.bean.NoticeDetail;
import com.alvavel.oaclient.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeParser {

	private static String TAG = "NoticeParser";

	/**
	 * 获取公告详情
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, Object> parseNoticDetail(String resultString) {
		if (resultString == null || "".equals(resultString)) {
			return null;
		}

		Map<String, Object> result;
		try {
			result = new HashMap<String, Object>();
			JSONObject jsonObject = new JSONObject(resultString);

			// Absent or JSON-null keys are skipped, and present values are stored as their string
			// form.
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}

			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}

			NoticeDetail detail = new NoticeDetail();
			if (!jsonObject.isNull("id")) {
				detail.setId(jsonObject.getString("id"));
			}

			if (!jsonObject.isNull("title")) {
				detail.setTitle(jsonObject.getString("title"));
			}

			if (!jsonObject.isNull("sender")) {
				detail.setSender(jsonObject.getString("sender"));
			}

			if (!jsonObject.isNull("content")) {
				detail.setContent(jsonObject.getString("content"));
			}

			if (!jsonObject.isNull("expirydate")) {
				detail.setExpirydate(jsonObject.getString("expirydate"));
			}

			if (!jsonObject.isNull("createdate")) {
				detail.setCreatedate(jsonObject.getString("createdate"));
			}
			// isBold is true only when its string form is exactly "true"; a JSON boolean true
			// qualifies, while "1" does not.
			if (!jsonObject.isNull("isBold")) {
				detail.setBold(jsonObject.getString("isBold").equals("true"));
			}

			// Each files entry becomes an Attachment with only name, url and size read, kept in
			// array order.
			if (jsonObject.isNull("files") == false) {
				JSONArray filesArray = jsonObject.getJSONArray("files");

				List<Attachment> at = new ArrayList<Attachment>();
				for (int i = 0; i < filesArray.length(); i++) {
					Attachment attachment = new Attachment();
					JSONObject jo = filesArray.optJSONObject(i);

					if (!jo.isNull("name")) {
						attachment.setName(jo.getString("name"));
					}

					if (!jo.isNull("url")) {
						attachment.setUrl(jo.getString("url"));
					}

					if (!jo.isNull("size")) {
						attachment.setSize(jo.getString("size"));
					}
					at.add(attachment);
				}
				detail.setAttachmentlist(at);
			}

			// vusers and nusers are parsed the same way: each entry's id and username become a
			// User, with username stored through setName.
			if (!jsonObject.isNull("vusers")) {
				JSONArray vusersArray = jsonObject.getJSONArray("vusers");
				List<User> vusers = new ArrayList<User>();
				for (int i = 0; i < vusersArray.length(); i++) {
					JSONObject item = vusersArray.optJSONObject(i);
					User vuser = new User();
					if (!item.isNull("id")) {
						vuser.setId(item.getString("id"));
					}
					if (!item.isNull("username")) {
						vuser.setName(item.getString("username"));
					}
					vusers.add(vuser);
				}
				detail.setVuserslist(vusers);
			}

			if (!jsonObject.isNull("nusers")) {

				JSONArray nusersArray = jsonObject.getJSONArray("nusers");
				List<User> usr = new ArrayList<User>();
				for (int i = 0; i < nusersArray.length(); i++) {
					JSONObject jt = nusersArray.optJSONObject(i);
					User us = new User();
					if (!jt.isNull("id")) {
						us.setId(jt.getString("id"));
					}
					if (!jt.isNull("username")) {
						us.setName(jt.getString("username"));
					}
					usr.add(us);
				}

				detail.setNuserslist(usr);
			}
			// "result" is present only when every field parsed; any JSONException above makes the
			// method return null.
			result.put("result", detail);

		} catch (JSONException e) {
			Log.e(TAG,"");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return result;
	}

	/**
	 * 置顶公告 关闭公告 设为已读
	 * 
	 * @param resultString
	 * @return
	 */
	public static String parseNoticeFlag(String resultString) {
		// Returns null in three cases: empty input, a parse failure, or a missing or JSON-null
		// res. Callers therefore cannot tell these cases apart.
		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(resultString);
			if (!jsonObject.isNull("res")) {
				// A numeric res such as 0 is returned as "0".
				return jsonObject.getString("res");
			}
		} catch (JSONException e) {
			Log.e(TAG,"");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return null;
	}

	/**
	 * 解析返回的res和msg
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, String> parse(String resultString) {

		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		// For example, {"res":1,"msg":"done"} gives {"res":"1","msg":"done"}, and a reply that is
		// not a JSON object gives null.
		Map<String, String> result = new HashMap<String, String>();
		try {
			JSONObject jsonObject = new JSONObject(resultString);
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}

			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			Log.e(TAG,"");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return result;
	}
}
