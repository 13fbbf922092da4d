/*
 * Wraps Facebook login, link sharing, game requests and Graph friend and profile queries behind
 * one lazily built singleton, and reports each outcome through TorlaRia listener interfaces.
 * instance() initializes the Facebook SDK before the first object is built. Login, share and
 * invite dialogs all register on the same CallbackManager, so their results arrive only after the
 * hosting activity forwards onActivityResult to getCallbackManager(). share, invite and the friend
 * queries first call isLogin(), which also refreshes the cached accessToken field that
 * executeGraphRequest later sends. The token and profile trackers are built in the constructor and
 * started and stopped by the host activity.
 */
package com.torlaria.platform.android.facebook;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinFbSdk {
	
	/**
	 * Codes passed as the first argument of DialogListener.onComplete: 0 means success, -1 error
	 * and -2 cancel.
	 */
	public static final int RESULT_SUCCESS = 0;
	public final static int RESULT_ERROR = -1;
	public final static int RESULT_CANCEL = -2;
	
	/**
	 * Holds the shared instance until destory() clears it; the next instance() call then builds a
	 * new one.
	 */
	private static BeldelinFbSdk fbSdk = null;
	
	/**
	 * Created eagerly; getCallbackManager() creates a new one only if this field has become null.
	 */
	CallbackManager callbackManager = CallbackManager.Factory.create();
	ProfileTracker profileTracker;
	AccessTokenTracker accessTokenTracker;
	Profile profile;
	/**
	 * Cached token, overwritten by isLogin(), by a successful doLogin and by getUserInfos, and
	 * read by executeGraphRequest as the token for Graph calls.
	 */
	AccessToken accessToken;
	
//-------------------> 分享属性 <-------------------//
	public static final String SHARE_TITLE = "share_title";
	public static final String SHARE_DESCRIPTION = "share_description";
	public static final String SHARE_LINK = "share_link";
	public static final String SHARE_IMAGE = "share_image";
	/**
	 * Set to true by share(); nothing in this class sets it back.
	 */
	public static boolean isShare = false;

//-------------------> 邀请好友属性 <-------------------//
	public static final String INVITE_MESSAGE = "request_message";
	public static final String INVITE_TO = "request_to";
	public static final String INVITE_TITLE = "request_title";
	public static final String INVITE_OBJECT_ID = "object_id";
	public static final String INVITE_ACTION_TYPE = "request_action_type";
	/**
	 * Keys of the Bundle handed to FbInviteListener.onSuccess after a game request succeeds.
	 */
	public static final String INVITE_RESULT_REQUEST_ID = "requst_id";
	public static final String INVITE_RESULT_REQUEST_RECIPIENTS = "request_recipients";
//-------------------------------------------------//

//-------------------> 好友隐藏属性 <-------------------//
	public static final String USER_ID = "user_id";
	/**
	 * Keys of the JSON string that getUserInfos passes to RequestListener.onComplete.
	 */
	public static final String USER_NAME = "user_name";
	public static final String USER_LINK = "user_link";
	public static final String USER_PHOTO = "user_photo";
//------------------------------------------------//

	public static final String NO_ANY_MORE_FRIENDS = "No any more friends!";
	public static final String FRIENDS_LIMIT = "30";

	/**
	 * Reachable only through instance(), which has already initialized the SDK before the trackers
	 * are built here.
	 */
	private BeldelinFbSdk(){
		initFacebookTracker();
		FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
	}
	
	/**
	 * Initializes the SDK with the given context if that has not happened yet, then returns the
	 * cached instance, creating it on first use.
	 */
	public static BeldelinFbSdk instance(Context context) {
		if(!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(context);
		}
		if(fbSdk == null)
			fbSdk = new BeldelinFbSdk();
		return fbSdk;
	}

	public CallbackManager getCallbackManager() {
		if(callbackManager == null){
			callbackManager = CallbackManager.Factory.create();
		}
		return callbackManager;
	}
	
	/**
	 *  login operation
	 */
	public void doLogin(Activity activity, final TorlaRia.DialogListener listener
			) {
		// Registers on the shared callbackManager, so the result is delivered only when the host
		// activity forwards onActivityResult to it.
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
				accessToken = AccessToken.getCurrentAccessToken();
				BeldelinUtil.logd("BeldelinFbSdk", "fb login success");
				// On success the listener receives the raw token string; cancel and error pass
				// fixed messages instead.
				listener.onComplete(RESULT_SUCCESS, accessToken.getToken());
			}
			@Override
			public void onCancel() {
				BeldelinUtil.logd("BeldelinFbSdk", "login cancel");
				listener.onComplete(RESULT_CANCEL, "login cancel");
			}
			@Override
			public void onError(FacebookException exception) {
				BeldelinUtil.logd("BeldelinFbSdk", "login error: " + exception.getMessage());
				listener.onComplete(RESULT_ERROR, "login failed");
			}
		});

		// Manifest metadata selects the permissions: facebook_type "gaming" takes precedence and
		// asks for gaming_profile, gaming_user_picture and email; otherwise need_facebook_friends
		// "true" asks for public_profile and user_friends; any other case asks for public_profile
		// alone.
		String facebookType = BeldelinUtil.getMetadata(activity,"Beldelin.facebook_type");
		if( "gaming".equals(facebookType) ){
			LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("gaming_profile", "gaming_user_picture", "email"));
		} else if("true".equals(BeldelinUtil.getMetadata(activity, "Beldelin.need_facebook_friends"))){
			LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "user_friends"));
		} else{
			LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
		}
	}

	/**
	 * share dialog
	 */
	public void share(Bundle params, Activity activity, final TorlaRia.DialogListener listener) {
		// A missing or expired token reports RESULT_ERROR at once and no dialog is shown.
		if(!isLogin()) {
			listener.onComplete(RESULT_ERROR, "user dont login");
			return;
		}
		// The share dialog is shown only when link content can be displayed; otherwise the
		// listener is told of an error.
		isShare = true;
		// Only the link value goes into the share content; it is parsed as a Uri when the dialog
		// can be shown.
		String sharelinke = params.getString(SHARE_LINK);

		ShareDialog shareDialog;
		shareDialog = new ShareDialog(activity);
		shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>(){

			@Override
			public void onSuccess(Sharer.Result result) {
				String postId = result.getPostId();
				BeldelinUtil.logd("BeldelinFbSdk", "share_postId: " + postId);
				listener.onComplete(RESULT_SUCCESS, postId);
			}

			@Override
			public void onCancel() {
				BeldelinUtil.logd("BeldelinFbSdk", "share cancel");
				listener.onComplete(RESULT_CANCEL, "share cancel");
			}

			@Override
			public void onError(FacebookException exception) {
				BeldelinUtil.logd("BeldelinFbSdk", "share_error: " + exception.getMessage());
				listener.onComplete(RESULT_ERROR, "share failed");
			}
		});

		// When link content cannot be shown, the error is reported directly and the registered
		// dialog callback never fires.
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentUrl(Uri.parse(sharelinke))
					.build();
			shareDialog.show(linkContent);
		} else {
			listener.onComplete(RESULT_ERROR, "share failed");
		}
	}

	/**
	 * invite dialog
	 */
	public void invite(Bundle params, Activity activity, final TorlaRia.FbInviteListener listener) {
		if(!isLogin()) {
			listener.onError("user dont login");
			return ;
		}
		// params must not be null, since getString is called on it directly.
		String msg		= params.getString(INVITE_MESSAGE);
		String to		= params.getString(INVITE_TO);
		String title	= params.getString(INVITE_TITLE);
		String objectId = params.getString(INVITE_OBJECT_ID);
		GameRequestContent.ActionType at = null;
		String actiontype = params.getString(INVITE_ACTION_TYPE);
		// Any non-null action type string, whatever its value, becomes SEND.
		if(null != actiontype) {
			at = GameRequestContent.ActionType.SEND;
		}

		GameRequestContent.Builder  request = new GameRequestContent.Builder()
				.setMessage(msg)
				.setTitle(title);

		// Recipients are set only for a non-empty string; otherwise none are preset.
		if (!TextUtils.isEmpty(to)) {
			request.setTo(to);
		}

		// Object id and action type are applied together only when both are present; an object id
		// without an action type is dropped.
		if (!TextUtils.isEmpty(objectId) && at != null) {
			request.setObjectId(objectId).setActionType(at);
		}

		GameRequestContent r = request.build();
		GameRequestDialog requestDialog = new GameRequestDialog(activity);
		requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>(){

			@Override
			public void onSuccess(GameRequestDialog.Result result) {
				// The request id and recipient list are packed into a Bundle under the
				// INVITE_RESULT keys.
				String requstId = result.getRequestId();
				List<String> requstRecipients = result.getRequestRecipients();
				Bundle bundle = new Bundle() ;
				bundle.putString(INVITE_RESULT_REQUEST_ID, requstId);
				bundle.putStringArrayList(INVITE_RESULT_REQUEST_RECIPIENTS, (ArrayList<String>)(requstRecipients));
				listener.onSuccess(bundle);

			}
			@Override
			public void onCancel() {
				listener.onCancel();
			}

			@Override
			public void onError(FacebookException e) {
				listener.onError(e.getMessage());
			}
		});
		requestDialog.show(r);
	}

	/**
	 * get friends that can be invited to this app
	 */
	public void getInvitableFriends(Bundle params, final TorlaRia.RequestListener listener) {
		// A missing or expired login is reported through onIOException and no request is sent.
		if(!isLogin()){
			listener.onIOException(new IOException("Request error,user dont login"));
			return;
		}
		// Delegates with the Graph path; executeGraphRequest adds the requested fields.
		this.executeGraphRequest(params, listener, "/me/invitable_friends");
	}

	/**
	 * get facebook friends
	 */
	public void getFriends(Bundle params, final TorlaRia.RequestListener listener) {
		if(!isLogin()){
			listener.onIOException(new IOException("Request error,user dont login"));
			return;
		}
		this.executeGraphRequest(params, listener, "/me/friends");
	}

	/**
	 * get userinfos
	 */
	public void getUserInfos(final TorlaRia.RequestListener listener) {
		// Reads the current token directly instead of calling isLogin(), so only a null token is
		// rejected here.
		accessToken = AccessToken.getCurrentAccessToken();
		if (accessToken == null) {
			listener.onFileNotFoundException(new FileNotFoundException("you need login facebook"));
			return;
		}
		// Asynchronous /me lookup keyed by the token string; the result arrives in one of the two
		// callbacks below.
		Utility.getGraphMeRequestWithCacheAsync(accessToken.getToken(), new Utility.GraphMeRequestWithCacheCallback() {

			@Override
			public void onSuccess(JSONObject userInfo) {
				String userId = userInfo.optString("id");
				if (userId == null) {
					listener.onFileNotFoundException(new FileNotFoundException("response data is null"));
					return;
				}
				String linkUri = userInfo.optString("link");
				// Builds a Profile from the /me fields and makes it the SDK's current profile
				// before the reply is assembled.
				Profile profile = new Profile(
						userId,
						userInfo.optString("first_name"),
						userInfo.optString("middle_name"),
						userInfo.optString("last_name"),
						userInfo.optString("name"),
						linkUri != null ? Uri.parse(linkUri) : null
				);
				Profile.setCurrentProfile(profile);
				JSONObject data = new JSONObject();
				try {
					data.put(USER_ID, "" + profile.getId());
					data.put(USER_NAME, profile.getName());
					data.put(USER_LINK, profile.getLinkUri().toString());
					// Asks for a 65 by 65 picture URI.
					data.put(USER_PHOTO, profile.getProfilePictureUri(65, 65).toString());
					listener.onComplete(data.toString());
				} catch (JSONException e) {
					listener.onIOException(new IOException("Request error,response is null"));
				}
			}

			@Override
			public void onFailure(FacebookException error) {
				listener.onFileNotFoundException(new FileNotFoundException("response data is null"));
			}

		});
	}

	/**
	 * Sends an asynchronous GET to graphPath and maps the response to exactly one RequestListener
	 * callback.
	 */
	private void executeGraphRequest(Bundle params, final TorlaRia.RequestListener requestListener, String graphPath) {
		Bundle bundle;
		// A caller-supplied Bundle is modified in place: its "fields" entry is replaced by the
		// fixed field list.
		if (params == null) {
			bundle = new Bundle();
		} else {
			bundle = params;
		}
		bundle.putString("fields","first_name,id,last_name,middle_name,name,picture");
		// Uses the accessToken field, which the public callers refresh through isLogin()
		// beforehand.
		GraphRequest graphRequest =  new GraphRequest(accessToken, graphPath, bundle, HttpMethod.GET, new GraphRequest.Callback() {
			@Override
			public void onCompleted(GraphResponse response) {
				// With no listener the response is dropped.
				if (requestListener == null) return;
				// Checked in order: a null response, then a Graph error reported as
				// MalformedURLException text, then a missing JSON body, and only then success with
				// the JSON string.
				if (response == null){
					requestListener.onIOException(new IOException("Request error,response is null"));
				} else if (response.getError() != null) {
					requestListener.onMalformedURLException(new MalformedURLException("" + response.getError()));
				} else if (response.getJSONObject() == null) {
					requestListener.onFileNotFoundException(new FileNotFoundException("response data is null"));
				} else {
					requestListener.onComplete(response.getJSONObject().toString());
				}
			}
		});
		graphRequest.executeAsync();
	}

	private void initFacebookTracker() {
		profileTracker = new ProfileTracker() {
			@Override
			protected void onCurrentProfileChanged(Profile oldProfile, Profile newProfile) {
				// Each profile change is written back as the SDK's current profile.
				Profile.setCurrentProfile(newProfile);
			}
		};
		accessTokenTracker = new AccessTokenTracker() {
			@Override
			protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
				// Each token change is written back as the SDK's current token.
				AccessToken.setCurrentAccessToken(currentAccessToken);
			}
		};
	}

	/**
	 * Called by the host activity when it is destroyed; startTracking() below is its onStart
	 * counterpart.
	 */
	public void stopTracking(){
		if (accessTokenTracker != null) {
			accessTokenTracker.stopTracking();
		}
		if (profileTracker != null) {
			profileTracker.stopTracking();
		}
	}

	public void startTracking(){
		if (accessTokenTracker != null) {
			accessTokenTracker.startTracking();
		}
		if (profileTracker != null) {
			profileTracker.startTracking();
		}
	}

	/**
	 * Static, so it can be called without an instance.
	 */
	public static void fbLogout(){
		LoginManager.getInstance().logOut();
	}
	
	/**
	 * Drops the singleton, so the next instance() call creates new trackers and a new callback
	 * manager.
	 */
	public static void destory(){
		fbSdk = null;
		FacebookSdk.sdkInitialize(null);
	}

	/**
	 * Besides answering, refreshes the accessToken field; a null or expired token counts as logged
	 * out.
	 */
	public boolean isLogin(){
		accessToken = AccessToken.getCurrentAccessToken();
		if(accessToken == null ||  accessToken.isExpired()){
			return false;
		}else{
			return true;
		}
	}
}
