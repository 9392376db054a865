/*
 * Groups a request URL, its string parameter map and an Android Context as public fields with no
 * accessors.
 */
package com.alvavel.oaclient.bean;

import android.content.Context;

import java.util.HashMap;

public class RequestVo {
    public Context context;
    public HashMap<String, String> requestDataMap;
    public String requestUrl;
}
