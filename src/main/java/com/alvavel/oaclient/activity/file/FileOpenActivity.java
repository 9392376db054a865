package com.alvavel.oaclient.activity.file;

/**
 * File type checks used when opening files.
 */
public class FileOpenActivity {

	/** Whether the name ends with one of the suffixes (such as ".pdf"), ignoring case. */
	public static boolean checkEndsWithInStringArray(String checkItsEnd, String[] fileEndings) {
		String name = checkItsEnd.toLowerCase();
		for (String aEnd : fileEndings) {
			if (name.endsWith(aEnd.toLowerCase())) return true;
		}
		return false;
	}
}
