// Stand-in for the Xiaomi push SDK's MiPushMessage (the SDK is not served here).
package com.xiaomi.mipush.sdk;

import java.util.HashMap;
import java.util.Map;

public class MiPushMessage {
	private final Map<String, String> extra;

	public MiPushMessage(Map<String, String> extra) {
		this.extra = extra == null ? new HashMap<String, String>() : extra;
	}

	public Map<String, String> getExtra() {
		return extra;
	}
}
