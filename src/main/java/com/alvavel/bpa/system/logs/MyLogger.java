/*
 * Each getLog or getLogger call makes a new logger bound to a tag. e() turns any message, null
 * included, into text through String.valueOf.
 */
package com.alvavel.bpa.system.logs;

import android.util.Log;

/**
 * Error log under a name, written to android.util.Log.
 */
public class MyLogger {
	private String tag;

	private MyLogger(String tag) {
		this.tag = tag;
	}

	public static MyLogger getLog(String name) {
		return new MyLogger(name);
	}

	public static MyLogger getLogger(String name) {
		return getLog(name);
	}

	public void e(Object msg) {
		Log.e(tag, String.valueOf(msg));
	}

	public void e(Object msg, Throwable t) {
		Log.e(tag, String.valueOf(msg), t);
	}
}
