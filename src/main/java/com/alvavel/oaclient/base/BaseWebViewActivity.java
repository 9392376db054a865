/*
 * Sets up a WebView page for subclasses and connects it to native photo picking, document preview
 * and back navigation. Subclasses supply the layout, the WebView and TopBar ids, and the start
 * URL. getView wires the chrome client, the view client, the download listener and the "android"
 * script object, makes sure the image directory exists, then loads the start URL. A page
 * file-input request stores its upload callback and calls the view client's callJS(true); the
 * chooser dialog, onClick and onActivityResult then answer that callback with a file Uri or null
 * and clear it. JSON passed to setJsValue sets the camera-only flag and the button values that
 * goBack and subclasses read.
 */
package com.alvavel.oaclient.base;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.hantian2018.hantianapp.R;
import com.hantian2018.hantianapp.document_preview.DocumentPreviewActivity;
import com.alvavel.bpa.commonutils.ImageUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.oaclient.TopBar;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.alvavel.oaclient.activity.flow.FlowWebviewActivity;
import com.alvavel.oaclient.activity.module.LinkWebviewActivity;
import com.alvavel.oaclient.activity.module.ModuleWebviewActivity;
import com.alvavel.oaclient.webview.MyWebChromeClient;
import com.alvavel.oaclient.webview.MyWebViewClient;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseWebViewActivity extends BaseActivity implements MyWebChromeClient.OpenFileChooserCallBack {
	/**
	 * Pending upload callback for the pre-Lollipop path, holding a single Uri; it is set back to
	 * null after each answer.
	 */
	private ValueCallback<Uri> mUploadMsg;
	/**
	 * Lollipop-and-later counterpart of mUploadMsg, answered with a one-element Uri array or null.
	 */
	public ValueCallback<Uri[]> mUploadMsgForAndroid5;
	/**
	 * Set only by setJsValue from the isOnlyCamera key; when true, chooseDialog hides the album
	 * button.
	 */
	private boolean isOnlyeCamera = false;
	private WebView webView;
	private MyWebViewClient myWebViewClient;
	private TopBar topbar;
	public TextView titleTv;
	private Button leftBtn;// 左边按钮
	/**
	 * 按钮 隐藏/显示 参数 0.隐藏    非0.显示
	 */
	private int btnBackShow = -1;
	/**
	 * Like btnBackShow, these stay -1 until setJsValue reads the matching key.
	 */
	private int btnListShow = -1;
	private int btnAddShow = -1;
	/**
	 * Read by subclasses through getBtnAddUrl; only setJsValue assigns it.
	 */
	private String btnAddUrl = "";
	/**
	 * goBack reads this: null or empty means WebView history, "main" means the main screen, and
	 * any other value is opened as a link.
	 */
	private String btnBackUrl = "";

	/**
	 * The value of the show fields that means hidden; any other value, including the initial -1,
	 * means shown.
	 */
	public static final int BTN_BACK_HIDE = 0;
	public static final int BTN_LIST_HIDE = 0;
	public static final int BTN_ADD_HIDE = 0;

	/**
	 * Intent of the last camera or gallery launch, passed to ImageUtil.retrievePath so the picked
	 * file's path can be recovered from the result.
	 */
	private Intent mSourceIntent;

	/**
	 * getView reads these hooks: the layout to inflate, the ids of the WebView and TopBar inside
	 * it, and the URL loaded once setup ends.
	 */
	public abstract int getViewLayoutId();

	public abstract int getWebViewLayoutId();

	public abstract String loadUrlStr();

	public abstract int getTopbarLayoutId();

	/**
	 * Set in chooseDialog and nulled by its dismiss listener, so each call builds a new dialog.
	 */
	private Dialog menuDialog;

	public TopBar getTopBar() {
		return topbar;
	}

	public String getBtnAddUrl() {
		return btnAddUrl;
	}

	public int getBtnAddShow() {
		return btnAddShow;
	}

	public String getBtnBackUrl() {
		return btnBackUrl;
	}

	/**
	 * 初始化界面
	 */
	@Override
	public View getView() {
		View view = LayoutInflater.from(this).inflate(getViewLayoutId(), null);
		webView = (WebView) view.findViewById(getWebViewLayoutId());
		// The chrome client receives this activity, which implements
		// MyWebChromeClient.OpenFileChooserCallBack; the two callback methods below store the
		// upload callbacks.
		webView.setWebChromeClient(new MyWebChromeClient(this));
		// Kept in a field because both file chooser callbacks call its callJS.
		myWebViewClient = new MyWebViewClient();
		webView.setWebViewClient(myWebViewClient);
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		//debug
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Remote WebView debugging is enabled only for debuggable builds, and only on KitKat
			// or later, where the API exists.
			if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) { WebView.setWebContentsDebuggingEnabled(true); }
		}
		topbar = (TopBar) view.findViewById(getTopbarLayoutId());
		titleTv = topbar.getTitle();
		leftBtn = topbar.getLeftBtn();
		// The top bar's left button and the hardware back key both go through goBack.
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});

		WebSettings webSettings = webView.getSettings();
		//enable javascript
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportMultipleWindows(false);
		webSettings.setDefaultTextEncodingName("UTF-8");
		// Pages loaded from file URLs may not read other files or content from other origins.
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Page scripts see WebInterface as window.android; only its @JavascriptInterface methods
		// can be called.
		webView.addJavascriptInterface(new WebInterface(this), "android");

		// 设置启用数据库
		webSettings.setDatabaseEnabled(true);

		// 设置数据库路径
		String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

		// 设置可以获取 本地存储地理位置信息
		webSettings.setGeolocationEnabled(true);
		// Geolocation data is stored under the app-private "database" directory obtained above.
		webSettings.setGeolocationDatabasePath(databasePath);
		webSettings.setDomStorageEnabled(true);
		// initInfo runs before loadUrl, so the image directory exists before the page is loaded.
		initInfo();
		webView.loadUrl(loadUrlStr());
		return view;

	}

	/**
	 * Both jumps finish this activity so it leaves the back stack; only the empty case stays here
	 * and steps back through history.
	 */
	public void goBack() {
		String url = getBtnBackUrl();
		if (url == null || "".equals(url)) {
			backAction();
		} else {
			if ("main".equals(url)) {
				Intent intent = new Intent(this, MainXdbActivity.class);
				startActivity(intent);
				finish();
			} else {
				Intent intent = new Intent(this, LinkWebviewActivity.class);
				intent.putExtra("link", url);
				startActivity(intent);
				finish();
			}
		}
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public void initInfo() {

		fixDirPath();
	}

	@Override
	public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
		// Only one callback is held, so a new request replaces the stored one; onActivityResult,
		// onClick or the dialog's key listener answers it later.
		this.mUploadMsg = uploadMsg;
		myWebViewClient.callJS(true);
	}


	/**
	 * Android 5.0判断之后的上传
	 *
	 * @param uploadMsgForAndroid5
	 */
	@Override
	public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> uploadMsgForAndroid5, WebChromeClient.FileChooserParams fileChooserParams) {
		this.mUploadMsgForAndroid5 = uploadMsgForAndroid5;
		myWebViewClient.callJS(true);
		return true;
	}

	/**
	 * Raw string last passed from the page; it is stored even when it cannot be parsed.
	 */
	private String jsValue;

	public String getJsValue() {
		return jsValue;
	}

	public void setJsValue(String jsValue) {
		this.jsValue = jsValue;
		// Null, empty and the literal "null" skip parsing and leave every flag as it was. Example:
		// {"isOnlyCamera":"true","btnBackShow":0} sets the camera-only flag and hides back, and
		// leaves the other fields unchanged.
		if (jsValue != null && (!"".equals(jsValue)) && (!jsValue.equals("null"))) {
			try {
				JSONObject jsonObject = new JSONObject(jsValue);
				// A missing key resets the camera-only flag to false, while a missing button key
				// keeps its earlier value.
				if (jsonObject.has("isOnlyCamera")) {// 是否是只是用相机
					if ("true".equals(jsonObject.getString("isOnlyCamera"))) {
						isOnlyeCamera = true;
					} else {
						isOnlyeCamera = false;
					}
				} else {
					isOnlyeCamera = false;

				}
				if (jsonObject.has("btnBackShow")) {// 回退按钮是否隐藏   value: 0:隐藏 非0：显示
					btnBackShow = jsonObject.getInt("btnBackShow");
				}
				if (jsonObject.has("btnListShow")) {// 列表按钮是否隐藏   value: 0:隐藏 非0：显示
					btnListShow = jsonObject.getInt("btnListShow");
				}
				if (jsonObject.has("btnAddShow")) {// 添加按钮是否隐藏   value: 0:隐藏 非0：显示
					btnAddShow = jsonObject.getInt("btnAddShow");
				}
				if (jsonObject.has("btnAddUrl")) {
					btnAddUrl = jsonObject.getString("btnAddUrl");
				}
				if (jsonObject.has("btnBackUrl")) {
					btnBackUrl = jsonObject.getString("btnBackUrl");
				}
			} catch (JSONException e) {
				// A failure is only logged: keys assigned before the failing one keep their new
				// values, and later keys are skipped.
				Log.e("SampleOA", "parse json fail!\n" + e.getMessage());
			}
		}
	}

	public int getBtnBackShow() {
		return btnBackShow;
	}

	public void setBtnBackShow(int btnBackShow) {
	}

	public int getBtnListShow() {
		return btnListShow;
	}

	public void setBtnListShow(int btnListShow) {
	}

	/**
	 * 设置回退 防止直接finish，而正确的是应该是loadurl返回前页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the key-down of Back is consumed, so Back always goes through goBack instead of the
		// default close.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void chooseDialog() {
		LayoutInflater inflaterDl = LayoutInflater.from(this);
		View layout = inflaterDl.inflate(R.layout.activity_change_headicon_dialog, null);

		// 对话框
		Button changeHead = (Button) layout.findViewById(R.id.change_head);
		changeHead.setText("请选择");
		// Each button's tag tells onClick which action to take: 0 is cancel, 1 is album, 2 is
		// camera.
		Button takephoto = (Button) layout.findViewById(R.id.take_photo);
		takephoto.setOnClickListener(this);
		takephoto.setTag(2);

		// 从照片选择
		Button choosefromAlbum = (Button) layout.findViewById(R.id.choose_album);
		choosefromAlbum.setOnClickListener(this);
		choosefromAlbum.setTag(1);
		if (isOnlyeCamera) choosefromAlbum.setVisibility(View.GONE);
		else choosefromAlbum.setVisibility(View.VISIBLE);

		// 取消选择
		Button cancel = (Button) layout.findViewById(R.id.cancelBtn);
		cancel.setTag(0);
		cancel.setOnClickListener(this);

		WindowManager manager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		menuDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		// The dialog's width is the display width minus 10 pixels, and its height wraps the
		// content.
		menuDialog.setContentView(layout, new ViewGroup.LayoutParams(manager.getDefaultDisplay().getWidth() - 10, ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = menuDialog.getWindow();
		// 设置显示动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = manager.getDefaultDisplay().getHeight();
		menuDialog.onWindowAttributesChanged(wl);
		// Outside taps don't close the dialog, so it ends only through a button or the Back
		// handler below.
		menuDialog.setCanceledOnTouchOutside(false);

		menuDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialoginterface, int keyCode, KeyEvent event) {
				// Back answers the page with null before dismissing, so the upload request does
				// not stay open; returning false still lets the dialog's own key handling run.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
					if (mUploadMsg != null) mUploadMsg.onReceiveValue(null);
					if (mUploadMsgForAndroid5 != null) mUploadMsgForAndroid5.onReceiveValue(null);
					mUploadMsg = null; mUploadMsgForAndroid5 = null;
					menuDialog.dismiss();
				}
				return false;
			}
		});
		menuDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				menuDialog = null;
			}
		});
		menuDialog.show();

	}

	/**
	 * 拍照
	 */
	public void takePhoto() {
		mSourceIntent = ImageUtil.takeBigPicture();
		// Request code 10000 marks a camera result in onActivityResult.
		startActivityForResult(mSourceIntent, 10000);
	}

	/**
	 * 相册
	 */
	public void choose_album() {
		mSourceIntent = ImageUtil.choosePicture();
		// Request code 10001 marks a gallery result in onActivityResult.
		startActivityForResult(mSourceIntent, 10001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick still answers the page with null so its upload request ends.
		// A scan result (1000) that is not OK also stops here. A request takes one answer, so the
		// callbacks are dropped once answered.
		if (resultCode != RESULT_OK) {
			if (mUploadMsg != null) mUploadMsg.onReceiveValue(null);
			if (mUploadMsgForAndroid5 != null) mUploadMsgForAndroid5.onReceiveValue(null);
			mUploadMsg = null; mUploadMsgForAndroid5 = null;
			return;
		}
		SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
		spUtil.getPhotoMaxSize();
		spUtil.getPhotoQuality();
		Uri uri;
		switch (requestCode) {
			case 10000:
				try {
					// The SDK level picks which callback to answer. If that callback is null there
					// is nothing to answer and the method returns, but the return still passes
					// through finally, which clears both callbacks.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						if (mUploadMsg == null) return;
						String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
						// A path counts only if it is non-empty and the file exists; otherwise the
						// page gets null.
						if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
							File file = new File(sourcePath);
							uri = Uri.fromFile(file);
							mUploadMsg.onReceiveValue(uri);
						} else {
							Log.e(FlowWebviewActivity.class.getName(), "sourcePath empty or not exists.");
							mUploadMsg.onReceiveValue(null);
						}
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						if (mUploadMsgForAndroid5 == null) return;
						String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
						if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
							File file = new File(sourcePath);
							uri = Uri.fromFile(file);
							mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
						} else {
							Log.e(FlowWebviewActivity.class.getName(), "sourcePath empty or not exists.");
							mUploadMsgForAndroid5.onReceiveValue(null);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Runs on success, on a caught exception and on the early return, so no
					// callback outlives this result.
					mUploadMsg = null; mUploadMsgForAndroid5 = null;
				}
				break;
			// Handled the same way as the camera case, for the gallery pick.
			case 10001:
				try {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						if (mUploadMsg == null) return;
						String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
						if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
							File file = new File(sourcePath);
							uri = Uri.fromFile(file);
							mUploadMsg.onReceiveValue(uri);
						} else {
							Log.e(FlowWebviewActivity.class.getName(), "sourcePath empty or not exists.");
							mUploadMsg.onReceiveValue(null);
						}
					} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						if (mUploadMsgForAndroid5 == null) return;
						String sourcePath = ImageUtil.retrievePath(this, mSourceIntent, data);
						if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
							File file = new File(sourcePath);
							uri = Uri.fromFile(file);
							mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
						} else {
							Log.e(FlowWebviewActivity.class.getName(), "sourcePath empty or not exists.");
							mUploadMsgForAndroid5.onReceiveValue(null);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					mUploadMsg = null; mUploadMsgForAndroid5 = null;
				}
				break;
			// Reads the "result" and "param" extras. A blank result shows an error toast;
			// otherwise both are sent to ModuleWebviewActivity, with a missing param sent as "".
			case 1000:
				if (resultCode == RESULT_OK) {
					Bundle bundle = data.getExtras();
					String rqcodeData = bundle.getString("result");
					String param = bundle.getString("param");
					if (param == null) {
						param = "";
					}
					if (rqcodeData == null || rqcodeData.trim().equals("")) {
						ToastUtil.showShortMessage(this, "扫描出错");
					} else {
						Intent intent = new Intent(this, ModuleWebviewActivity.class);
						intent.putExtra("rqcodeData", rqcodeData);
						intent.putExtra("param", param);
						startActivity(intent);
					}
				}
				break;
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int position = (Integer) v.getTag();
		switch (position) {
			case 0:// 取消按钮
				// Cancel answers null right away; album and camera leave the callbacks set for
				// onActivityResult to answer.
				menuDialog.dismiss();
				if (mUploadMsg != null) mUploadMsg.onReceiveValue(null);
				if (mUploadMsgForAndroid5 != null) mUploadMsgForAndroid5.onReceiveValue(null);
				mUploadMsg = null; mUploadMsgForAndroid5 = null;
				break;
			case 1: // 从相册中选择
				menuDialog.dismiss();
				choose_album();
				break;
			case 2:
				menuDialog.dismiss();
				takePhoto();
				break;
		}
	}


	private void fixDirPath() {
		// 确保图片目录存在
		String path = ImageUtil.getDirPath();
		File destDir = new File(path);
		// mkdirs also creates any missing parent directories.
		if (!destDir.exists()) destDir.mkdirs();
	}

	public void backAction() {
		// Steps back through WebView history first, and finishes only when there is no history
		// left.
		if (webView.canGoBack()) webView.goBack();
		else finish();
	}


	/**
	 * 内部类，js本地对象的作用域
	 */
	public class WebInterface {
		Context context;

		public WebInterface(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void showToast(String message) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}

		@JavascriptInterface
		public void openDocument(String url, String suffix) {
			// Starts DocumentPreviewActivity with the page's url and suffix; the WebView itself
			// does not navigate.
			Intent intent = new Intent(BaseWebViewActivity.this, DocumentPreviewActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("suffix", suffix);
			startActivity(intent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears session cookies and keeps persistent ones; cookie acceptance stays on for later
		// WebViews.
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
	}

	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
									long contentLength) {
			// The download URL is handed to whichever app handles ACTION_VIEW for it, if any.
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// If no installed app handles the URL, a toast says so and the exception is not
				// rethrown.
				ToastUtil.showShortMessage(BaseWebViewActivity.this, "没有可以打开此下载的应用");
			}
		}
	}
}
