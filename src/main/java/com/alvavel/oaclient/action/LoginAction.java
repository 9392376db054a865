/*
 * Handles login-related server calls and the stored session. It parses a login reply into
 * SharedPreferencesUtil, registers and clears this device's push token with the server, and
 * refreshes the paid-license flag. Each request goes through HttpUtil.post to the base URL from
 * MethodUtil.readWebUrl plus a Constant path, and its callbacks only touch preferences, toasts or
 * the app exit. getLoginInfo is the entry after a login reply and calls registerXGPush when the
 * user accepts push. unRegisterXGPush leads to clearClientAndToken, which needs the public token
 * field set beforehand.
 */
package com.alvavel.oaclient.action;

import android.content.Context;

import com.hantian2018.hantianapp.PhoneBrand;
import com.hantian2018.hantianapp.R;
import com.hantian2018.hantianapp.push.NotificationCenter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.commonutils.others.StrUtil;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.bpa.network.HttpUtil;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.activity.reglogin.SplashActivity;
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.base.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAction {
    private Context context;
    /**
     * Read when clearing the push token; unRegisterJPush sends nothing while it is null or empty,
     * and this class does not assign it itself.
     */
    public String token;
    /**
     * Holds the stored session: account, password, skey, enterprise number, photo limits and
     * flags.
     */
    private SharedPreferencesUtil spUtil;
    private ApplicationAction applicationAction;

    /**
     * Builds its own SharedPreferencesUtil on the given context, which also serves for toasts,
     * resources and the base URL.
     */
    public LoginAction(Context context) {
        this.context = context;
        spUtil = new SharedPreferencesUtil(this.context);
    }

    /***
     * 注册push
     *
     * @param userName
     */
    public void registerXGPush(String userName) {
        // Nothing is sent until NotificationCenter reports a successful registration, so calling
        // this earlier does nothing and gives no message.
        if (NotificationCenter.isRegisterSuccess()) {
            String token = NotificationCenter.getClientToken();
            String phoneBrand = PhoneBrand.getInstance().getBrand().toString();
            setClientAndToken(userName, token, phoneBrand);
        }
    }

    /**
     * Registers the push token with the server under the user name, with client fixed to "1" and
     * the phone brand; the reply changes no local state.
     */
    public void setClientAndToken(String userName, String token, String phoneBrand) {
        RequestParams params = new RequestParams();
        params.put("name", userName);
        params.put("client", "1");
        params.put("token", token);
        params.put("brand", phoneBrand);
        String url = MethodUtil.readWebUrl(context) + Constant.SET_CLIENT_AND_TOKEN;
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    int res = jo.getInt("res");
                    if (res == 0) {
                        JSONObject jsonObject = jo.getJSONObject("result");
                        // The code is read but not used, so a reply only has an effect when result
                        // or returnCode is missing, which throws and is logged.
                        jsonObject.getInt("returnCode");
                    }

                } catch (JSONException e) {
                    MyLogger.getLog(SplashActivity.class.getName()).e(e.getMessage());
                }
                super.onSuccess(json);
            }

            @Override
            public void onFailure(Throwable error) {
                // Only network or HTTP failures reach here; they show a toast and the request is
                // not retried.
                ToastUtil.showShortMessage(context, context.getResources().getString(R.string.request_failure));
                super.onFailure(error);
            }

        });
    }

    public void registryJPush(String userName) {
    }

    /**
     * 登录成功的动作
     *
     * @param jsonStr 返回字符串
     * @param pwd     密码
     * @param userNum 账号
     */
    public int getLoginInfo(String jsonStr, String pwd, String userNum) {
        // Stays -1 when the reply cannot be parsed, lacks res or msg, or has res other than 0;
        // otherwise the result's returnCode is returned.
        int returnCode = -1;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int res = jsonObject.getInt("res");
            String msg = jsonObject.getString("msg");
            if (res == 0) {
                JSONObject datas = jsonObject.getJSONObject("result");
                // Set before the other fields are read, so if a later read throws, the method
                // still returns the server's code even though the session may be only partly
                // stored.
                returnCode = datas.getInt("returnCode");
                if (returnCode == BaseActivity.RETURNCODE_SUCCESS) {
                    // The license flag is only updated when liscenseType is present and not null;
                    // BIZ or OEM mean a paid license, and any other value clears it.
                    if (!datas.isNull("liscenseType")) {
                        String liscense = StrUtil.getNullStr(datas.getString("liscenseType"));
                        if (liscense.equals(Constant.TYPE_BIZ) || liscense.equals(Constant.TYPE_OEM)) {
                            spUtil.setIsChargeLiscense(true);
                        } else {
                            spUtil.setIsChargeLiscense(false);
                        }
                    }
                    // 获得企业代号
                    String skey = datas.getString("skey");
                    String enterpriseNum = datas.getString("enterpriseNum");
                    if (!datas.isNull("hasMobile")) {
                        datas.getInt("hasMobile");
                    }
                    spUtil.setEnterpriseNum(enterpriseNum);
                    spUtil.setSkey(skey);
                    spUtil.setPwd(pwd);
                    spUtil.setAccount(userNum);
                    // photoQuality is only read when photoMaxSize is present and is then required;
                    // if it is missing, photoMaxSize is stored but push registration and the
                    // first-login flag are skipped.
                    if (datas.has("photoMaxSize")) {
                        spUtil.setPhotoMaxSize(datas.getInt("photoMaxSize"));
                        spUtil.setPhotoQuality(datas.getInt("photoQuality"));
                    }
                    if (spUtil.getIsAcceptPush()) {
                        registerXGPush(userNum);
                    }
                    // Cleared last, so any exception above leaves the first-login state as it was.
                    spUtil.setIsFirstLogin(false);
                } else {
                    // Server-side refusals show the server's msg text; parse failures show nothing
                    // and are only logged.
                    ToastUtil.showShortMessage(context, msg);
                }
            } else {
                ToastUtil.showShortMessage(context, msg);
            }
        } catch (JSONException e) {
            MyLogger.getLog(LoginAction.class.getName()).e(e.getMessage());
        }
        return returnCode;
    }

    /***
     * 解除推送注册
     */
    public void unRegisterXGPush(boolean flag) {
        // flag is passed straight through and decides whether the app exits after the token is
        // cleared.
        unRegisterJPush(flag);
    }


    /***
     * 清除token
     */
    public void clearClientAndToken(boolean flag) {
        // Sends only the token; when flag is set, a reply with res 0 removes this context from
        // MyApplication's list and exits the app.
        RequestParams params = new RequestParams();
        params.put("token", token);
        String url = MethodUtil.readWebUrl(context) + Constant.CLEAR_TOKEN;
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    int res = jo.getInt("res");
                    if (res == 0) {
                        JSONObject jsonObject = jo.getJSONObject("result");
                        // If returnCode is missing, the JSONException skips the exit below, so the
                        // app stays open.
                        jsonObject.getInt("returnCode");
                        if (flag) {
                            MyApplication.getInstance().mList.remove(context);
                            MyApplication.getInstance().exit();
                        }
                    }
                } catch (JSONException e) {
                    MyLogger.getLog(SplashActivity.class.getName()).e(e.getMessage());
                }
                super.onSuccess(json);
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed request never exits the app, even when flag is true.
                ToastUtil.showShortMessage(context, context.getResources().getString(R.string.request_failure));
                super.onFailure(error);
            }

        });
    }

    /***
     * 解除注册
     */
    public void unRegisterJPush(boolean flag) {
        // With no token there is no request, so a caller relying on flag to exit gets no exit.
        if (token != null && !token.equals("")) {
            clearClientAndToken(flag);
        }
    }

    /**
     * 获取服务器授权类型
     *
     */
    public void LiscenseByType() {
        // Sends no parameters; the license type comes back in result.data.
        RequestParams params = new RequestParams();
        String url = MethodUtil.readWebUrl(context) + Constant.LISCENSE_BY_TYPE;
        HttpUtil.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jo = new JSONObject(json);
                    int res = jo.getInt("res");
                    if (res == 0) {
                        JSONObject jsonObject = jo.getJSONObject("result");
                        int returnCode = jsonObject.getInt("returnCode");
                        // On any other returnCode, or res other than 0, the stored license flag
                        // keeps its previous value.
                        if (returnCode == BaseActivity.RETURNCODE_SUCCESS) {
                            String liscense = StrUtil.getNullStr(jsonObject.getString("data"));
                            if (liscense.equals(Constant.TYPE_BIZ) || liscense.equals(Constant.TYPE_OEM)) {
                                spUtil.setIsChargeLiscense(true);
                            } else {
                                spUtil.setIsChargeLiscense(false);
                            }
                        }
                    }
                } catch (JSONException e) {
                    MyLogger.getLog(SplashActivity.class.getName()).e(e.getMessage());
                }
                super.onSuccess(json);
            }

            @Override
            public void onFailure(Throwable error) {
                ToastUtil.showShortMessage(context, context.getResources().getString(R.string.request_failure));
                super.onFailure(error);
            }

        });
    }
}
