/*
 * Turns null into an empty string for text shown in views.
 */
package com.alvavel.bpa.commonutils.others;

public class StrUtil {

	/** null gives "" */
	public static String getNullStr(String str) {
		return str == null ? "" : str;
	}
}
