/*
 * Installs itself as the process-wide default handler for uncaught exceptions. On a crash it shows
 * a toast on a helper thread, records package version and every Build field into a shared map, and
 * appends a timestamped report with the stack trace to a log file on external storage. It then
 * waits three seconds and asks the application to exit. init must run before any crash, since it
 * supplies the context, telephony service and preferences helper that later steps use.
 */
package com.alvavel.bpa.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.alvavel.bpa.commonutils.others.DateUtil;
import com.alvavel.bpa.commonutils.others.FileUtils;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.bpa.system.logs.MyLogger;
import com.alvavel.oaclient.base.MyApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class CatchHandler implements Thread.UncaughtExceptionHandler {
	public static final String TAG = "CatchHandler";
	public static final boolean DEBUG = false;
	private static CatchHandler mCatchHandler;
	private Context mContext;

	private Thread.UncaughtExceptionHandler mDefaultHandler;

	/**
	 * Shared by every crash report; entries are overwritten by key, so each report holds the
	 * latest values.
	 */
	private HashMap<String, String> mDeviceCrashInfo = new HashMap<String, String>();
	private static final String VERSION_NAME = "versionName";
	private static final String VERSION_CODE = "versionCode";
	private static final String STACK_TRACE = "STACK_TRACE";
	private static final String CRASH_REPORTER_EXTENSION = ".txt";
	/**
	 * Joined with the fixed extension to form the log file name, so each crash is appended to the
	 * same file.
	 */
	private String errorLogFileName = "yimioa";
	private TelephonyManager tm;

	/** 保证只有一个CatchHandler实例 */
	private CatchHandler() {

	}
	private SharedPreferencesUtil spUtil = null;

	/** 获取CatchHandler实例 ,单例模式 */
	public static CatchHandler getInstance() {
		// Lazily created on the first call and reused after that.
		if (mCatchHandler == null) {
			mCatchHandler = new CatchHandler();
		}
		return mCatchHandler;
	}

	/**
	 * Must be called before any crash is handled; the context stored here is used for the toast,
	 * package lookup and preference reads.
	 */
	public void init(Context context) {
		mContext = context;
		tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		spUtil = new SharedPreferencesUtil(mContext);
		// 获取系统默认的UncaughtException处理器
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 设置该CatchHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Handling of a non-null throwable ends with the application exit in sendErrorToServer.
		handleException(thread, ex);
	}

	/**
	 * 自定义错误处理,显示错误信息、收集设备信息并保存错误日志.
	 * 
	 * @param ex
	 * @return 总是返回true
	 */
	private boolean handleException(final Thread thread, Throwable ex) {
		// A null throwable shows nothing, saves nothing and does not exit.
		if (ex == null) {
			return true;
		}
		// Toast输出的文本
		final String msg = ex.getLocalizedMessage();
		// 使用Toast来显示异常信息
		new Thread() {
			@Override
			public void run() {
				// The helper thread needs its own looper for a Toast; loop keeps it alive so the
				// toast can show while the crashing thread sleeps before exit.
				Looper.prepare();
				Toast.makeText(mContext, "程序出错啦:" + msg, Toast.LENGTH_LONG).show();
				Looper.loop();
			}
		}.start();
		// 收集设备参数信息
		try {
			// If collecting device info throws, the error is logged and the crash is still saved
			// before the exit.
			collectCatchDeviceInfo(mContext);
		} catch (BaseException e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(e);
		}
		// Runs even when collecting device info failed, so the stack trace is still written.
		try {
			// 保存日志文件后退出程序
			sendErrorToServer(thread, ex);
		} catch (BaseException e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(e);
		}
		return true;
	}

	/**
	 * 收集设备参数信息
	 * 
	 * @param ctx
	 * @throws BaseException
	 */
	public void collectCatchDeviceInfo(Context ctx) throws BaseException {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				mDeviceCrashInfo.put(VERSION_NAME,
						pi.versionName == null ? "not set" : pi.versionName);
				mDeviceCrashInfo
						.put(VERSION_CODE, String.valueOf(pi.versionCode));
			}
			// 使用反射来收集设备信息.在Build类中包含各种设备信息,
			// 例如: 系统版本号,设备制造商 等帮助调试程序的有用信息
			Field[] fields = Build.class.getDeclaredFields();
			// Build fields are static, so get(null) reads them; any failure here, including a null
			// field value, is wrapped and ends collection of the remaining fields.
			for (Field field : fields) {
				field.setAccessible(true);
				mDeviceCrashInfo.put(field.getName(), field.get(null)
						.toString());
			}
		} catch (PackageManager.NameNotFoundException e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(
					"Error while collect package info", e);
			// Wrapped through BaseException(Exception), so errMsg is the cause's message.
			throw new BaseException(e);
		} catch (Exception e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(
					"Error while collect crash info", e);
			throw new BaseException(e);
		}
	}

	/**
	 * 保存错误信息到文件, 等待片刻后退出程序
	 * 
	 * @throws BaseException
	 */
	private void sendErrorToServer(final Thread thread, final Throwable ex)
			throws BaseException {
		try {
			// 保存日志文件
			saveCatchInfoToFile(ex);
			// Gives the toast about three seconds on screen before the exit.
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(
					"sleep thread......", e);
		} finally {
			// Runs on every path out of the try, so the exit is requested even when saving throws
			// or the sleep is interrupted.
			MyApplication.getInstance().exit();
		}
	}

	/**
	 * 保存错误信息到文件中
	 * 
	 * @param ex
	 * 
	 * @return 返回文件名称
	 * @throws BaseException
	 */
	private String saveCatchInfoToFile(Throwable ex) throws BaseException {
		// 将堆栈信息写入StringWriter
		BufferedWriter bw = null;
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		ex.printStackTrace(pw);
		Throwable cause = ex.getCause();
		// 依次输出各层cause的堆栈信息
		while (cause != null) {
			cause.printStackTrace(pw);
			cause = cause.getCause();
		}
		String result = sw.toString();
		pw.close();
		// 保存错误信息到文件
		try {
			// Server address and user name go into the same map, so they are written alongside the
			// device fields.
			mDeviceCrashInfo.put("服务器地址", MethodUtil.readWebUrl(mContext));
			mDeviceCrashInfo.put("用户名", spUtil.getUserName());
			mDeviceCrashInfo.put(STACK_TRACE, result);
			StringBuilder builder = new StringBuilder();
			// The report is the timestamp, a colon, then one key:value line per entry ending in
			// CRLF, e.g. versionCode:3; HashMap iteration gives no fixed order.
			builder.append(DateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
			builder.append(":");
			for (Map.Entry<String, String> entry : mDeviceCrashInfo.entrySet()) {
				builder.append(entry.getKey());
				builder.append(":");
				builder.append(entry.getValue());
				builder.append("\r\n");
			}
			File errorFile = null;
			String fileName = null;
			// Without mounted external storage nothing is written and null is returned.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				FileUtils fileUtil = FileUtils.getFileUtil();
				String logPath = "/139cloudoa/logs/" + errorLogFileName
						+ CRASH_REPORTER_EXTENSION;
				if (!fileUtil.isFileExists(logPath)) {
					errorFile = fileUtil.createFile(logPath);
				} else {
					// An existing file is first resolved to its full path through FileUtils.
					logPath = fileUtil.getFilePath(logPath);
					errorFile = new File(logPath);
				}
				// Opened in append mode, so earlier crash reports are kept.
				bw = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(errorFile, true)));
				bw.write(builder.toString());
				fileName = errorFile.getName();

			}

			return fileName;
		} catch (IOException e) {
			MyLogger.getLog(CatchHandler.class.getName()).e(
					"Error while collect crash info", e);
			// An I/O failure is only logged; the caller still sleeps and exits.
			return null;
		} finally {
			// Closing flushes the buffered writer; without it the report may never reach the file.
			try {
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
