/*
 * Streams an HTTP resource into a file under the external storage root and returns that file. Both
 * downfile overloads open the connection, copy in 1024-byte chunks and close output, input and
 * connection in a finally block. The first also drives a progress dialog and accepts a relative
 * path; when none is given, getFileName supplies the name from the URL's last segment.
 */
package com.alvavel.bpa.network;

import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFile {
	public static File downfile(String url, ProgressDialog progressDialog,
			String path) throws Exception {
		HttpURLConnection urlcon = (HttpURLConnection) new URL(url)
				.openConnection();
		FileOutputStream out = null;
		InputStream in = null;
		try {
			// The dialog's max is the Content-Length, so setting the running byte count as
			// progress below fills the bar as bytes arrive.
			progressDialog.setMax(urlcon.getContentLength());
			in = urlcon.getInputStream();
			if (path == null) {
				path = getFileName(url);				
			}
			File file = new File(Environment.getExternalStorageDirectory(), path);
			out = new FileOutputStream(file);
			byte[] bytes = new byte[1024];
			int count = 0;
			int len = -1;
			while ((len = in.read(bytes)) != -1) {
				out.write(bytes, 0, len);
				count += len;
				progressDialog.setProgress(count);
			}
			out.flush();
			progressDialog.dismiss();
			return file;
		} finally {
			if (out != null) out.close();
			if (in != null) in.close();
			urlcon.disconnect();
		}
	}

	public static File downfile(String url) throws Exception {
		HttpURLConnection urlcon = (HttpURLConnection) new URL(url)
				.openConnection();
		FileOutputStream out = null;
		InputStream in = null;
		try {
			in = urlcon.getInputStream();
			File file = new File(Environment.getExternalStorageDirectory(),
					getFileName(url));
			out = new FileOutputStream(file);
			byte[] bytes = new byte[1024];
			int len = -1;
			while ((len = in.read(bytes)) != -1) {
				out.write(bytes, 0, len);
			}
			out.flush();
			return file;
		} finally {
			if (out != null) out.close();
			if (in != null) in.close();
			urlcon.disconnect();
		}
	}

	public static String getFileName(String url) {
		return url.substring(url.lastIndexOf("/") + 1, url.length());
	}
}
