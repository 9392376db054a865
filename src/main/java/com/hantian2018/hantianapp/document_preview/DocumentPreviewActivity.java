package com.hantian2018.hantianapp.document_preview;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.FileUtils;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.bpa.network.HttpFileDownTool;
import com.alvavel.bpa.system.config.Constant;
import com.alvavel.oaclient.action.AttachAction;
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.bean.visual.Attachment;

import java.io.File;

/**
 * Downloads the document at the "url" extra into the attachment folder and opens it with the
 * app for its "suffix" (such as "pdf" or ".pdf").
 */
public class DocumentPreviewActivity extends BaseActivity {
	private static final String DOWNLOAD_DIR = "139cloudoa/download/";
	private Attachment attachment;
	private ProgressDialog progressDialog;

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			String path = DOWNLOAD_DIR + attachment.getId() + "_" + attachment.getName();
			// The download tool also reports success after some failures, so the file decides.
			if (msg.what == Constant.DOWNLOAD_FILE_SUCESS && FileUtils.getFileUtil().isFileExists(path)) {
				new AttachAction(DocumentPreviewActivity.this).showAttach(attachment);
			} else {
				ToastUtil.showShortMessage(DocumentPreviewActivity.this, getString(R.string.request_failure));
			}
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("url");
		String suffix = getIntent().getStringExtra("suffix");
		if (!suffix.startsWith(".")) suffix = "." + suffix;
		String name = Uri.parse(url).getLastPathSegment();
		if (name == null) name = "document";
		if (!name.toLowerCase().endsWith(suffix.toLowerCase())) name = name + suffix;

		attachment = new Attachment();
		// The same address always goes to the same file.
		attachment.setId(Integer.toHexString(url.hashCode()));
		attachment.setName(name);
		attachment.setUrl(url);

		String dir = FileUtils.getFileUtil().getFilePath(DOWNLOAD_DIR);
		new File(dir).mkdirs();
		progressDialog = ProgressDialog.show(this, null, "正在下载...");
		new HttpFileDownTool(url, dir, attachment.getId() + "_" + name, handler).start();
	}
}
