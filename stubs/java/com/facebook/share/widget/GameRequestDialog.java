// Stand-in for the Facebook SDK's game request dialog: sends the request at once and answers with a new request id and the recipients it was given.
package com.facebook.share.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.model.GameRequestContent;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows no screen: show answers at once through the registered callback, where the SDK's dialog
 * waits for the user. It fails without an unexpired token or a message, and otherwise answers with
 * a random request id and the comma-split recipients.
 */
public class GameRequestDialog {
	private final Activity activity;
	private CallbackManagerImpl callbackManager;

	public GameRequestDialog(Activity activity) {
		this.activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
		this.callbackManager = (CallbackManagerImpl) callbackManager;
		this.callbackManager.registerCallback(CallbackManagerImpl.REQUEST_GAME_REQUEST, callback);
	}

	public void show(GameRequestContent content) {
		Object result;
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token == null || token.isExpired()) {
			result = new FacebookException("A game request needs a signed-in user");
		} else if (TextUtils.isEmpty(content.getMessage())) {
			result = new FacebookException("A game request needs a message");
		} else {
			ArrayList<String> recipients = new ArrayList<>();
			if (!TextUtils.isEmpty(content.getTo())) {
				for (String to : content.getTo().split(",")) {
					if (!to.trim().isEmpty()) recipients.add(to.trim());
				}
			}
			String requestId = String.valueOf(Math.abs(new SecureRandom().nextLong() % 1000000000000000L));
			Log.d("FacebookStandIn", activity.getPackageName() + " sent request " + requestId + " \"" + content.getTitle()
					+ "\" to " + recipients + " (" + content.getActionType() + " " + content.getObjectId() + ")");
			result = new Result(requestId, recipients);
		}
		if (callbackManager != null) callbackManager.deliver(CallbackManagerImpl.REQUEST_GAME_REQUEST, result);
	}

	public static final class Result {
		private final String requestId;
		private final List<String> recipients;

		Result(String requestId, List<String> recipients) {
			this.requestId = requestId;
			this.recipients = recipients;
		}

		public String getRequestId() {
			return requestId;
		}

		/** An ArrayList. */
		public List<String> getRequestRecipients() {
			return recipients;
		}
	}
}
