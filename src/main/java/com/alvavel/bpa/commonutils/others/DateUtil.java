/*
 * Formats the current time with a caller's pattern, such as "yyyy-MM-dd".
 */
package com.alvavel.bpa.commonutils.others;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	public static String getCurrentDate(String pattern) {
		return new SimpleDateFormat(pattern).format(new Date());
	}
}
