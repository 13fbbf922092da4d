// Stand-in for the Facebook SDK's sign-in: signs in this install's stand-in user at once and answers through the callback registered with the CallbackManager.
package com.facebook.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.security.SecureRandom;
import java.util.Collection;

public class LoginManager {
	private static final String TAG = "FacebookStandIn";
	private static final String PREFS = "com.facebook.standin";
	private static LoginManager instance;

	private CallbackManagerImpl callbackManager;

	public static synchronized LoginManager getInstance() {
		if (instance == null) instance = new LoginManager();
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
		this.callbackManager = (CallbackManagerImpl) callbackManager;
		this.callbackManager.registerCallback(CallbackManagerImpl.REQUEST_LOGIN, callback);
	}

	/** The stand-in user of this install agrees at once to the permissions asked. */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		AccessToken token = AccessToken.create(standInUserId(activity));
		AccessToken.setCurrentAccessToken(token);
		Log.d(TAG, "signed in user " + token.getUserId() + " with " + permissions + ": " + token);
		if (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS)) {
			Log.d(TAG, "token " + token.getToken());
		}
		if (callbackManager != null) {
			callbackManager.deliver(CallbackManagerImpl.REQUEST_LOGIN, new LoginResult(token));
		}
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
		Profile.setCurrentProfile(null);
	}

	/** A 15-digit user id made on the first sign-in of this install and kept. */
	private static String standInUserId(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
		String id = prefs.getString("user_id", null);
		if (id == null) {
			SecureRandom random = new SecureRandom();
			StringBuilder sb = new StringBuilder("1");
			for (int i = 0; i < 14; i++) sb.append(random.nextInt(10));
			id = sb.toString();
			prefs.edit().putString("user_id", id).apply();
		}
		return id;
	}
}
