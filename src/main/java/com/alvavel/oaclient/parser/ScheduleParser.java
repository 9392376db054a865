/*
 * Converts schedule service replies into maps holding res, msg and a payload. parseSchedule builds
 * one Schedule per calendar cell for week and month views. ParsePlanDetail builds a ScheduleDetail
 * list for a plan, and parseScheduleDetail builds one for a list reply that also carries a total.
 * parseFinishedFlag reads the reply to marking a task done. The first three guard each field with
 * isNull, so absent keys are skipped; parseFinishedFlag requires both res and msg.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import com.alvavel.oaclient.bean.Schedule;
import com.alvavel.oaclient.bean.ScheduleDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 日程安排解析类
 */
public class ScheduleParser {
	/**
	 * Log tag shared by the error output of every method here.
	 */
	private static String TAG = "ScheduleParser";

	/**
	 * 日程安排周月视图解析
	 * 
	 * @param content
	 * @return Map<String,Object> map.get("res"), map.get("msg"),
	 *         map.get("result")返回List<Schedule>
	 */
	public static Map<String, Object> parseSchedule(String content) {
		// Null or empty input returns null, so callers must handle a null map as well as a map
		// that lacks some keys.
		if (null == content || "".equals(content)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			List<Schedule> list = new ArrayList<Schedule>();
			JSONObject jso = new JSONObject(content);
			if (!jso.isNull("res")) {
				map.put("res", jso.getString("res"));
			}
			if (!jso.isNull("msg")) {
				map.put("msg", jso.getString("msg"));
			}
			// When result is absent or JSON null, the map gets no "result" entry at all rather
			// than an empty list.
			if (!jso.isNull("result")) {
				JSONArray array = jso.getJSONArray("result");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					// One Schedule per array element; fields missing from that element stay unset
					// on the bean.
					Schedule schedule = new Schedule();
					if (!object.isNull("y")) {
						schedule.setYear(object.getString("y"));
					}
					if (!object.isNull("m")) {
						// Single-digit months are zero-padded, so "3" becomes "03", while "12",
						// "03" or any other text passes through unchanged.
						String month = object.getString("m");
						if (month.equals("1") || month.equals("2")
								|| month.equals("3") || month.equals("4")
								|| month.equals("5") || month.equals("6")
								|| month.equals("7") || month.equals("8")
								|| month.equals("9")) {
							month = "0" + month;
						}
						schedule.setMonth(month);
					}
					if (!object.isNull("d")) {
						// Days are padded the same way: "7" becomes "07" and "15" stays "15".
						String day = object.getString("d");
						if (day.equals("1") || day.equals("2")
								|| day.equals("3") || day.equals("4")
								|| day.equals("5") || day.equals("6")
								|| day.equals("7") || day.equals("8")
								|| day.equals("9")) {
							day = "0" + day;
						}
						schedule.setDate(day);
					}
					if (!object.isNull("count")) {
						schedule.setCount(object.getString("count"));
					}
					list.add(schedule);
				}
				map.put("result", list);
			}
		} catch (JSONException e) {
			Log.e(TAG, "日程安排周月视图解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return map;
	}

	/**
	 * 日程安排详情解析
	 * 
	 * @param content
	 * @return Map<String,Object> map.get("res"), map.get("msg"),
	 *         map.get("Planlist")返回List<ScheduleDetail>
	 */
	public static Map<String, Object> ParsePlanDetail(String content) {
		// Unlike the other methods, this never returns null: null or empty input gives an empty
		// map, and a parse error returns whatever was put before the exception.
		Map<String, Object> map = new HashMap<String, Object>();
		if (null == content || "".equals(content)) {
			return map;
		}
		try {
			List<ScheduleDetail> list = new ArrayList<ScheduleDetail>();
			JSONObject jso = new JSONObject(content);
			if (!jso.isNull("res")) {
				map.put("res", jso.getString("res"));
			}
			if (!jso.isNull("msg")) {
				map.put("msg", jso.getString("msg"));
			}
			// The list is stored under "Planlist", not "result" or "list". This method also reads
			// action_type, name, myActionId and type, which parseScheduleDetail does not.
			if (!jso.isNull("result")) {
				JSONArray array = jso.getJSONArray("result");
				for (int i = 0; i < array.length(); i++) {
					ScheduleDetail scheduleDetail = new ScheduleDetail();
					JSONObject object = array.optJSONObject(i);

					if (!object.isNull("id")) {
						scheduleDetail.setId(object.getString("id"));
					}
					if (!object.isNull("title")) {
						scheduleDetail.setTitle(object.getString("title"));
					}
					if (!object.isNull("content")) {
						scheduleDetail.setContent(object.getString("content"));
					}
					if (!object.isNull("startDate")) {
						scheduleDetail.setStartDate(object
								.getString("startDate"));
					}
					if (!object.isNull("endDate")) {
						scheduleDetail.setEndDate(object.getString("endDate"));
					}
					if (!object.isNull("is_closed")) {
						scheduleDetail.setIs_closed(object
								.getString("is_closed"));
					}
					if (!object.isNull("is_remind")) {
						scheduleDetail
								.setIsRemind(object.getString("is_remind"));
					}
					if (!object.isNull("remindDate")) {
						scheduleDetail.setRemindDate(object
								.getString("remindDate"));
					}
					if (!object.isNull("isToMobile")) {
						scheduleDetail.setIsToMobile(object
								.getString("isToMobile"));
					}
					if (!object.isNull("action_type")) {
						scheduleDetail.setAction_type(object
								.getString("action_type"));
					}
					if (!object.isNull("name")) {
						scheduleDetail.setName(object.getString("name"));
					}
					if (!object.isNull("myActionId")) {
						scheduleDetail.setMyActionId(object
								.getString("myActionId"));
					}
					if (!object.isNull("type")) {
						scheduleDetail.setType(object.getString("type"));
					}
					// setBefore runs only after every field has been copied, so it sees the fully
					// populated bean.
					scheduleDetail.setBefore();
					list.add(scheduleDetail);
				}
				map.put("Planlist", list);
			}
		} catch (JSONException e) {
			Log.e(TAG, "日程安排详情解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			// On a parse error, keys stored before the failure, such as res and msg, stay in the
			// returned map.
			return map;
		}
		return map;
	}

	/**
	 * 日程安排详情列表解析
	 * 
	 * @param content
	 * @return Map<String,Object> map.get("res"), map.get("msg"),
	 *         map.get("total"), map.get("list")返回List<ScheduleDetail>
	 */
	public static Map<String, Object> parseScheduleDetail(String content) {
		// Returns null for null or empty input or on a parse error; otherwise the payload sits
		// under "list", with the count under "total".
		if (null == content || "".equals(content)) {
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			List<ScheduleDetail> list = new ArrayList<ScheduleDetail>();
			JSONObject jso = new JSONObject(content);
			if (!jso.isNull("res")) {
				map.put("res", jso.getString("res"));
			}
			if (!jso.isNull("msg")) {
				map.put("msg", jso.getString("msg"));
			}
			// total is kept as the server's string; callers convert it themselves if they need a
			// number.
			if (!jso.isNull("total")) {
				map.put("total", jso.getString("total"));
			}
			if (!jso.isNull("result")) {
				JSONArray array = jso.getJSONArray("result");
				for (int i = 0; i < array.length(); i++) {
					ScheduleDetail scheduleDetail = new ScheduleDetail();
					JSONObject object = array.optJSONObject(i);

					if (!object.isNull("id")) {
						scheduleDetail.setId(object.getString("id"));
					}
					if (!object.isNull("title")) {
						scheduleDetail.setTitle(object.getString("title"));
					}
					if (!object.isNull("content")) {
						scheduleDetail.setContent(object.getString("content"));
					}
					if (!object.isNull("startDate")) {
						scheduleDetail.setStartDate(object
								.getString("startDate"));
					}
					if (!object.isNull("endDate")) {
						scheduleDetail.setEndDate(object.getString("endDate"));
					}
					if (!object.isNull("is_closed")) {
						scheduleDetail.setIs_closed(object
								.getString("is_closed"));
					}
					if (!object.isNull("is_remind")) {
						scheduleDetail
								.setIsRemind(object.getString("is_remind"));
					}
					if (!object.isNull("remindDate")) {
						scheduleDetail.setRemindDate(object
								.getString("remindDate"));
					}
					if (!object.isNull("isToMobile")) {
						scheduleDetail.setIsToMobile(object
								.getString("isToMobile"));
					}
					// Only the nine fields read above are set in this list form; type, name and
					// the action fields are left unset.
					scheduleDetail.setBefore();
					list.add(scheduleDetail);
				}
				map.put("list", list);
			}
		} catch (JSONException e) {
			Log.e(TAG, "日程安排详情解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return map;
	}

	/**
	 * 设置任务完成情况解析
	 * 
	 * @param content
	 * @return Map<String,String> map.get("res"), map.get("msg")
	 */
	public static Map<String, String> parseFinishedFlag(String content) {
		if (null == content || "".equals(content)) {
			return null;
		}
		// res and msg are read with getString and no isNull check, so a reply missing either key
		// returns null.
		Map<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			JSONObject jso = new JSONObject(content);
			map.put("res", jso.getString("res"));
			map.put("msg", jso.getString("msg"));
		} catch (JSONException e) {
			Log.e(TAG, "日程任务设置解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		return map;
	}
}
