/*
 * Turns JSON response strings about workflows into result maps for the client. Each static method
 * parses one response shape and copies status keys such as res and msg into a HashMap under the
 * same names. It also builds bean objects (flows, flow details, form fields, opinions,
 * attachments, users, departments) and stores them under keys like list, result, users or
 * parentName. The methods share no state beyond the log tag and can be called in any order. Each
 * returns null for a null or empty input and whenever a JSONException is raised, so one missing
 * required key discards the whole response rather than yielding a partial map.
 */
package com.alvavel.oaclient.parser;

import android.util.Log;

import com.alvavel.bpa.commonutils.others.StrUtil;
import com.alvavel.oaclient.bean.Attachment;
import com.alvavel.oaclient.bean.Fields;
import com.alvavel.oaclient.bean.FlowAnnex;
import com.alvavel.oaclient.bean.FlowModify;
import com.alvavel.oaclient.bean.FlowUser;
import com.alvavel.oaclient.bean.Flows;
import com.alvavel.oaclient.bean.MailUser;
import com.alvavel.oaclient.bean.MailUserDept;
import com.alvavel.oaclient.bean.Opinion;
import com.alvavel.oaclient.bean.Options;
import com.alvavel.oaclient.bean.SeeFlowCName;
import com.alvavel.oaclient.bean.SeeFlowPName;
import com.alvavel.oaclient.bean.User;
import com.alvavel.oaclient.bean.WorkFlowResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowParser {
	/**
	 * Log tag for the error messages written when a parse fails.
	 */
	private static String TAG = "FlowParser";

	/**
	 * 解析我的，待办流程
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> parseAttend(String jsonStr) {
		// Null or empty input returns null, the same result a malformed document gives, so callers
		// cannot tell the two cases apart.
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		try {
			Map<String, Object> param = new HashMap<String, Object>();	
			List<Flows> flowList = new ArrayList<Flows>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			// Top-level status keys are optional: an absent or JSON-null key is left out of the
			// map. getString turns a numeric value such as 0 into the string "0".
			if(!jsonObj.isNull("res")){
				param.put("res",jsonObj.getString("res"));
			}
			if(!jsonObj.isNull("msg")){
				param.put("msg",jsonObj.getString("msg"));
			}			
			if(!jsonObj.isNull("total")){
				param.put("total",jsonObj.getString("total"));
			}
			// The flow list is stored under "list" only when both result and result.flows are
			// present. Otherwise the map has no list key at all, which callers must treat
			// differently from an empty list.
			if(!jsonObj.isNull("result")){
				JSONObject resultObj = jsonObj.getJSONObject("result");
				if(!resultObj.isNull("flows")){				
					JSONArray flowsArr = resultObj.getJSONArray("flows");
					// Each element of flows becomes one Flows bean in array order. Every key
					// except status is optional and is skipped when absent or JSON null.
					for (int i = 0; i < flowsArr.length(); i++) {
						JSONObject json = flowsArr.optJSONObject(i);
						Flows flows = new Flows();
						if(!json.isNull("flowId")){
							flows.setFlowId(json.getString("flowId"));
						}
						if(!json.isNull("name")){
							flows.setName(json.getString("name"));
						}
						if(!json.isNull("beginDate")){
							flows.setBeginDate(json.getString("beginDate"));
						}
						if(!json.isNull("myActionId")){
							flows.setMyActionId(json.getString("myActionId"));
						}						
						if(!json.isNull("type")){
							flows.setType(json.getString("type"));
						}						
						if(!json.isNull("typeName")){
							flows.setTypeName(json.getString("typeName"));
						}						
						if(!json.isNull("lastUser")){
							flows.setLastUser(json.getString("lastUser"));
						}
						// Unlike the other keys, status is read without a null check. A flow entry
						// missing it throws, and the catch below drops the whole page by returning
						// null.
						flows.setStatus((json.getString("status")));//待办流程
						flowList.add(flows);
					}
					param.put("list", flowList);
				}
			}
			return param;
		} catch (JSONException e) {
			Log.e(TAG, "我的流程、待办流程解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
	}
	
	/**
	 * 解析流程详情
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> parseModify(String jsonStr){
		// The empty-string check runs before the try, so empty input returns null without logging
		// anything.
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		Map<String, Object> param = null;
		try {
			// The map is created inside the try. On failure null is returned, not this partly
			// filled map.
			param = new HashMap<String, Object>();
			// Collects the top-level detail keys and, below, the annexes, form fields and files
			// found under result. The bean is stored under "result" at the end.
			FlowModify flowModify = new FlowModify();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("res")){
				param.put("res", jsonObj.getString("res"));
			}
			if(!jsonObj.isNull("msg")){
				param.put("msg", jsonObj.getString("msg"));
			}
			if(!jsonObj.isNull("sender")){
				flowModify.setSender(jsonObj.getString("sender"));
			}
			if(!jsonObj.isNull("createDate")){
				flowModify.setCreatedate(jsonObj.getString("createDate"));
			}	
			if(!jsonObj.isNull("status")){
				flowModify.setStatus(jsonObj.getString("status"));
			}
			if(!jsonObj.isNull("flowTypeName")){
				flowModify.setFlowTypeName(jsonObj.getString("flowTypeName"));
			}
			// has() is also true for an explicit JSON null, so a null value here makes getBoolean
			// throw and ends the parse. When the key is absent, the setter is simply not called.
			if(jsonObj.has("isProgress")) {
				flowModify.setProgress(jsonObj.getBoolean("isProgress"));
			}
			if(jsonObj.has("isReply")) {
				flowModify.setReply(jsonObj.getBoolean("isReply"));
			}
			if(!jsonObj.isNull("isLight")){
				boolean isLight = jsonObj.getBoolean("isLight");
				flowModify.setLight(isLight);
				// lightDetail is read only when isLight is true. With isLight false, any
				// lightDetail array is ignored and no work-flow result list is set.
				if(isLight && !jsonObj.isNull("lightDetail")){
					JSONArray arr = jsonObj.getJSONArray("lightDetail");
					List<WorkFlowResult> lightDetailList = new ArrayList<WorkFlowResult>();
					for(int i=0;i<arr.length();i++){
						WorkFlowResult model  = new WorkFlowResult();
						JSONObject obj = (JSONObject) arr.get(i);
						// Each lightDetail entry must carry readDate, userName and result.
						// getString throws for a missing key, so one incomplete entry aborts the
						// whole parse.
						model.setReadDate(obj.getString("readDate"));
						model.setUserName(obj.getString("userName"));
						model.setResult(obj.getString("result"));
						if(!obj.isNull("myActionId")){
							model.setMyActionId(obj.getString("myActionId"));
						}
						// A reader entry may carry its own annexs list; each annex needs content,
						// add_date and annexUser.
						if(!obj.isNull("annexs")){
							JSONArray fa = obj.getJSONArray("annexs");
							List<FlowAnnex> AnnexList = new ArrayList<FlowAnnex>();
							for(int j=0;j<fa.length();j++){
								FlowAnnex flowAnnex = new FlowAnnex();
								JSONObject object = (JSONObject) fa.get(j);
								flowAnnex.setContent(object.getString("content"));
								flowAnnex.setAdd_date(object.getString("add_date"));
								flowAnnex.setAnnexUser(object.getString("annexUser"));
								AnnexList.add(flowAnnex);
							}
							model.setFlowAnnexes(AnnexList);
						}	
						lightDetailList.add(model);
					}
					flowModify.setWorkFlowResultList(lightDetailList);
				}
			}
			// The result object is optional, and so is each of its annexs, fields and files
			// arrays.
			if(!jsonObj.isNull("result")){
				JSONObject resultObj = jsonObj.getJSONObject("result");
				if(!resultObj.isNull("annexs")){
					JSONArray annexsArr = resultObj.getJSONArray("annexs");
					List<FlowAnnex> annexList = new ArrayList<FlowAnnex>();
					for (int i = 0; i < annexsArr.length(); i++) {
						FlowAnnex annex = new FlowAnnex();
						JSONObject obj = (JSONObject) annexsArr.get(i);
						annex.setContent(obj.getString("content"));
						annex.setAdd_date(obj.getString("add_date"));
						annex.setAnnexUser(obj.getString("annexUser"));
						// progress is optional per annex. When present it must be a number or a
						// numeric string for getInt to accept it.
						if(obj.has("progress")) {
							annex.setProgress(obj.getInt("progress"));
						}
						annexList.add(annex);
					}
					flowModify.setAnnexs(annexList);
				}				
				if(!resultObj.isNull("fields")){
					JSONArray fieldsArr = resultObj.getJSONArray("fields");
					List<Fields> fieldList = new ArrayList<Fields>();
					for (int i = 0; i < fieldsArr.length(); i++) {
						JSONObject json = fieldsArr.optJSONObject(i);
						Fields fields = new Fields();
						// macroCode starts as the empty string, so a field without one takes the
						// plain value path below.
						String macroCode = "";
						if(!json.isNull("macroCode")) {
							macroCode = json.getString("macroCode");
							fields.setMacroCode(json.getString("macroCode"));
						}
						if(!json.isNull("desc")){
							fields.setDesc(json.getString("desc"));
						}
						if(!json.isNull("title")){
							fields.setTitle(json.getString("title"));
						}
						if(!json.isNull("value")){
							if(macroCode != null && !macroCode.equals("")) {
								// For the two opinion macros, value must be a JSON array of
								// opinion objects. getJSONArray throws if value is a string here,
								// which fails the whole parse.
								if(macroCode.equals("macro_opinion") || macroCode.equals("macro_opinionex")) {
									JSONArray opinionValueArr = json.getJSONArray("value");
									if(opinionValueArr != null && opinionValueArr.length() > 0) {
										List<Opinion> opinionList = new ArrayList<Opinion>();
										for (int j = 0; j < opinionValueArr.length(); j++) {
											// Each opinion object fills an Opinion bean.
											// myActionId is read as a long and isHandWrite as an
											// int; the other keys are strings or a boolean, all
											// optional.
											JSONObject oj = opinionValueArr.optJSONObject(j);
											Opinion opinion = new Opinion();
											if(!oj.isNull("myActionId")){
												opinion.setMyActionId(oj.getLong("myActionId"));
											}
											if(!oj.isNull("isHandWrite")){
												opinion.setIsHandWrite(oj.getInt("isHandWrite"));
											}						
											if(!oj.isNull("opinionRealName")){
												opinion.setOpinionRealName(oj.getString("opinionRealName"));
											}						
											if(!oj.isNull("opinionName")){
												opinion.setOpinionName(oj.getString("opinionName"));
											}						
											if(!oj.isNull("opinionContent")){
												opinion.setOpinionContent(oj.getString("opinionContent"));
											}						
											if(!oj.isNull("opinionTime")){
												opinion.setOpinionTime(oj.getString("opinionTime"));
											}		
											if(!oj.isNull("stampUrl")){
												opinion.setStampUrl(oj.getString("stampUrl"));
											}
											if(!oj.isNull("existStamp")){
												opinion.setExistStamp(oj.getBoolean("existStamp"));
											}
											opinionList.add(opinion);
										}
										fields.setOpinions(opinionList);
									}else {
										// An empty opinion array is stored as text through
										// getString, so value becomes "[]" and the opinion list
										// stays unset.
										fields.setValue(json.getString("value"));
									}
								} else {
									// Every macro other than the two opinion macros keeps value as
									// a plain string.
									fields.setValue(json.getString("value"));
								}
							}else {
								fields.setValue(json.getString("value"));
							}
							
						}
						if(!json.isNull("type")){
							fields.setType(json.getString("type"));
						}
						if(!json.isNull("level")){
							fields.setLevel(json.getString("level"));
						}
						if(!json.isNull("fieldType")){
							fields.setFieldtype(json.getString("fieldType"));
						}
						if(!json.isNull("code")){
							fields.setCode(json.getString("code"));
						}
						fieldList.add(fields);
					}
					flowModify.setFieldList(fieldList);
				}
				
				// Attachment keys are all optional here. parseDispose, by contrast, requires name,
				// url and size.
				if(!resultObj.isNull("files")){
					JSONArray fileArr = resultObj.getJSONArray("files");
					List<Attachment> fileList = new ArrayList<Attachment>();
					for (int i = 0; i < fileArr.length(); i++) {
						JSONObject obj = fileArr.getJSONObject(i);
						Attachment attachment = new Attachment();
						if(!obj.isNull("name")){
							attachment.setName(obj.getString("name"));	
						}
						if(!obj.isNull("url")){
							attachment.setUrl(obj.getString("url"));
						}
						if(!obj.isNull("size")){
							attachment.setSize(obj.getString("size"));
						}
						if(!obj.isNull("preview")){
							attachment.setPreview(obj.getString("preview"));
						}
						fileList.add(attachment);
					}
					flowModify.setFileList(fileList);
				}
			}
			// result is put even when the response has no result object. Callers then get a
			// FlowModify holding only the top-level values.
			param.put("result",flowModify);
			return param;
		} catch (JSONException e) {
			Log.e(TAG, "流程详情解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
	}
	
	/**
	 * 解析流程处理信息
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> parseDispose(String jsonStr){
		// Same null or empty guard as the other parsers.
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		Map<String, Object> param = null;
		JSONObject jsonObj = null;
		String res = "";
		String msg = "";
		try {
			jsonObj = new JSONObject(jsonStr);
			// res and msg are required here; if either is missing, getString throws and the method
			// returns null.
			res = jsonObj.getString("res");
			msg = jsonObj.getString("msg");
			param = new HashMap<String, Object>();
			param.put("res", res);
			param.put("msg", msg);
			// Any res other than the string "0" returns only res and msg. A numeric 0 in the JSON
			// still passes, because getString yields "0".
			if(!res.equals("0")){
				return param;
			}
		
			FlowModify flowModify = new FlowModify();
			// sender, actionId, myActionId and flowId are mandatory for a successful response.
			flowModify.setSender(jsonObj.getString("sender"));//发起人
			flowModify.setActionId(jsonObj.getString("actionId"));
			flowModify.setMyActionId(jsonObj.getString("myActionId"));
			flowModify.setFlowId(jsonObj.getString("flowId"));
			if(!jsonObj.isNull("status")){
				flowModify.setStatus(jsonObj.getString("status"));
			}	
			if(!jsonObj.isNull("cwsWorkflowTitle")){
				flowModify.setCwsWorkflowTitle(jsonObj.getString("cwsWorkflowTitle"));	
			}
			if(jsonObj.has("isProgress")) {
				flowModify.setProgress(jsonObj.getBoolean("isProgress"));
			}
			if(jsonObj.has("isReply")) {
				flowModify.setReply(jsonObj.getBoolean("isReply"));
			}	
			// detailObj stays null when result is absent or JSON null. That skips annexes, files,
			// fields, departments and users below, leaving FlowModify with only the top-level
			// values.
			JSONObject detailObj=null;
			if(!jsonObj.isNull("result")){
				detailObj= jsonObj.getJSONObject("result");
			}
			// These switches are copied into the map as strings, not into the bean, and are
			// present only when the response sends them.
			if(!jsonObj.isNull("isSms")){
				param.put("isSms",jsonObj.getString("isSms"));
			}
			//设置是否允许撤单，打回开关
			if(!jsonObj.isNull("canDecline")){
				param.put("canDecline",jsonObj.getString("canDecline"));
			}
			if(!jsonObj.isNull("canReturn")){
				param.put("canReturn",jsonObj.getString("canReturn"));
			}
			
			if(!jsonObj.isNull("isLight")){
				boolean isLight = jsonObj.getBoolean("isLight");
				// isLight goes into the map as a Boolean, unlike the string-valued switches, and
				// also into the bean.
				param.put("isLight", isLight);
				flowModify.setLight(isLight);
				if(isLight && !jsonObj.isNull("lightDetail")){
					JSONArray arr = jsonObj.getJSONArray("lightDetail");
					List<WorkFlowResult> lightDetailList = new ArrayList<WorkFlowResult>();
					for(int i=0;i<arr.length();i++){
						WorkFlowResult model  = new WorkFlowResult();
						JSONObject obj = (JSONObject) arr.get(i);
						model.setReadDate(obj.getString("readDate"));
						model.setUserName(obj.getString("userName"));
						model.setResult(obj.getString("result"));
						if(!obj.isNull("myActionId")){
							model.setMyActionId(obj.getString("myActionId"));
						}
						if(!obj.isNull("annexs")){
							JSONArray fa = obj.getJSONArray("annexs");
							List<FlowAnnex> AnnexList = new ArrayList<FlowAnnex>();
							for(int j=0;j<fa.length();j++){
								FlowAnnex flowAnnex = new FlowAnnex();
								JSONObject object = (JSONObject) fa.get(j);
								flowAnnex.setContent(object.getString("content"));
								flowAnnex.setAdd_date(object.getString("add_date"));
								flowAnnex.setAnnexUser(object.getString("annexUser"));
								AnnexList.add(flowAnnex);
							}
							model.setFlowAnnexes(AnnexList);
						}	
						lightDetailList.add(model);
					}
					flowModify.setWorkFlowResultList(lightDetailList);
				}
			}	
			
			if(!jsonObj.isNull("flowTypeName")){
				flowModify.setFlowTypeName(jsonObj.getString("flowTypeName"));
			}	
			
			if(!jsonObj.isNull("isMobileLocation")){
				param.put("isMobileLocation", jsonObj.getString("isMobileLocation"));
			}				
			if(!jsonObj.isNull("isMobileCamera")){
				param.put("isMobileCamera", jsonObj.getString("isMobileCamera"));
			}
			// Everything from here on reads the result object captured above.
			if(detailObj !=null){
				if(!detailObj.isNull("annexs")){
					JSONArray annexsArr = detailObj.getJSONArray("annexs");
					List<FlowAnnex> annexList = new ArrayList<FlowAnnex>();
					for (int i = 0; i < annexsArr.length(); i++) {
						FlowAnnex annex = new FlowAnnex();
						JSONObject obj = (JSONObject) annexsArr.get(i);
						annex.setContent(obj.getString("content"));
						annex.setAdd_date(obj.getString("add_date"));
						annex.setAnnexUser(obj.getString("annexUser"));
						if(obj.has("progress")) {
							annex.setProgress(obj.getInt("progress"));
						}
						annexList.add(annex);
					}
					flowModify.setAnnexs(annexList);
				}
				// Each file entry here must have name, url and size; only preview is optional.
				if(!detailObj.isNull("files")){
					JSONArray fileArr = detailObj.getJSONArray("files");
					List<Attachment> fileList = new ArrayList<Attachment>();
					for (int i = 0; i < fileArr.length(); i++) {
						JSONObject obj = fileArr.getJSONObject(i);
						Attachment attachment = new Attachment();
						attachment.setName(obj.getString("name"));	
						attachment.setUrl(obj.getString("url"));
						attachment.setSize(obj.getString("size"));
						if(!obj.isNull("preview")){
							attachment.setPreview(obj.getString("preview"));	
						}
						fileList.add(attachment);
					}
					flowModify.setFileList(fileList);
				}
				
				// fields is mandatory once result exists. Without it getJSONArray throws and the
				// response is discarded.
				JSONArray fieldsArr = detailObj.getJSONArray("fields");
				List<Fields> fieldList = new ArrayList<Fields>();
				// sqlFields collects the fieldList indexes of editable macro_sql fields, and
				// sqlFieldMap maps each metaData entry to its field. Both are filled in the loop
				// and handed to FlowModify after it.
				List<Integer> sqlFields = new ArrayList<Integer>();
				HashMap<String, Fields> sqlFieldMap = new HashMap<String, Fields>();
				
				for (int i = 0; i < fieldsArr.length(); i++) {
					JSONObject json = fieldsArr.getJSONObject(i);
					Fields fields = new Fields();
					if(!json.isNull("code")) {
						fields.setCode(json.getString("code"));
					}
					String macroCode = "";
					if(!json.isNull("macroCode")) {
						macroCode = json.getString("macroCode");
						fields.setMacroCode(macroCode);
					} else {
						// An absent macroCode is stored as the empty string rather than left
						// unset; the macro_sql check further down reads it back.
						fields.setMacroCode("");
					}
					if(!json.isNull("desc")){
						fields.setDesc(json.getString("desc"));
					}
					if(!json.isNull("metaData")) {
						fields.setMetaData(json.getString("metaData"));
					}
					if(macroCode != null && !macroCode.equals("")) {
						if(macroCode.equals("macro_opinion") || macroCode.equals("macro_opinionex")) {
							if(!json.isNull("text")) {
									JSONArray textArry = null;
									// The inner try lets text be either an opinion array or a
									// plain string. A non-array value is logged and falls through
									// to the string branch instead of aborting the parse.
									try {
										textArry = json.getJSONArray("text");
									}  catch (JSONException e) {
										Log.i("JSONException", "NO Value for Text");
									}
									if(textArry != null && textArry.length() > 0) {
										List<Opinion> opinionList = new ArrayList<Opinion>();
										for (int j = 0; j < textArry.length(); j++) {
											JSONObject oj = textArry.optJSONObject(j);
											Opinion opinion = new Opinion();
											if(!oj.isNull("myActionId")){
												opinion.setMyActionId(oj.getLong("myActionId"));
											}
											if(!oj.isNull("isHandWrite")){
												opinion.setIsHandWrite(oj.getInt("isHandWrite"));
											}						
											if(!oj.isNull("opinionRealName")){
												opinion.setOpinionRealName(oj.getString("opinionRealName"));
											}						
											if(!oj.isNull("opinionName")){
												opinion.setOpinionName(oj.getString("opinionName"));
											}						
											if(!oj.isNull("opinionContent")){
												opinion.setOpinionContent(oj.getString("opinionContent"));
											}						
											if(!oj.isNull("opinionTime")){
												opinion.setOpinionTime(oj.getString("opinionTime"));
											}		
											if(!oj.isNull("stampUrl")){
												opinion.setStampUrl(oj.getString("stampUrl"));
											}
											if(!oj.isNull("existStamp")){
												opinion.setExistStamp(oj.getBoolean("existStamp"));
											}
											opinionList.add(opinion);
										}
										fields.setOpinions(opinionList);
									} else {
										// An empty opinion array also lands here and is stored as
										// its string form "[]".
										fields.setText(json.getString("text"));
									}
							} else {
								// Reached when text is absent or JSON null. For an absent key,
								// getString throws, which ends the whole parse with null.
								fields.setText(json.getString("text"));
							}
							
							// value is tried as a single opinion object. Any other non-null value
							// is kept as a plain string.
							if(!json.isNull("value")) {
								JSONObject opinionValueObj = null;
								try {
									opinionValueObj = json.getJSONObject("value");
								}  catch (JSONException e) {
									Log.i("JSONException", "NO Value for Text");
								}
								if(opinionValueObj != null) {
									Opinion opinion = new Opinion();
									if(!opinionValueObj.isNull("isHandWrite")) {
										opinion.setIsHandWrite(opinionValueObj.getInt("isHandWrite"));
									}
									if(!opinionValueObj.isNull("myActionId")) {
										opinion.setMyActionId(opinionValueObj.getLong("myActionId"));
									}
									if(!opinionValueObj.isNull("opinionRealName")){
										opinion.setOpinionRealName(opinionValueObj.getString("opinionRealName"));
									}						
									if(!opinionValueObj.isNull("opinionName")){
										opinion.setOpinionName(opinionValueObj.getString("opinionName"));
									}						
									if(!opinionValueObj.isNull("opinionContent")){
										opinion.setOpinionContent(opinionValueObj.getString("opinionContent"));
									}
									if(!opinionValueObj.isNull("existStamp")){
										opinion.setExistStamp(opinionValueObj.getBoolean("existStamp"));
									}
									// This single opinion is stored separately from the opinion
									// list built from text, so a field can carry both.
									fields.setOpinionVal(opinion);
								} else {
									fields.setValue(json.getString("value"));
								}
							}
						}else {
							// Non-opinion macros keep text and value as strings when present.
							if(!json.isNull("text")){
								fields.setText(json.getString("text"));
							}
							if(!json.isNull("value")){
								fields.setValue(json.getString("value"));
							}
						}
					}else {
						// Fields without a macro follow the same text and value handling.
						if(!json.isNull("text")){
							fields.setText(json.getString("text"));
						}
						if(!json.isNull("value")){
							fields.setValue(json.getString("value"));
						}
					}
					
					// These five keys are required for every field; a field lacking any of them
					// aborts the whole response.
					fields.setMacroType(json.getString("macroType"));
					fields.setType(json.getString("type"));
					fields.setTitle(json.getString("title"));
					fields.setFieldtype(json.getString("fieldType"));
					fields.setLevel(json.getString("level"));
					// 如果是计算域，设置计算公式
					if (!json.isNull("formula")) {
						fields.setFormula(json.getString("formula"));
					}
					// 如果是计算域或数字录入域，设置是否压缩
					if (!json.isNull("isroundto5")) {
						fields.setIsroundto5(json.getString("isroundto5"));
					}
					// 如果是计算域或数字录入域，设置小数点后的位数
					if (!json.isNull("digit")) {
						fields.setDigit(json.getString("digit"));
					}
					// 设置是否可为空
					if (json.getString("isNull").equals("true")) {
						fields.setNull(true);
					} else {
						fields.setNull(false);
					}
					// 设置是否可编辑
					if (json.getString("editable").equals("true")) {
						fields.setEditable(true);
					} else {
						fields.setEditable(false);
					}
					// 设置是否隐藏
					if (!json.isNull("isHidden")) {
						if (json.getString("isHidden").equals("true")) {
							fields.setHidden(true);
						} else {
							fields.setHidden(false);
						}
					} else {
						fields.setHidden(false);
					}	
					if(!json.isNull("options")){
						JSONArray optionsArr = json.getJSONArray("options");
						List<Options> optionList = new ArrayList<Options>();
						for (int j = 0; j < optionsArr.length(); j++) {
							JSONObject obj = optionsArr.getJSONObject(j);
							Options options = new Options();
							// An entry with a deptCode is a department option and also needs
							// deptName and parentCode. Otherwise, an entry with a name is a plain
							// choice whose value goes into deptCode and name into deptName, with
							// an empty parentCode. For example, {"name":"Yes","value":"1"} yields
							// deptCode 1 and deptName Yes. An entry with neither key is still
							// added as an empty Options.
							if(!obj.isNull("deptCode")){
								options.deptCode = obj.getString("deptCode");
								options.deptName = obj.getString("deptName");
								options.parentCode = obj.getString("parentCode");
							} else if(!obj.isNull("name")){
								if(!obj.isNull("relate_value")){
									options.relate_value= obj.getString("relate_value");
								}
								options.deptCode = obj.getString("value");
								options.deptName = obj.getString("name");
								options.parentCode = "";
							}
							optionList.add(options);
						}
						fields.setOptions(optionList);
						
						// This check sits inside the options branch, so only editable macro_sql
						// fields that also have options are recorded.
						String sqlMacroCode = StrUtil.getNullStr(fields.getMacroCode());
						if(!sqlMacroCode.equals("")) {
							if(sqlMacroCode.equals("macro_sql") && fields.isEditable()) { 
								//对于绑定macro_sql的可编辑下拉列表框，按其SQL取数域记录该字段及其位置
								String[] sqlMetas = fields.getMetaData().split(",");
								if(sqlMetas != null && sqlMetas.length > 0) {
									for(String sqlMeta : sqlMetas) {
										sqlFieldMap.put(sqlMeta, fields);
									}
								}
								// Records the field's position so it can be found in fieldList
								// without searching.
								sqlFields.add(i);
							}
						}
					}
					// Adding at index i is the same as appending, since exactly one field is added
					// per iteration. This keeps fieldList positions equal to the JSON array
					// indexes stored in sqlFields.
					fieldList.add(i, fields);
				}
				flowModify.setSqlFields(sqlFields);
				flowModify.setSqlFieldMaps(sqlFieldMap);
				flowModify.setFieldList(fieldList);
				
				// The department list is optional; each entry's code and name are copied only when
				// present.
				if(!detailObj.isNull("multiDepts")){
					JSONArray deptsArr = detailObj.getJSONArray("multiDepts");
					List<MailUserDept> multiDeptsList = new ArrayList<MailUserDept>();
					for (int i = 0; i < deptsArr.length(); i++) {
						JSONObject obj = deptsArr.getJSONObject(i);
						MailUserDept mailUserDept = new MailUserDept();
						if(!obj.isNull("code")){
							mailUserDept.setDeptCode(obj.getString("code"));
						}		
						if(!obj.isNull("name")){
							mailUserDept.setDeptName(obj.getString("name"));
						}		
						multiDeptsList.add(mailUserDept);
					}
					flowModify.setMutilDepts(multiDeptsList);
				}
				
				// Each user entry must have internalname, name and value; the other keys are
				// optional.
				if(!detailObj.isNull("users")){
					JSONArray usersArr = detailObj.getJSONArray("users");
					List<FlowUser> userList = new ArrayList<FlowUser>();
					for (int i = 0; i < usersArr.length(); i++) {
						JSONObject json = usersArr.optJSONObject(i);
						FlowUser flowUser = new FlowUser();
						flowUser.setInternalname(json.getString("internalname"));
						flowUser.setName(json.getString("name"));
						if(!json.isNull("realName")) {
							flowUser.setRealName(StrUtil.getNullStr(json.getString("realName")));
						}
						flowUser.setValue(json.getString("value"));
						if(!json.isNull("roleName")) {
							flowUser.setRoleName(json.getString("roleName"));
						}
						if(!json.isNull("isSelectable")){
							// Selectable only when the value is exactly "true"; when the key is
							// absent, the setter is not called.
							flowUser.setSelectable(json.getString("isSelectable").equals("true"));
						}
						if(!json.isNull("actionTitle")){
							flowUser.setActionTitle(json.getString("actionTitle"));
						}
						if(!json.isNull("actionUserName")){
							flowUser.setActionUserName(json.getString("actionUserName"));
						}
						if(!json.isNull("actionUserRealName")){
							flowUser.setActionUserRealName(json.getString("actionUserRealName"));
						}
						if(!json.isNull("canSelUser")){
							flowUser.setCanSelUser(json.getBoolean("canSelUser"));
						}
						userList.add(flowUser);
					}
					flowModify.setUserList(userList);
				}	

			}
			// result is put whenever res is "0", even if the response sent no result object.
			param.put("result", flowModify);
			return param;
		} catch (JSONException e) {
			Log.e(TAG, "流程处理解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			// Unlike most of the other parsers, this one also prints the stack trace before
			// returning null.
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * 解析流程列表信息
	 * @param jsonStr
	 * @return
	 */
	public static Map<String, Object> parseSeeFlowList(String jsonStr) {
		// Empty or null input returns null before parsing.
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			// res, msg and root are all required, and there is no early return on res. Even an
			// error response must carry root and result.parentNames, or the method returns null.
			param.put("res", jsonObj.getString("res"));
			param.put("msg", jsonObj.getString("msg"));
			param.put("root", jsonObj.getString("root"));
			
			JSONObject resultObj = jsonObj.getJSONObject("result");
			JSONArray parentNames = resultObj.getJSONArray("parentNames");
			List<SeeFlowPName> parentNameList = new ArrayList<SeeFlowPName>();
			// Each parent entry needs a childNames array, possibly empty. Its own name, code and
			// type keys are optional.
			for (int i = 0; i < parentNames.length(); i++) {
				JSONObject obj = parentNames.optJSONObject(i);
				SeeFlowPName pName = new SeeFlowPName();
				if(!obj.isNull("parentName")){
					pName.setParentname(obj.getString("parentName"));
				}
				if(!obj.isNull("parentCode")){
					pName.setParentcode(obj.getString("parentCode"));
				}
				if(!obj.isNull("parentType")){
					pName.setParenttype(obj.getString("parentType"));
				}
				JSONArray childNames = obj.getJSONArray("childNames");
				List<SeeFlowCName> childNameList = new ArrayList<SeeFlowCName>();	
				for (int j = 0; j < childNames.length(); j++) {
					JSONObject json = childNames.optJSONObject(j);
					SeeFlowCName cName = new SeeFlowCName();
					if(!json.isNull("name")){
						cName.setName(json.getString("name"));						
					}
					if(!json.isNull("code")){
						cName.setCode(json.getString("code"));
					}
					if(!json.isNull("type")){
						cName.setType(json.getString("type"));
					}
					childNameList.add(cName);
				}
				pName.setChildNameList(childNameList);
				parentNameList.add(pName);
			}
			// The two-level list of parent and child names is returned under "parentName".
			param.put("parentName", parentNameList);
			return param;
		}catch (JSONException e) {
			Log.e(TAG, "流程列表解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}		
		
	}		
	
	/**
	 * Reads res, msg, the next action id and an optional list of FlowUser beans into a map.
	 */
	public static Map<String, Object> parseReturn(String jsonStr){
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("res")){
				param.put("res", jsonObj.getString("res"));
			}
			if(!jsonObj.isNull("msg")){
				param.put("msg", jsonObj.getString("msg"));
			}
			// nextMyActionId is always present in the result map; it falls back to the empty
			// string when absent or JSON null.
			if(!jsonObj.isNull("nextMyActionId")){
				param.put("nextMyActionId", jsonObj.getString("nextMyActionId"));
			}else{
				param.put("nextMyActionId", "");
			}
			if(!jsonObj.isNull("users")){
				JSONArray usersArr = jsonObj.getJSONArray("users");
				List<FlowUser> users = new ArrayList<FlowUser>();
				// Each user entry must have name, internalname, realName and value, or the whole
				// response is discarded.
				for(int i=0;i<usersArr.length();i++){
					FlowUser user = new FlowUser();
					JSONObject object = usersArr.getJSONObject(i);
					user.setName(object.getString("name"));
					user.setInternalname(object.getString("internalname"));
					user.setRealName(object.getString("realName"));
					user.setValue(object.getString("value"));
					users.add(user);
				}
				param.put("users", users);
			}
			
			return param;
		} catch (JSONException e) {
			Log.e(TAG, "流程处理解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Builds User beans from an optional users array; id, name and actionTitle are each copied
	 * only when present.
	 */
	public static Map<String, Object> parseReturnUser(String jsonStr){
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		
		try {

			Map<String, Object> param = new HashMap<String, Object>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("res")){
				param.put("res", jsonObj.getString("res"));
			}
			if(!jsonObj.isNull("msg")){
				param.put("msg", jsonObj.getString("msg"));
			}
			if(!jsonObj.isNull("users")){
				JSONArray usersArr = jsonObj.getJSONArray("users");
				List<User> users = new ArrayList<User>();
				for(int i=0;i<usersArr.length();i++){
					JSONObject object = usersArr.optJSONObject(i);
					User user = new User();
					if(!object.isNull("id")){
						user.setId(object.getString("id"));
					}
					if(!object.isNull("name")){
						user.setName(object.getString("name"));
					}
					if(!object.isNull("actionTitle")){
						user.setActionTitle(object.getString("actionTitle"));
					}
					users.add(user);
				}
				param.put("users", users);
			}
			
			return param;
			
		} catch (JSONException e) {
			Log.e(TAG, "流程处理解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
		
	}
	
	/**
	 * Reads res, msg, total and a customer list from result.customers into a map.
	 */
	public static Map<String, Object> parseCustomers(String jsonStr) {
		if(jsonStr==null||"".equals(jsonStr)){return null;}
		try {
			Map<String, Object> param = new HashMap<String, Object>();
			JSONObject jsonObj = new JSONObject(jsonStr);
			if(!jsonObj.isNull("res")){
				param.put("res", jsonObj.getString("res"));
			}
			if(!jsonObj.isNull("msg")){
				param.put("msg", jsonObj.getString("msg"));
			}			
			// total is kept as a string, as in parseAttend.
			if(!jsonObj.isNull("total")){
				param.put("total", jsonObj.getString("total"));
			}
			if(!jsonObj.isNull("result")){
				JSONObject resultObj=jsonObj.getJSONObject("result");
				if(!resultObj.isNull("customers")){					
					JSONArray customers = resultObj.getJSONArray("customers");
					List<MailUser> users = new ArrayList<MailUser>();
					for (int i = 0; i < customers.length(); i++) {
						JSONObject object = customers.optJSONObject(i);
						MailUser user = new MailUser();
						// Customer id goes into the bean's name and customer name into realName.
						// Callers read these values under the bean's own field names.
						if(!object.isNull("id")){
							user.name = object.getString("id");
						}
						if(!object.isNull("name")){
							user.realName = object.getString("name");
						}
						users.add(user);
					}
					param.put("users", users);
				}	
			}		
			return param;
		} catch (JSONException e) {
			Log.e(TAG, "流程用户解析异常");
			Log.e(TAG, "exception:" + e.getMessage());
			return null;
		}
	}
		
}
