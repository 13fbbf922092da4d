/*
 * Shows a transparent, title-less activity with a spinner that runs one Facebook operation, chosen
 * by the intent extra "act", through BeldelinFbSdk. The caller's listener is looked up by the
 * "callback" id, and its type picks which listener field is filled. When no valid token exists,
 * the activity logs in first and, on success, runs doAction again. onActivityResult hands dialog
 * results to the shared CallbackManager and finishes unless an internal login is still pending,
 * while onStart and onDestroy start the trackers and then stop them and drop the singleton.
 */
package com.torlaria.platform.android.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.common.BeldelinActivityUtil;

import java.util.List;

public class FBActivity extends Activity {
	Profile profile;
	AccessToken accessToken;

	/**
	 * True when the Facebook app's package is installed; used only to lock the feed dialog to
	 * portrait.
	 */
	private boolean isInstallFb = false;

	/**
	 * Cleared while an internally created login listener waits, so onActivityResult does not
	 * finish before doAction runs again.
	 */
	private boolean isCanFinish = true;

	private TorlaRia.DialogListener dialogListener;
	private TorlaRia.RequestListener requestListener;
	private TorlaRia.FbInviteListener inviteListener;

	/**
	 * Prevents overlapping token refreshes; it is reset only when a refresh fails.
	 */
	private boolean weblogin = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(new ProgressBar(this));
		List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
		for (PackageInfo packageInfo : packages) {
			if(packageInfo.packageName.equals("com.facebook.katana")) {
				isInstallFb = true;
			}
		}
		BeldelinFbSdk.instance(getApplicationContext());
		// If no listener is found under the id, no action runs and the activity stays on the
		// spinner.
		long callbackId = getIntent().getLongExtra("callback", 0L);
		Object callback = BeldelinActivityUtil.removeCallback(callbackId);
		if(callback != null) {
			// Only one listener field is filled, so the other two stay null and the requested
			// action must match the listener's type.
			if(TorlaRia.DialogListener.class.isInstance(callback)) {
				dialogListener = (TorlaRia.DialogListener) callback;
			}else if(TorlaRia.RequestListener.class.isInstance(callback)) {
				requestListener = (TorlaRia.RequestListener) callback;
			}else if(TorlaRia.FbInviteListener.class.isInstance(callback)){
				inviteListener = (TorlaRia.FbInviteListener) callback;
			}
			doAction();
		}
	}
	private void doAction() {
		AccessToken accessToken = AccessToken.getCurrentAccessToken();
		// A missing or expired token leads to login before any action, including "login" itself.
		if(accessToken == null || accessToken.isExpired()) {
			login();
		}else {
			String act = getIntent().getStringExtra("act");
			// With a valid token, "login" refreshes the token, and "getFriendsByNamePrefix" takes
			// the same path as "getInvitableFriends"; an unknown act does nothing.
			if("login".equals(act)) {
				webLogin();
			}else if ("feed".equals(act)) {
				publishFeedDialog();
			}else if ("request".equals(act)) {
				sendRequestDialog();
			}else if ("getInvitableFriends".equals(act)) {
				getAppFriends();
			}else if ("getFriends".equals(act)) {
				getFriends();
			}else if ("getFriendsByNamePrefix".equals(act)) {
				getAppFriends();
			}else if ("getUserInfos".equals(act)) {
				getUserInfos();
			}
		}
	}
	private void getUserInfos() {
		// Finishes right after the asynchronous request starts; the result still reaches the
		// listener.
		BeldelinFbSdk.instance(this).getUserInfos(requestListener);
		finish();
	}
	private void sendRequestDialog() {
		Bundle params = getIntent().getBundleExtra("params");
		BeldelinFbSdk.instance(this).invite(params, this, inviteListener);
	}
	
	private void getFriends() {
		Bundle params = getIntent().getBundleExtra("params");
		BeldelinFbSdk.instance(this).getFriends(params, requestListener);
		finish();
	}
	private void getAppFriends() {
		Bundle params = getIntent().getBundleExtra("params");
		BeldelinFbSdk.instance(this).getInvitableFriends(params,requestListener);
		finish();
	}
	private void publishFeedDialog() {
		if(isInstallFb) {
			// Locks the orientation to portrait only when the Facebook app is installed.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		Bundle params = getIntent().getBundleExtra("params");
		BeldelinFbSdk.instance(this).share(params, this, dialogListener);
	}
	private void login() {
		// Without a caller DialogListener, a listener is installed that runs doAction again on
		// code 0; with the caller's own listener, the login result goes to the caller and no
		// action follows.
		if(dialogListener == null) {
			isCanFinish = false;
			dialogListener = new TorlaRia.DialogListener() {
				
				@Override
				public void onComplete(int code, String message) {
					if(code == 0) {
						doAction();
					}
					isCanFinish = true;
				}
				
			};
		}
		BeldelinFbSdk.instance(FBActivity.this).doLogin(FBActivity.this, dialogListener);
	}
	private void webLogin() {
		if(this.weblogin)
			return;
		this.weblogin = true;
		AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
			@Override
			public void OnTokenRefreshed(AccessToken accessToken) {
				// Reports code 0 with the refreshed token; a failed refresh finishes without
				// notifying the listener.
				dialogListener.onComplete(0, accessToken.getToken());
				finish();
			}

			@Override
			public void OnTokenRefreshFailed(FacebookException e) {
				weblogin = false;
				finish();
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BeldelinFbSdk.instance(this).getCallbackManager().onActivityResult(requestCode, resultCode, data);
		// Finishes after each forwarded result, unless an internal login is still waiting to run
		// the action.
		if(isCanFinish) {
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BeldelinFbSdk.instance(this).stopTracking();
		// Drops the singleton so a later launch builds a fresh instance.
		BeldelinFbSdk.destory();
	}

	@Override
	protected void onStart() {
		super.onStart();
		BeldelinFbSdk.instance(FBActivity.this).startTracking();
	}
}
