/*
 * Gathers device details for the app: an identifier, the current IP address, the model, the CPU
 * name, the wlan0 MAC address and the screen size and density. The constructor only looks up the
 * telephony and window services. init must run before getDeviceId, getIMEI or getIp return
 * anything, and it fills deviceId and ip only when READ_PHONE_STATE is granted. getInstance keeps
 * one shared object built from the first context passed in. The screen and hardware readers work
 * without init.
 */
package com.alvavel.bpa.commonutils.others;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.alvavel.bpa.system.logs.MyLogger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 用于获取设备相关信息
 */
public class MobileUtil {
	private TelephonyManager tm = null;
	private WindowManager wm = null;
	private WifiManager wifiManager = null;
	private ConnectivityManager connectManager = null;
	private DisplayMetrics dm;
	private String mbltype = Build.MODEL;// 手机型号
	private static MobileUtil instance;
	private Context context = null;
	private String deviceId;
	private String ip;
	private boolean initialized = false;
	
	public String getDeviceId() {
		return deviceId;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public static MobileUtil getInstance(Context context) {
		if (instance == null) {
			instance = new MobileUtil(context);
		}
		return instance;
	}

	public MobileUtil(Context context) {
		this.context = context;
		dm = new DisplayMetrics();
		tm = (TelephonyManager) this.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// 屏幕分辨率
		this.wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
	}
	
	/**
	 * initialized becomes true before the permission check, so it is true even when nothing below
	 * was filled in.
	 */
	public void init() {
		this.initialized = true;
		int checkPermission = ActivityCompat.checkSelfPermission(this.context, Manifest.permission.READ_PHONE_STATE);
		if(checkPermission==PackageManager.PERMISSION_GRANTED) {
			this.deviceId = tm.getMeid();
			if(this.deviceId==null) {//获取不到getMeid,就获取AndroidID
				this.deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			}
			Log.e("HantianOA", "deviceId -> "+deviceId);
			// connectManager
			this.connectManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

			// WifiManager
			this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
			// 设置ip
			this.ip = this.getIpInfo();
		}
	}

	/**
	 * Called only from init after connectManager and wifiManager are set. On Wi-Fi it formats the
	 * Wi-Fi address. Otherwise it returns the first non-loopback address of any interface, which
	 * may be IPv6, or null when none is found or listing the interfaces fails.
	 */
	private String getIpInfo() {
		// wifi
		NetworkInfo activeNetworkInfo=this.connectManager.getActiveNetworkInfo();
		if(activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI){
			WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
			int ipAddress = wifiInfo.getIpAddress();
			// The int holds the address lowest byte first, so the bytes are read from the low end:
			// 0x0101A8C0 gives 192.168.1.1.
			return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
					+ ((ipAddress >> 16) & 0xFF) + "."
					+ (ipAddress >> 24 & 0xFF);}
		else{
			try {
				for (Enumeration<NetworkInterface> en = NetworkInterface
						.getNetworkInterfaces(); en.hasMoreElements(); ) {
					NetworkInterface intf = en.nextElement();
					for (Enumeration<InetAddress> enumIpAddr = intf
							.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							// Interfaces and addresses are checked in enumeration order, so the
							// first match wins.
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			} catch (SocketException ex) {
				MyLogger.getLogger(MethodUtil.class.getName()).e(
						"WifiPreference IpAddress:" + ex.toString());
			}
		}

		return null;
	}

	public String getMblModel() {
		return mbltype;
	}

	// 获取CPU名字
	public String getCpuInfo() {
		// Reads the first line of /proc/cpuinfo, drops its first two whitespace-separated fields
		// and joins the rest, each followed by a space: "Processor : ARMv7 rev 2" gives "ARMv7 rev
		// 2 ". An empty file makes readLine return null; that NullPointerException is caught and
		// "" is returned.
		String cpuInfoPath = "/proc/cpuinfo";
		String line = "";
		String[] cpuInfo = { "", "" };
		String[] fields;
		BufferedReader reader = null;
		try {
			FileReader fr = new FileReader(cpuInfoPath);
			reader = new BufferedReader(fr, 8192);
			line = reader.readLine();
			fields = line.split("\\s+");
			for (int i = 2; i < fields.length; i++) {
				cpuInfo[0] = cpuInfo[0] + fields[i] + " ";
			}
			// The second line's third field goes into cpuInfo[1], which is not part of the
			// returned value. A failure here still leaves cpuInfo[0] as it was read.
			line = reader.readLine();
			fields = line.split("\\s+");
			cpuInfo[1] = cpuInfo[1] + fields[2];
		} catch (IOException | NullPointerException | ArrayIndexOutOfBoundsException e) {
			// a missing line or field leaves what was read
		} finally {
			try {
				if (reader != null) reader.close();
			} catch (IOException e) {
			}
		}
		return cpuInfo[0];
	}

	// 获取MAC地址
	@SuppressWarnings("resource")
	public String getMacAddress() {
		// Runs cat on the wlan0 address file and returns the first line of its output, trimmed. It
		// returns null when the command prints nothing or exec throws.
		String macStr = null;
		Process pp = null;
		try {
			pp = Runtime.getRuntime().exec(
					"cat /sys/class/net/wlan0/address ");
			InputStreamReader ir = new InputStreamReader(pp.getInputStream());
			LineNumberReader input = new LineNumberReader(ir);
			for (String str = ""; str != null;) {
				str = input.readLine();
				if (str != null) {
					macStr = str.trim();// 去空格
					break;
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// destroy also closes the process's streams
			if (pp != null) pp.destroy();
		}
		return macStr;
	}

	// 获取IMEI
	public String getIMEI() {
		return this.deviceId;
	}

	// 获取手机分辨率
	public String getResolution() {
		// Fills the shared dm, which every call overwrites. A 1080 by 1920 screen gives
		// "1080*1920".
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;// 手机屏幕分辨率宽
		int height = dm.heightPixels;// 手机屏幕分辨率高
		return width + "*" + height;
	}

	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public int getScreenWidth(Context context) {
		// Uses the context passed in, not the stored one.
		WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int width = wm1.getDefaultDisplay().getWidth();
		return width;
	}

	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public int getScreenHeight(Context context) {
		WindowManager wm1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = wm1.getDefaultDisplay().getHeight();
		return height;
	}

	public float getScreenDensity(Context context) {
		try {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm1 = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			wm1.getDefaultDisplay().getMetrics(dm);
			return dm.density;
		} catch (Exception e) {
			// Any failure, such as a missing service, falls back to a density of 1.
			return 1.0F;
		}
	}

}
