/*
 * Sends a blocking form-encoded POST and returns the response body as a string, or null. The
 * address is the server address stored for the request's context joined with its relative URL.
 * Each call builds its own DefaultHttpClient with an 8 s connect timeout and a 10 s read timeout,
 * and shuts it down in a finally block. Because the method is static synchronized, calls from all
 * threads run one at a time.
 */
package com.alvavel.bpa.network;

import android.util.Log;

import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.oaclient.bean.RequestVo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class NetUtil {
	private static final String TAG = "NetUtil";
	public synchronized static String post(RequestVo requestVo) {
		DefaultHttpClient client = new DefaultHttpClient();
		String webAddr = MethodUtil.readWebUrl(requestVo.context);
		// Plain concatenation, so the stored address and requestUrl must agree on the slash
		// between them.
		String requestPath = webAddr + requestVo.requestUrl;
		Log.i(TAG, requestPath + "");
		HttpPost httpPost;
		try {
			httpPost = new HttpPost(requestPath);
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "uri is invalid.");
			return null;
		}
		BasicHttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 8000);
		HttpConnectionParams.setSoTimeout(httpParams, 10000);
		httpPost.setParams(httpParams);
		try {
			if (null != requestVo.requestDataMap) {
				HashMap<String, String> requestDataMap = requestVo.requestDataMap;
				ArrayList<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
				// HashMap iteration order is unspecified, so the field order in the body may vary
				// between runs.
				for(Map.Entry<String, String> entry:requestDataMap.entrySet()){
					nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
				}
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			}
			HttpResponse httpResp = client.execute(httpPost);
			if (httpResp == null) {
				Log.e(TAG, "http response result null");
				return null;
			}
			// Only status 200 yields a body; any other status is logged and falls through to the
			// final null.
			if (httpResp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				try {
					String strResult = EntityUtils.toString(
							httpResp.getEntity(), "utf-8");
					Log.e(TAG, "result" + strResult);
					return strResult;
				} catch (OutOfMemoryError e) {
					Log.e(TAG, "OutOfMemoryError:"+e.getMessage());
					return null;
				}
			} else {
				Log.e(TAG, "statusCode="
						+ httpResp.getStatusLine().getStatusCode());
			}
		} catch (ConnectTimeoutException e) {
			Log.e(TAG, "Connect Timeout Exception:"+e.getMessage());
		} catch (ClientProtocolException e) {
			Log.e(TAG, "Client Protocol Exception:"+e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, "IOException:"+e.getMessage());
		} catch (Exception e) {
			Log.e(TAG, "exception :"+e.getMessage());
		} finally {
			// each post has its own client, so its connections end with it
			client.getConnectionManager().shutdown();
		}
		return null;
	}
}
