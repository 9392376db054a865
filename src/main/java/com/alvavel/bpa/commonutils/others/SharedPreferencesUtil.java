/*
 * Stores login and app settings in the private preferences file "login_user_info". The constructor
 * opens the file and keeps one Editor, and every setter puts its value and commits at once, so the
 * write has finished when the setter returns. Getters supply defaults for unset keys: true for
 * push, first login, first entry and remember-password; 1 for hasMobile; -1 for the photo values;
 * an empty string for text. setParams and getParams offer the same storage for any key, picking
 * the typed call from the value's class.
 */
package com.alvavel.bpa.commonutils.others;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 这是关于程序共享到后台SharedPreferences存值和取值的重要东西
 * 
 */
public class SharedPreferencesUtil {
	private SharedPreferences sp;
	/**
	 * The one editor serves all writes. Because commit follows each put, edits never wait between
	 * calls.
	 */
	private SharedPreferences.Editor editor;
	private Context context;

	public SharedPreferencesUtil(Context context) {
		this.context = context;
		this.sp = this.context.getSharedPreferences("login_user_info",	Context.MODE_PRIVATE);
		this.editor = this.sp.edit();
	}

	public void setIsChargeLiscense(boolean isChargeLiscense) {
		this.editor.putBoolean("isChargeLiscense", isChargeLiscense);
		// commit writes synchronously and returns whether it succeeded; this setter and the others
		// drop that result.
		this.editor.commit();
	}

	public boolean isChargeLiscense() {
		return this.sp.getBoolean("isChargeLiscense", false);
	}
	
	public void setIsAcceptPush(boolean isAcceptPush) {
		this.editor.putBoolean("isAcceptPush", isAcceptPush);
		this.editor.commit();
	}

	public boolean getIsAcceptPush() {
		return this.sp.getBoolean("isAcceptPush", true);//默认有消息就通知
	}
	
	public void setShareIds(String shareIds) {
		this.editor.putString("shareIds", shareIds);
		this.editor.commit();
	}

	public String getShareIds() {
		return this.sp.getString("shareIds", "");
	}
	
	public void setHasMobile(int hasMobile) {
		this.editor.putInt("hasMobile", hasMobile);
		this.editor.commit();
	}

	public int getHasMobile() {
		return this.sp.getInt("hasMobile", 1);
	}
	
	public void setEnterpriseNum(String enterpriseNum) {
		this.editor.putString("enterpriseNum", enterpriseNum);
		this.editor.commit();
	}

	public String getEnterpriseNum() {
		return this.sp.getString("enterpriseNum", "");
	}
	
	public void setAccount(String account) {
		this.editor.putString("account", account);
		this.editor.commit();
	}

	public String getAccount() {
		return this.sp.getString("account", "");
	}
	
	public void setUserName(String userName) {
		this.editor.putString("userName", userName);
		this.editor.commit();
	}

	public String getUserName() {
		return this.sp.getString("userName", "");
	}
	
	public void setPhotoMaxSize(int photoMaxSize) {
		this.editor.putInt("photoMaxSize", photoMaxSize);
		this.editor.commit();
	}

	public int getPhotoMaxSize() {
		return this.sp.getInt("photoMaxSize", -1);
	}
	
	public void setPhotoQuality(int photoQuality) {
		this.editor.putInt("photoQuality", photoQuality);
		this.editor.commit();
	}

	public int getPhotoQuality() {
		return this.sp.getInt("photoQuality", -1);
	}
	
	public void setTel(String tel){
		this.editor.putString("tel", tel);
		this.editor.commit();
	}
	
	public String getTel(){
		return this.sp.getString("tel", "");
	}
	
	public void setPwd(String pwd){
		this.editor.putString("pwd", pwd);
		this.editor.commit();
	}
	
	public String getPwd(){
		return this.sp.getString("pwd", "");
	}
	
	public String getSkey() {
		return this.sp.getString("skey", "");
	}

	public void setSkey(String skey) {
		this.editor.putString("skey", skey);
		this.editor.commit();
	}
	
	public boolean getIsFirstLogin(){
		return this.sp.getBoolean("isFirstLogin", true);
	}
	
	public void setIsFirstLogin(boolean isFirstLogin){
		this.editor.putBoolean("isFirstLogin", isFirstLogin);
		this.editor.commit();
	}
	
	public boolean getIsFirstIn(){
		return this.sp.getBoolean("isFirstIn", true);
	}
	
	public void setIsFirstIn(boolean isFirstIn){
		this.editor.putBoolean("isFirstIn", isFirstIn);
		this.editor.commit();
	}
	
	public boolean getIsRememberPwd(){
		return this.sp.getBoolean("isRememberPwd", true);
	}
	
	public void setIsRememberPwd(boolean isRememberPwd){
		this.editor.putBoolean("isRememberPwd", isRememberPwd);
		this.editor.commit();
	}
	
	public void setServerUrl(String serverUrl){
		this.editor.putString("serverUrl", serverUrl);
		this.editor.commit();
	}
	
	// 默认值取自清单文件meta-data中的serverUrl
	public String getServerUrl(){
		// A value saved with setServerUrl wins. Otherwise the default is the "serverUrl" entry of
		// the manifest meta-data, which is read only when the context is an Activity, so other
		// contexts get an empty string.
		String serverUrl = "";
		try{
		       Activity activity = null;
		       if(this.context instanceof Activity){
		              activity = (Activity) this.context;
		              ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
		              serverUrl = appInfo.metaData.getString("serverUrl");
		       } 
		       }catch(PackageManager.NameNotFoundException e){
			 // If the package is not found, the default stays empty.
			 e.printStackTrace();
		 }
		return this.sp.getString("serverUrl", serverUrl);
	}
	
	/**
	 * 存值
	 * @param key
	 * @param value
	 */
	public void setParams(String key, Object value) {
		// 拿到传入参数的类型
		String type = value.getClass().getSimpleName();
		// The simple class name picks the typed put, so an Integer goes to putInt. value must be
		// non-null because getClass is called on it. Any other type, such as Double, is skipped,
		// yet commit still runs.
		if ("String".equals(type)) {
			editor.putString(key, (String) value);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) value);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) value);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) value);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) value);
		}
		editor.commit();
		return;
	}

	/**
	 * defValue decides both the type read and the default, so it must be non-null:
	 * getParams("count", 0) reads an int. If the key holds another type, SharedPreferences throws
	 * ClassCastException. A default of an unsupported type returns null.
	 */
	public Object getParams(String key, Object defValue) {
		String type = defValue.getClass().getSimpleName();
		if ("String".equals(type)) {
			return sp.getString(key, (String) defValue);
		}
		if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defValue);
		}
		if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defValue);
		}
		if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defValue);
		}
		if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defValue);
		}
		return null;
	}

}
