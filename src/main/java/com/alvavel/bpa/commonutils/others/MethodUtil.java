package com.alvavel.bpa.commonutils.others;

import android.content.Context;

/**
 * Reads the server settings the requests are built on.
 */
public class MethodUtil {

	/** The server URL setting. */
	public static String readWebUrl(Context context) {
		return new SharedPreferencesUtil(context).getServerUrl();
	}

	/** The session key issued at login. */
	public static String readSkey(Context context) {
		return new SharedPreferencesUtil(context).getSkey();
	}
}
