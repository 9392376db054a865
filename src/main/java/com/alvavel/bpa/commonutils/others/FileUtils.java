package com.alvavel.bpa.commonutils.others;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files under external storage, named by paths relative to it.
 */
public class FileUtils {
	private static FileUtils fileUtil;

	public static FileUtils getFileUtil() {
		if (fileUtil == null) {
			fileUtil = new FileUtils();
		}
		return fileUtil;
	}

	/** The absolute path of a relative one, with or without a leading "/". */
	public String getFilePath(String relativePath) {
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		return relativePath.startsWith("/") ? root + relativePath : root + "/" + relativePath;
	}

	public boolean isFileExists(String relativePath) {
		return new File(getFilePath(relativePath)).exists();
	}

	/** Creates the file and its folders. */
	public File createFile(String relativePath) throws IOException {
		File file = new File(getFilePath(relativePath));
		file.getParentFile().mkdirs();
		file.createNewFile();
		return file;
	}
}
