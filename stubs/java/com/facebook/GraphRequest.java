// Stand-in for the Facebook SDK's Graph request: answers /me from the token's stand-in user, and /me/friends, /me/invitable_friends with the user's friends (none).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.internal.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers without any network call, unlike the SDK, which sends any path to the Graph API in the
 * background. Only me, me/friends and me/invitable_friends give data here, and the friend lists
 * are always empty. The callback still waits for the main thread.
 */
public class GraphRequest {
	private final AccessToken accessToken;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public void executeAsync() {
		final GraphResponse response = execute();
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) callback.onCompleted(response);
			}
		});
	}

	private GraphResponse execute() {
		if (accessToken == null || accessToken.isExpired()) {
			return new GraphResponse(null, new FacebookException("An active access token must be used to query " + graphPath));
		}
		try {
			String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
			if ("me".equals(path)) {
				return new GraphResponse(Utility.graphMe(accessToken.getUserId()), null);
			}
			if ("me/friends".equals(path) || "me/invitable_friends".equals(path)) {
				// The stand-in user has no friends.
				JSONObject friends = new JSONObject();
				friends.put("data", new JSONArray());
				friends.put("fields", parameters == null ? "" : parameters.getString("fields", ""));
				return new GraphResponse(friends, null);
			}
			return new GraphResponse(null, new FacebookException("Unknown path " + graphPath + " for " + httpMethod));
		} catch (JSONException e) {
			return new GraphResponse(null, new FacebookException(e.getMessage()));
		}
	}

	public interface Callback {
		void onCompleted(GraphResponse response);
	}
}
