/*
 * Downloads a URL on its own thread, stores it in a directory under a temporary timestamp name,
 * then renames it to the requested name and reports the outcome to a Handler. run calls downFile,
 * which gets a stream from getInputStreamFromUrl, copies it with write2SDCARDFromInputSteam,
 * checks that the final path stays in the directory, and renames. Every failure sends
 * DOWNLOAD_FILE_ERROR and success sends DOWNLOAD_FILE_SUCESS. The optional ProgressDialog gets its
 * max when the connection opens, advances during the copy and is dismissed when the copy ends.
 */
package com.alvavel.bpa.network;

import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.alvavel.bpa.system.config.Constant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpFileDownTool extends Thread {
	/**
	 * dirName is joined to file names by plain concatenation, so it must end with a separator.
	 */
	String urlStr, dirName;
	private String orgName;
	private ProgressDialog progressDlg;
	private Handler myHandler;
	private static final String TAG = "File Download";

	public HttpFileDownTool(String urlStr, String dirName, String orgName,
			Handler handler) {
		this.urlStr = urlStr;
		this.dirName = dirName;
		this.orgName = orgName;
		myHandler = handler;
		Log.e(TAG, "down load url:" + urlStr);
		Log.e(TAG, "down load path:" + dirName);
	}

	public HttpFileDownTool(String urlStr, String dirName, String orgName,
			Handler handler, ProgressDialog pd) {
		this.urlStr = urlStr;
		this.dirName = dirName;
		this.orgName = orgName;
		myHandler = handler;
		this.progressDlg = pd;
		Log.e(TAG, "down load url:" + urlStr);
		Log.e(TAG, "down load path:" + dirName);
	}

	@Override
	public void run() {
		downFile(urlStr, dirName);
	}

	/**
	 * Returns 0 on success and -1 on failure, but run ignores the return value, so the Handler
	 * message is the result callers see.
	 */
	private int downFile(String url, String dir_name) {
		try {
			String fileName = "" + System.currentTimeMillis();
			String path = dirName + fileName;
			Log.e("file down", "file name:" + fileName);
			Log.e("file down", "file path:" + path);

			File f = new File(fileName);
			if (f.exists())
				f.delete();
			InputStream input = getInputStreamFromUrl(url);
			if (input == null) {
				myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_ERROR);
				return -1;
			}
			File result = write2SDCARDFromInputSteam(path, fileName, input);
			if (result == null) {
				myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_ERROR);
				return -1;
			}
			// The temp file's parent is the download directory. An orgName such as "../x.apk"
			// canonicalizes outside it and is refused, and the temp file is removed.
			File target = new File(dirName + orgName);
			if (!isInsideDir(result.getAbsoluteFile().getParentFile(), target)) {
				result.delete();
				myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_ERROR);
				return -1;
			}
			// renameTo reports failure by returning false rather than throwing, so the temp file
			// is removed here.
			if (!result.renameTo(target)) {
				result.delete();
				myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_ERROR);
				return -1;
			}
			Log.e(TAG, "file rename ");
		} catch (Exception e) {
			Log.e(TAG, "Exception:" + e.getMessage());
			myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_ERROR);
			return -1;
		}
		myHandler.sendEmptyMessage(Constant.DOWNLOAD_FILE_SUCESS);
		return 0;
	}

	private static boolean isInsideDir(File base, File target)
			throws IOException {
		String basePath = base.getCanonicalPath();
		// Appending the separator stops a sibling such as "/sdcard/dl2" from matching the base
		// "/sdcard/dl" as a prefix.
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return target.getCanonicalPath().startsWith(basePath);
	}

	/**
	 * Returns the written file, or null if it could not be opened or a read or write failed. The
	 * streams are closed and the dialog dismissed in the finally block.
	 */
	public File write2SDCARDFromInputSteam(String path, String fileName,
			InputStream input) {
		File file = null;
		OutputStream output = null;
		try {
			file = new File(path);
			output = new FileOutputStream(file);
			byte buffer[] = new byte[4096];
			int total = 0, len = -1;
			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
				if (progressDlg != null) {
					total += len;
					progressDlg.setProgress(total);
				}
			}
			output.flush();
		} catch (FileNotFoundException e) {
			Log.e(TAG, "file not found exception:" + e.getMessage());
			file = null;
		} catch (IOException e) {
			Log.e(TAG, "io exception:" + e.getMessage());
			// A partial file is no download.
			file.delete();
			file = null;
		} finally {
			try {
				if (progressDlg != null)
					progressDlg.dismiss();
				if (output != null)
					output.close();
				input.close();
			} catch (IOException e) {
				Log.e(TAG, "finally io exception:" + e.getMessage());
			}
		}
		return file;
	}

	public InputStream getInputStreamFromUrl(String urlString) {
		HttpURLConnection urlCon = null;
		InputStream in;
		try {
			URL url = new URL(urlString);
			Log.e(TAG, "http url:" + urlString);
			urlCon = (HttpURLConnection) url.openConnection();
			urlCon.setConnectTimeout(5000);
			urlCon.setRequestMethod("POST");
			urlCon.setRequestProperty("Referer", url.toString());
			urlCon.setRequestProperty("Charset", "UTF-8");
			if (progressDlg != null) {
				int max = urlCon.getContentLength();
				progressDlg.setMax(max);
			}
			// getContentLength has already sent the request, so connection errors surface as
			// IOException and make this method return null.
			printResponseHeader(urlCon);
			in = urlCon.getInputStream();
		} catch (MalformedURLException e) {
			Log.e(TAG, "MalformedURLException:" + e.getMessage());
			in = null;
		} catch (IOException e) {
			Log.e(TAG, "IOException:" + e.getMessage());
			in = null;
		}
		return in;
	}

	public static void printResponseHeader(HttpURLConnection http) {
		Map<String, String> header = getHttpResponseHeader(http);
		for (Map.Entry<String, String> entry : header.entrySet()) {
			String key = entry.getKey() != null ? entry.getKey() + ":" : "";
			Log.e(TAG, key + entry.getValue());
		}
	}

	public static Map<String, String> getHttpResponseHeader(
			HttpURLConnection http) {
		Map<String, String> header = new LinkedHashMap<String, String>();
		// Index 0 is the status line, whose key is null, and the loop stops at the first index
		// with no value. A repeated header name keeps its first position but takes the last value.
		for (int i = 0;; i++) {
			String value = http.getHeaderField(i);
			if (value == null)
				break;
			header.put(http.getHeaderFieldKey(i), value);
		}
		return header;
	}
}
