// Stand-in for the Facebook SDK's entry point: keeps whether it was initialised and which logging behaviours are on.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public final class FacebookSdk {
	private static Context applicationContext;
	private static final Set<LoggingBehavior> loggingBehaviors = EnumSet.noneOf(LoggingBehavior.class);

	private FacebookSdk() {
	}

	public static synchronized boolean isInitialized() {
		return applicationContext != null;
	}

	/** A null context leaves the stand-in uninitialised again. */
	public static synchronized void sdkInitialize(Context context) {
		if (context == null) {
			applicationContext = null;
		} else {
			Context app = context.getApplicationContext();
			applicationContext = app != null ? app : context;
		}
	}

	public static synchronized void addLoggingBehavior(LoggingBehavior behavior) {
		loggingBehaviors.add(behavior);
	}

	public static synchronized boolean isLoggingBehaviorEnabled(LoggingBehavior behavior) {
		return loggingBehaviors.contains(behavior);
	}
}
