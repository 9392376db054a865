package com.alvavel.bpa.commonutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvavel.bpa.commonutils.others.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Photos for page uploads: the camera and gallery intents, and the file each gives.
 */
public class ImageUtil {
	private static final String EXTRA_PATH = "image_path";

	/** The picture folder. */
	public static String getDirPath() {
		return FileUtils.getFileUtil().getFilePath("139cloudoa/images/");
	}

	/** A camera intent that writes a full-size photo to a new file in the picture folder. */
	public static Intent takeBigPicture() {
		File file = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		intent.putExtra(EXTRA_PATH, file.getAbsolutePath());
		return intent;
	}

	/** A gallery pick of one image. */
	public static Intent choosePicture() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		return intent;
	}

	/**
	 * The path of the photo taken with sourceIntent, or of the picked one in data (a content
	 * image is copied into the picture folder); null when there is none.
	 */
	public static String retrievePath(Context context, Intent sourceIntent, Intent data) {
		if (sourceIntent.hasExtra(EXTRA_PATH)) return sourceIntent.getStringExtra(EXTRA_PATH);
		Uri uri = data == null ? null : data.getData();
		if (uri == null) return null;
		if ("file".equals(uri.getScheme())) return uri.getPath();
		File file = new File(getDirPath(), System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(uri);
			if (in == null) return null;
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
			return file.getAbsolutePath();
		} catch (IOException e) {
			return null;
		} finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
