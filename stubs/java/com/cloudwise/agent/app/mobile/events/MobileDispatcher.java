// Stand-in for the Cloudwise mobile monitoring agent: init records the app and the user info is kept and logged.
package com.cloudwise.agent.app.mobile.events;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobileDispatcher {
	private static final String TAG = "CloudwiseStandIn";
	private static String packageName;
	private static String userId;
	private static Map<String, String> userInfo = new HashMap<>();

	public static synchronized void CloudwiseInit(Context context) {
		packageName = context.getPackageName();
		Log.i(TAG, "monitoring " + packageName);
	}

	public static synchronized void setCustomUserInfo(String uid, Map<String, String> info) {
		userId = uid;
		userInfo = new HashMap<>(info);
		Log.i(TAG, "user " + userId + " " + userInfo + (packageName == null ? " (not initialised)" : ""));
	}
}
