// Stand-in for the Facebook SDK's share dialog: the signed-in stand-in user posts the link at once and the callback gets the new post's id.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

import java.security.SecureRandom;

public class ShareDialog {
	private final Activity activity;
	private CallbackManagerImpl callbackManager;

	public ShareDialog(Activity activity) {
		this.activity = activity;
	}

	public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.callbackManager = (CallbackManagerImpl) callbackManager;
		this.callbackManager.registerCallback(CallbackManagerImpl.REQUEST_SHARE, callback);
	}

	public static boolean canShow(Class<? extends ShareContent> contentType) {
		return true;
	}

	/**
	 * This stub opens no share UI: it makes a post id at once and delivers success or a
	 * FacebookException to the registered callback, unlike the SDK's ShareDialog, which shows a
	 * dialog and reports when the user finishes.
	 */
	public void show(ShareLinkContent content) {
		Object result;
		AccessToken token = AccessToken.getCurrentAccessToken();
		if (token == null || token.isExpired()) {
			result = new FacebookException("Sharing needs a signed-in user");
		} else if (content == null || content.getContentUrl() == null) {
			result = new FacebookException("Nothing to share: no link");
		} else {
			String postId = token.getUserId() + "_" + Math.abs(new SecureRandom().nextLong() % 1000000000000000L);
			Log.d("FacebookStandIn", activity.getPackageName() + " shared " + content.getContentUrl() + " as post " + postId);
			result = new Sharer.Result(postId);
		}
		if (callbackManager != null) callbackManager.deliver(CallbackManagerImpl.REQUEST_SHARE, result);
	}
}
