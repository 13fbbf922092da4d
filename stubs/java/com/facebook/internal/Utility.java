// Stand-in for the Facebook SDK's internal Graph "me" lookup: the profile of the token's stand-in user.
package com.facebook.internal;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {
	private Utility() {
	}

	/** The stand-in user's /me fields, named after the user's id. */
	public static JSONObject graphMe(String userId) throws JSONException {
		String shortId = userId.length() > 4 ? userId.substring(userId.length() - 4) : userId;
		JSONObject me = new JSONObject();
		me.put("id", userId);
		me.put("first_name", "Player");
		me.put("middle_name", "");
		me.put("last_name", shortId);
		me.put("name", "Player " + shortId);
		me.put("link", "https://facebook.example/" + userId);
		return me;
	}

	/** Answers for the current token only; any other token fails. */
	public static void getGraphMeRequestWithCacheAsync(final String accessToken, final GraphMeRequestWithCacheCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AccessToken current = AccessToken.getCurrentAccessToken();
				if (current == null || current.isExpired() || !current.getToken().equals(accessToken)) {
					callback.onFailure(new FacebookException("Invalid access token"));
					return;
				}
				try {
					callback.onSuccess(graphMe(current.getUserId()));
				} catch (JSONException e) {
					callback.onFailure(new FacebookException(e.getMessage()));
				}
			}
		});
	}

	public interface GraphMeRequestWithCacheCallback {
		void onSuccess(JSONObject userInfo);

		void onFailure(FacebookException error);
	}
}
