/*
 * Parses mail-related JSON replies with org.json into maps that callers read by fixed keys.
 * parseMailDetail builds a MailDetail with its Attachment list under "result". parseChooseUser
 * collects departments under "depart" and users under "users" from a nested "result" object.
 * parseSendFlag and parseReturn read only res and msg. Each parser returns null for null or empty
 * input and for any JSONException, which is logged under TAG. A key is put into the map only when
 * its JSON value is present and not null, so callers must check for missing keys.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import com.alvavel.oaclient.bean.Attachment;
import com.alvavel.oaclient.bean.MailDetail;
import com.alvavel.oaclient.bean.MailUserDept;
import com.alvavel.oaclient.bean.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailParser {

	private static String TAG = "MailParser";

	/**
	 * 解析MailDetail
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, Object> parseMailDetail(String resultString) {
		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		Map<String, Object> result = null;

		try {
			result = new HashMap<String, Object>();
			MailDetail detail = new MailDetail();
			JSONObject jsonObject = new JSONObject(resultString);

			// Values are stored as their string form, so {"res":1} yields "1".
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}

			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}

			if (!jsonObject.isNull("id")) {
				detail.setId(jsonObject.getString("id"));
			}

			if (!jsonObject.isNull("title")) {
				detail.setTitle(jsonObject.getString("title"));
			}
			if (!jsonObject.isNull("haveread")) {
				detail.setHaveread(jsonObject.getString("haveread"));
			}
			if (!jsonObject.isNull("sender")) {
				detail.setSender(jsonObject.getString("sender"));
			}
			if (!jsonObject.isNull("receiver")) {
				detail.setReceiver(jsonObject.getString("receiver"));
			}
			if (!jsonObject.isNull("content")) {
				detail.setContent(jsonObject.getString("content"));
			}
			if (!jsonObject.isNull("createdate")) {
				detail.setCreatedate(jsonObject.getString("createdate"));
			}
			// Attachments keep their array order; when the key is absent, setMailAttachment is not
			// called and the detail keeps whatever list it starts with.
			if(!jsonObject.isNull("attachments"))
			{
				JSONArray attachmentArray = jsonObject.getJSONArray("attachments");				
				List<Attachment> attachmentList = new ArrayList<Attachment>();
				for(int i = 0;i<attachmentArray.length();i++)
				{
					JSONObject item = attachmentArray.optJSONObject(i);
					Attachment attachment = new Attachment();					
					if (!item.isNull("id")) {
						attachment.setId(item.getString("id"));
					}
					if (!item.isNull("name")) {
						attachment.setName(item.getString("name"));
					}
					if (!item.isNull("url")) {
						attachment.setUrl(item.getString("url"));
					}
					if (!item.isNull("size")) {
						attachment.setSize(item.getString("size"));
					}
					attachmentList.add(attachment);
				}
				detail.setMailAttachment(attachmentList);
			}
			// "result" is put only after every field has parsed, and any exception above replaces
			// the whole map with null.
			result.put("result", detail);
		} catch (JSONException e) {
			// Logs an empty line and then the exception message; no partial result is returned.
			Log.e(TAG,"");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}

		return result;
	}

	/**
	 * 发送邮件是否成功
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, String> parseSendFlag(String resultString) {

		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		Map<String, String> result = null;
		try {
			JSONObject jsonObject = new JSONObject(resultString);
			result = new HashMap<String, String>();
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}

			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}
		} catch (JSONException e) {
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return result;

	}

	/**
	 * 选择发件人的的部门和用户
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, Object> parseChooseUser(String resultString) {
		if (resultString == null || "".equals(resultString)) {
			return null;
		}

		Map<String, Object> result = null;
		try {
			result = new HashMap<String, Object>();
			JSONObject jsonObject = new JSONObject(resultString);

			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}
			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}
			// total is kept as a string, as the server sends it or as getString converts it.
			if (!jsonObject.isNull("total")) {
				result.put("total", jsonObject.getString("total"));
			}

			// Department and user lists are nested under "result"; either list may be missing from
			// the map if its array key is absent.
			if (!jsonObject.isNull("result")) {
				JSONObject resultObject = jsonObject.getJSONObject("result");

				if (!resultObject.isNull("childrens")) {
					JSONArray childArray = resultObject.getJSONArray("childrens");

					List<MailUserDept> deptList = new ArrayList<MailUserDept>();

					for (int i = 0; i < childArray.length(); i++) {
						JSONObject item = childArray.optJSONObject(i);
						MailUserDept mailUserDept = new MailUserDept();

						if (!item.isNull("deptName")) {
							mailUserDept.setDeptName(item.getString("deptName"));
						}
						if (!item.isNull("deptCode")) {
							mailUserDept.setDeptCode(item.getString("deptCode"));
						}
						deptList.add(mailUserDept);
					}
					result.put("depart", deptList);
				}

				if (!resultObject.isNull("users")) {

					JSONArray userArray = resultObject.getJSONArray("users");

					List<User> userList = new ArrayList<User>();
					for (int i = 0; i < userArray.length(); i++) {
						JSONObject item = userArray.optJSONObject(i);
						// Each user gets its own MailUserDept, so users never share a department
						// object.
						MailUserDept mailUserDept = new MailUserDept();
						User user = new User();
						// A present dept object must hold both dCode and dName; if either is
						// missing, getString throws and the whole reply parses to null.
						if (!item.isNull("dept")) {
							JSONObject jo = item.getJSONObject("dept");
							mailUserDept.setDeptCode(jo.getString("dCode"));
							mailUserDept.setDeptName(jo.getString("dName"));
							user.setDept(mailUserDept);
						}
						if (!item.isNull("id")) {
							user.setId(item.getString("id"));
						}
						if (!item.isNull("name")) {
							user.setName(item.getString("name"));
						}
						if (!item.isNull("realName")) {
							user.setRealName(item.getString("realName"));
						}

						userList.add(user);
					}
					result.put("users", userList);
				}
			}
		} catch (JSONException e) {
			Log.e(TAG,"");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return result;
	}

	/**
	 * 解析返回的res和msg
	 * 
	 * @param resultString
	 * @return
	 */
	public static Map<String, String> parseReturn(String resultString) {

		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		// For example, {"res":1,"msg":"ok"} gives {"res":"1","msg":"ok"}, while "[]" is not an
		// object and gives null.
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
