// Stand-in for the Facebook SDK's access token: the current sign-in of the stand-in user, "fbtoken-<user id>.<random>".
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.UUID;

public final class AccessToken {
	/** What every token the stand-in makes starts with, so the server stand-in can tell them. */
	public static final String TOKEN_PREFIX = "fbtoken-";
	private static final long LIFETIME_MS = 60L * 24 * 3600 * 1000;

	private static AccessToken current;

	private final String token;
	private final String userId;
	private final Date expires;

	public AccessToken(String token, String userId, Date expires) {
		this.token = token;
		this.userId = userId;
		this.expires = expires;
	}

	/** A new token for the user, good for sixty days from now. */
	public static AccessToken create(String userId) {
		return new AccessToken(TOKEN_PREFIX + userId + "." + UUID.randomUUID().toString().replace("-", ""),
				userId, new Date(System.currentTimeMillis() + LIFETIME_MS));
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isExpired() {
		return new Date().after(expires);
	}

	/** Null when no one is signed in. */
	public static synchronized AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken token) {
		AccessToken old;
		synchronized (AccessToken.class) {
			old = current;
			current = token;
		}
		if (old != token) {
			AccessTokenTracker.notifyChanged(old, token);
		}
	}

	/** Gives the signed-in user a new token, or fails when no one is signed in. */
	public static void refreshCurrentAccessTokenAsync(final AccessTokenRefreshCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccessToken old = getCurrentAccessToken();
				if (old == null) {
					if (callback != null) callback.OnTokenRefreshFailed(new FacebookException("No current access token to refresh"));
					return;
				}
				AccessToken refreshed = create(old.getUserId());
				setCurrentAccessToken(refreshed);
				if (callback != null) callback.OnTokenRefreshed(refreshed);
			}
		});
	}

	@Override
	public String toString() {
		return "{AccessToken token:" + (FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.INCLUDE_ACCESS_TOKENS) ? token : "ACCESS_TOKEN_REMOVED") + "}";
	}

	public interface AccessTokenRefreshCallback {
		void OnTokenRefreshed(AccessToken accessToken);

		void OnTokenRefreshFailed(FacebookException exception);
	}
}
