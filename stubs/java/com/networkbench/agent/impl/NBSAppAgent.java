// Stand-in for the Tingyun performance agent: start checks the licence key and logs the agent's settings; the user id is kept and logged.
package com.networkbench.agent.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public class NBSAppAgent {
	private static final String TAG = "TingyunStandIn";
	private static String userIdentifier;
	private static boolean started;

	private final String licenseKey;
	private int startOption;
	private boolean locationServiceEnabled;

	private NBSAppAgent(String licenseKey) {
		this.licenseKey = licenseKey;
	}

	public static NBSAppAgent setLicenseKey(String licenseKey) {
		return new NBSAppAgent(licenseKey);
	}

	public NBSAppAgent setStartOption(int startOption) {
		this.startOption = startOption;
		return this;
	}

	public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
		this.locationServiceEnabled = enabled;
		return this;
	}

	/** Does not start without a licence key. */
	public void start(Context context) {
		if (TextUtils.isEmpty(licenseKey)) {
			Log.w(TAG, "no licence key: agent not started");
			return;
		}
		synchronized (NBSAppAgent.class) {
			started = true;
		}
		Log.i(TAG, "agent started for " + context.getPackageName() + " (option " + startOption
				+ ", location " + locationServiceEnabled + ")");
	}

	/** The user id that the app gave the agent last. */
	public static synchronized String getUserIdentifier() {
		return userIdentifier;
	}

	public static synchronized void setUserIdentifier(String userId) {
		userIdentifier = userId;
		Log.i(TAG, "user " + userIdentifier + (started ? "" : " (agent not started)"));
	}
}
