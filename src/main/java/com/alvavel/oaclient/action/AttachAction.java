/*
 * Opens an already downloaded attachment with an outside app. It finds the local copy from the
 * attachment's id and name, then tests the file name against suffix string arrays from resources
 * in a fixed order. The first matching array picks an OpenFiles intent builder, and that intent is
 * started. If no array matches, or starting the activity throws, a short toast is shown. If the
 * local file is absent, nothing happens at all.
 */
package com.alvavel.oaclient.action;

import android.content.Context;
import android.content.Intent;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.file.OpenFiles;
import com.alvavel.bpa.commonutils.others.FileUtils;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.oaclient.activity.file.FileOpenActivity;
import com.alvavel.oaclient.bean.visual.Attachment;

import java.io.File;

public class AttachAction {
	/**
	 * Used for resource lookups, starting the viewer activity and showing toasts.
	 */
	private Context context;

	public AttachAction(Context context) {
		this.context = context;
	}

	/**
	 * Shows no download and no message when the local copy is absent, so the caller must have
	 * downloaded the attachment first.
	 */
	public void showAttach(Attachment attachModel) {
		FileUtils fileUtil = FileUtils.getFileUtil();
		// Id and name are joined by an underscore, so attachments with the same name but different
		// ids get separate files, e.g. id 42 and name a.pdf give 42_a.pdf.
		String uri = "139cloudoa/download/" + attachModel.getId() + "_" + attachModel.getName();
		File file = new File(fileUtil.getFilePath(uri));
		if (file.isFile()) {
			Intent intent = null;
			String fileName = attachModel.getName();
			// names without a dot (or starting with one) fall back to the whole name
			String suffixName = fileName.substring(Math.max(fileName.lastIndexOf(".") - 1, 0), fileName.length());
			// Arrays are tried in this order and the first match wins, so a suffix listed in two
			// arrays opens as the earlier type; packSuffix and apkSuffix both lead to the APK
			// intent.
			if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.imageSuffix))) {
				intent = OpenFiles.getImageFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(
					suffixName, context.getResources().getStringArray(R.array.webSuffix))) {
				intent = OpenFiles.getHtmlFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(
					suffixName, context.getResources().getStringArray(R.array.packSuffix))) {
				intent = OpenFiles.getApkFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(
					suffixName, context.getResources().getStringArray(R.array.audioSuffix))) {
				intent = OpenFiles.getAudioFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(
					suffixName, context.getResources().getStringArray(R.array.videoSuffix))) {
				intent = OpenFiles.getVideoFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.textSuffix))) {
				intent = OpenFiles.getTextFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.pdfSuffix))) {
				intent = OpenFiles.getPdfFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.wordSuffix))) {
				intent = OpenFiles.getWordFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.excelSuffix))) {
				intent = OpenFiles.getExcelFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.pptSuffix))) {
				intent = OpenFiles.getPPTFileIntent(file);
			} else if (FileOpenActivity.checkEndsWithInStringArray(suffixName, context.getResources().getStringArray(R.array.apkSuffix))) {
				intent = OpenFiles.getApkFileIntent(file);
			}
			// startActivity throws when no installed app can handle the intent, so the catch shows
			// the same toast as the no-match case.
			try {
				if (intent != null) {
					context.startActivity(intent);
				} else {
					ToastUtil.showShortMessage(context, context.getResources().getString(R.string.unopen_install_soft));
				}
			} catch (Exception e) {
				ToastUtil.showShortMessage(context, context.getResources().getString(R.string.unopen_install_soft));
			}
		}

	}
}
