/*
 * Turns JSON server replies about file cases into maps. parseFileCaseDetail puts the res and msg
 * strings at the top level and places a FileCaseDetail, with its Files list, under "result".
 * parseFileUpload reads only res and msg. Both return null for null or empty input and for any
 * JSONException.
 */
package com.alvavel.oaclient.parser;

import com.alvavel.oaclient.bean.FileCaseDetail;
import com.alvavel.oaclient.bean.Files;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileCaseParser {

	private static String TAG = "FileCase";

	public static Map<String, Object> parseFileCaseDetail(
			String resultString) {

		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		Map<String, Object> result = null;

		try {
			result = new HashMap<String, Object>();

			FileCaseDetail caseDetail = new FileCaseDetail();
			JSONObject jsonObject = new JSONObject(resultString);
			// Keys that are absent or JSON null are skipped, and getString turns numbers and
			// booleans into their string form.
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}
			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}
			if (!jsonObject.isNull("id")) {
				caseDetail.setId(jsonObject.getString("id"));
			}

			if (!jsonObject.isNull("title")) {
				caseDetail.setTitle(jsonObject.getString("title"));
			}
			if (!jsonObject.isNull("createdate")) {
				caseDetail.setCreatedate(jsonObject.getString("createdate"));
			}
			if (!jsonObject.isNull("content")) {
				caseDetail.setContent(jsonObject.getString("content"));
			}
			// canComment becomes true only when its string form is exactly "true"; a JSON boolean
			// true also qualifies because getString yields "true".
			if (!jsonObject.isNull("canComment")) {
				caseDetail.setCanComment(jsonObject
						.getString("canComment").equals("true"));
			}

			if (!jsonObject.isNull("files")) {
				JSONArray filesArray = jsonObject.getJSONArray("files");
				List<Files> fileList = new ArrayList<Files>();
				for (int i = 0; i < filesArray.length(); i++) {
					// Each array entry becomes one Files in array order, even when it has none of
					// name, size or url.
					JSONObject item = filesArray.optJSONObject(i);
					Files files = new Files();

					if (!item.isNull("name")) {
						files.setName(item.getString("name"));
					}
					if (!item.isNull("size")) {
						files.setSize(item.getString("size"));
					}
					if (!item.isNull("url")) {
						files.setUrl(item.getString("url"));
					}
					fileList.add(files);
				}
				caseDetail.setFiles(fileList);
			}

			// "result" is always present after a successful parse, even if no detail fields were
			// set.
			result.put("result", caseDetail);

		} catch (JSONException e) {
			// Any JSONException discards the partly filled map, so callers get either a complete
			// map or null.
			result = null;
		}
		return result;
	}

	public static Map<String, String> parseFileUpload(String resultString) {
		if (resultString == null || "".equals(resultString)) {
			return null;
		}
		Map<String, String> result = null;
		try {
			result = new HashMap<String, String>();

			JSONObject jsonObject = new JSONObject(resultString);
			if (!jsonObject.isNull("res")) {
				result.put("res", jsonObject.getString("res"));
			}
			if (!jsonObject.isNull("msg")) {
				result.put("msg", jsonObject.getString("msg"));
			}

		} catch (JSONException e) {
			return null;
		}
		return result;
	}
}
