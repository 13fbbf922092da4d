// Stand-in for Firebase's instance id: a random id and push token made once per install and kept.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {
	private static final String PREFS = "com.google.firebase.iid.standin";
	private static FirebaseInstanceId instance;
	private final SharedPreferences prefs;

	private FirebaseInstanceId(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** Throws IllegalStateException before FirebaseApp.initializeApp. */
	public static synchronized FirebaseInstanceId getInstance() {
		if (instance == null) {
			instance = new FirebaseInstanceId(FirebaseApp.getInstance().getApplicationContext());
		}
		return instance;
	}

	public Task<InstanceIdResult> getInstanceId() {
		// The task here is already complete with locally made values, unlike Firebase, whose task
		// may complete later after contacting its servers.
		return Task.forResult(new InstanceIdResult(getId(), getToken()));
	}

	public synchronized String getId() {
		String id = prefs.getString("id", null);
		if (id == null) {
			id = random(16);
			prefs.edit().putString("id", id).commit();
		}
		return id;
	}

	/** "<id>:<random>", the same until the app's data is cleared. */
	public synchronized String getToken() {
		String token = prefs.getString("token", null);
		if (token == null) {
			token = getId() + ":" + random(48);
			prefs.edit().putString("token", token).commit();
		}
		return token;
	}

	private static String random(int bytes) {
		byte[] b = new byte[bytes];
		new SecureRandom().nextBytes(b);
		return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
	}
}
