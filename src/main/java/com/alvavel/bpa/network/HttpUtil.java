/*
 * Routes requests through one process-wide AsyncHttpClient, whose 30 s timeout is set in the
 * static initializer before any request can use it. The overloads pass straight to the client. The
 * JSON get and the post catch an invalid URL and turn it into failure and finish callbacks on the
 * handler.
 */
package com.alvavel.bpa.network;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public class HttpUtil {
	private static AsyncHttpClient client = new AsyncHttpClient();
	static {
		client.setTimeout(30000);
	}

	public static void get(String urlString,
			AsyncHttpResponseHandler asyncHttpResponseHandler) {
		client.get(urlString, asyncHttpResponseHandler);
	}

	public static void get(String url, RequestParams params,
			AsyncHttpResponseHandler asyncHttpResponseHandler) {
		client.get(url, params, asyncHttpResponseHandler);
	}

	public static void get(String urlString, JsonHttpResponseHandler rseponse) {
		client.get(urlString, rseponse);
	}

	public static void get(String url, RequestParams params,
			JsonHttpResponseHandler responseHandler) {
		try{
			client.get(url, params, responseHandler);
		} catch (IllegalArgumentException e) {
			Log.e("NetUtil", "uri is invalid.");
			// Status 0 with no headers or body marks that no request was sent. Sending finish as
			// well lets callers that wait for onFinish end their work.
			responseHandler.sendFailureMessage(0, null, null, e);
			responseHandler.sendFinishMessage();
		}
	}

	public static void post(String url, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		try{
			client.post(url, params, responseHandler);
		} catch (IllegalArgumentException e) {
			Log.e("NetUtil", "uri is invalid.");
			responseHandler.sendFailureMessage(0, null, null, e);
			responseHandler.sendFinishMessage();
		}
	}
	
	public static void get(String url, BinaryHttpResponseHandler binaryHttpResponseHandler){
		client.get(url, binaryHttpResponseHandler);
	}
	
	/**
	 * Returns the shared client itself, so changes made to it affect every request sent through
	 * this class.
	 */
	public static AsyncHttpClient getClient() {
		return client;
	}
}
