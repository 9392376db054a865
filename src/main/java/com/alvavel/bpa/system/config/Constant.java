package com.alvavel.bpa.system.config;

/**
 * Server paths, appended to the server URL setting (MethodUtil.readWebUrl), and shared codes.
 */
public class Constant {
	/** 注册状态 name: the phone number */
	public static final String CHECK_REGIST_STATUS = "/public/android/i/checkRegistStatus";
	/** 登录 name, password, deviceId, client */
	public static final String PASS_AND_LOGIN = "/public/android/i/login";
	/** 注册 userName, tel, password */
	public static final String REGIST = "/public/android/i/regist";
	/** 注册审批 skey, userName, pass (true or false) */
	public static final String REGIST_APPROVE = "/public/android/i/registApprove";
	/** 推送 name, client, token, brand */
	public static final String SET_CLIENT_AND_TOKEN = "/public/android/i/setClientAndToken";
	/** 清除推送 token */
	public static final String CLEAR_TOKEN = "/public/android/i/clearToken";
	/** 授权类型 */
	public static final String LISCENSE_BY_TYPE = "/public/android/i/getLiscenseType";
	/** 通知详情 skey, id */
	public static final String NOTICE_DETAIL = "/public/android/notice/getDetail";
	/** 邮件详情 skey, id, isSys */
	public static final String MAIL_DETAIL = "/public/android/mail/getDetail";
	/** 模块图标 */
	public static final String MODULE_ICON = "/images/team.png";

	/** Licence types that count as charged. */
	public static final String TYPE_BIZ = "BIZ";
	public static final String TYPE_OEM = "OEM";

	/** HttpFileDownTool's messages */
	public static final int DOWNLOAD_FILE_ERROR = 0x101;
	public static final int DOWNLOAD_FILE_SUCESS = 0x102;
}
