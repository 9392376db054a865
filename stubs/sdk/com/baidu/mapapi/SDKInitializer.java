// Stand-in for the Baidu map SDK's SDKInitializer (the SDK is not served here).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/** The map SDK needs no set-up in this stand-in. */
	public static void initialize(Context context) {
	}
}
