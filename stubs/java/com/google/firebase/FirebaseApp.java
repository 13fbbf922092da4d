// Stand-in for Firebase's app: initializeApp keeps the application context that the instance id stand-in needs.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static FirebaseApp defaultApp;
	private final Context applicationContext;

	private FirebaseApp(Context applicationContext) {
		this.applicationContext = applicationContext;
	}

	public static synchronized FirebaseApp initializeApp(Context context) {
		if (defaultApp == null) {
			Context app = context.getApplicationContext();
			defaultApp = new FirebaseApp(app != null ? app : context);
		}
		return defaultApp;
	}

	/** Throws IllegalStateException before initializeApp. */
	public static synchronized FirebaseApp getInstance() {
		if (defaultApp == null) {
			throw new IllegalStateException("Default FirebaseApp is not initialized; call FirebaseApp.initializeApp(Context) first");
		}
		return defaultApp;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}
}
