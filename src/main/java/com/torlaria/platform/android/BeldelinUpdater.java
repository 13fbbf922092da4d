/*
 * Checks a remote version endpoint for a newer build of the app and, when one is found, shows an
 * update dialog that can open a download link or exit the app. autoCheck takes the app id and
 * installed version from configuration and starts a check that reports to no callback, while
 * checkUpdate reruns the check for a caller. getVersion fetches on a background pool with retries,
 * checkVersion parses the reply and compares versions, and showNotice or callback finish on the UI
 * thread. All state lives in the one shared instance, so checkUpdate depends on autoCheck having
 * run first to set the app id.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torlaria.platform.widget.BeldelinDialog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BeldelinUpdater {
	
	/**
	 * Codes passed to onComplete here: 0 no update needed or update link opened, 1 request URL
	 * missing or optional update declined, 2 nonzero server retcode, 3 request or parse failure
	 * after retries, -3 forced update declined just before exit.
	 */
	public interface Callback {
		public void onComplete(int retCode, String retMsg);
	}

	private static final BeldelinUpdater instance = new BeldelinUpdater();

	private static String TAG = "BeldelinUpdater";
	
	/**
	 * Held weakly so the updater does not keep a finished activity alive; the check steps stop
	 * quietly once it is cleared.
	 */
	private WeakReference<Activity> activityWeakRef;
	private String mAppId;
	private Callback mCallback;
	private ExecutorService cachedThreadPool;
	/**
	 * Requests made in the current round; autoCheck and checkUpdate reset it to 0 and each network
	 * attempt adds one.
	 */
	private int getVersionTimes = 0;
	
	private BeldelinLang lang;
	/**
	 * True while an update dialog is up; getVersion makes no new request and checkUpdate shows no
	 * progress dialog meanwhile.
	 */
	private boolean noticeShowing = false;
	private String currentVersion = "";

	static BeldelinUpdater getInstance() {
		return instance;
	}

	private BeldelinUpdater() {

	}

	void autoCheck(final Activity activity){
		String autoUpdate = BeldelinConf.getParam("autoUpdate");
		// Disabled when the param is empty or the string "null" or "false"; "true" means use the
		// package name, and any other value is taken as the app id itself.
		if("null".equals(autoUpdate)||"false".equals(autoUpdate)||TextUtils.isEmpty(autoUpdate)) return;
		if("true".equals(autoUpdate)) autoUpdate = activity.getPackageName();
		BeldelinUtil.logd(TAG, "autoUpdate:"+autoUpdate);
		mAppId = autoUpdate;
		getVersionTimes = 0;
		noticeShowing = false;
		lang = BeldelinLang.getInstance();
		activityWeakRef = new WeakReference<Activity>(activity);
		currentVersion = BeldelinUtil.getApplicationVersion(activity);
		mCallback = null;
		getVersion();
	}
	
	
	void checkUpdate(final Activity activity, Callback cb) {
		
		mCallback = cb;
		lang = BeldelinLang.getInstance();
		activityWeakRef = new WeakReference<Activity>(activity);

		// mAppId is set only by autoCheck, so with auto update disabled this reports 0 without
		// contacting the server.
		if(TextUtils.isEmpty(mAppId)) {
			callback(0, "Don't need update.");
			return;
		}

		// 提示正在连网获取中...
		if(!noticeShowing) BeldelinToastUtil.showProgressDialog(activity, "", lang.loading());
		getVersionTimes = 0;
		getVersion();
	}
	
	private void getVersion() {
		if (activityWeakRef.get() == null || noticeShowing) {
			return;
		}
		
		// 如果未配置mobile_version接口地址，则返回checkUpdate调用失败错误码
		if(TextUtils.isEmpty(BeldelinConf.getConf().mobileVersionUrl().s())) {
			callback(1, "request url is empty.");
			return ;
		}
		
		if(getVersionTimes >= 3) {
			try {
				checkVersion(activityWeakRef.get().getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("resp", ""));
			} catch (JSONException ex) {
				BeldelinUtil.logd(TAG, ":JSONException:"+ex.getMessage());
				callback(2, ":JSONException:"+ex.getMessage());
			}
			return;
		}
		
		getVersionTimes++;
		
		if (cachedThreadPool == null)
			cachedThreadPool = Executors.newCachedThreadPool();
		
		cachedThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				

				try {
					String url = BeldelinConf.getConf().mobileVersionUrl().s("location,lang,pid");
					// appid and currentVersion are appended with "&" to the URL built from
					// configuration.
					url += "&appid="+mAppId + "&currentVersion="+currentVersion;
					String response = BeldelinUtil.openUrl(url, "GET", null, "");
					checkVersion(response);
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, ":onException:"+e.getMessage());
					// Any failure in the request or in parsing the reply lands here: with the
					// counter at 1 or 2 the thread sleeps 5 s and submits a new attempt, so the
					// third failure (counter 3) reports code 3.
					if(getVersionTimes < 3) {
						try {
							Thread.sleep(5000);
						}catch(InterruptedException ex) {
							
						}
						getVersion();
					}else{
						callback(3, ":onException:"+e.getMessage());
					}
					
				}
				
			
			}
		});
		
	}
	
	private void checkVersion(String response) throws JSONException {
		
		if (activityWeakRef.get() == null)
			return;
		
		JSONObject resp = BeldelinUtil.parseJson(response);
		int code = resp.getInt("retcode");
		String responseString = resp.getString("retmsg");




		if (code == 0) {
			JSONObject jsonObject = resp.getJSONObject("data");
			String lastVersion = jsonObject.getString("last_version");
			boolean forceUpdate = jsonObject.getBoolean("force_update");
			int updateType = jsonObject.getInt("update_type");
			String updateUrl = jsonObject.getString("update_url");
			String updateNotice = jsonObject.getString("update_notice");



			// The raw reply is stored under "resp" only after every data field parsed, since a
			// missing field makes the getters throw first.
			activityWeakRef.get().getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString("resp", response).commit();
			

			// 判断获得的版本是新的版本
			if (isNewVersion(lastVersion, currentVersion)) {
				// 显示版本更新提示
				showNotice(lastVersion, forceUpdate, updateType, updateUrl, updateNotice);
			} else {
				// 不需要更新
				callback(0, "Don't need update");
			}
		} else {
			// 获取newVersion失败

			callback(2, responseString);
		}
	}

	private boolean isNewVersion(String newVersion, String oldVersion) {
		if(newVersion==null || "".equals(newVersion)) return false;
		// currentParts holds the installed version and latestParts the server's, so true means the
		// server's version is higher. Example: "1.2" against installed "1.10" compares 2 with 10
		// and returns false.
		String[] currentParts = oldVersion.split("\\.");
		String[] latestParts = newVersion.split("\\.");
		// The shorter version is padded with zero parts, so "1.2.1" against installed "1.2" is
		// newer while "1.2.0" is not; a non-numeric part makes the parse throw and counts as not
		// newer.
		int maxLength = currentParts.length > latestParts.length ?  currentParts.length : latestParts.length;
		int currentNumber;
		int latestNumber;
		try{
			for (int i = 0; i < maxLength; i++) {
				currentNumber = (i >= currentParts.length) ? 0 : Integer.parseInt(currentParts[i]);
				latestNumber = (i >= latestParts.length) ? 0 : Integer.parseInt(latestParts[i]);
				if (latestNumber > currentNumber)
					return true;
				else if (latestNumber < currentNumber)
					return false;
			}
		}catch(Exception ex) { // 未认为是新版本
			return false;
		}
		return false;
	}

	private void callback(final int retCode, final String retMsg) {

		BeldelinUtil.logd(TAG, "callback:"+retCode+":retMsg:"+retMsg+":"+mCallback);

		if (activityWeakRef.get() == null)
			return;

		activityWeakRef.get().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BeldelinToastUtil.hideProgressDialog();
				// The callback is cleared after one use, so a caller hears only the first result
				// of a check; autoCheck sets no callback, so its results only hide the progress
				// dialog.
				if(mCallback != null) {
					synchronized (mCallback) {
						mCallback.onComplete(retCode, retMsg);
						mCallback = null;
					}
				}
			}
		});
		
		
	}
	
	private void showNotice(String lastVersion, final boolean forceUpdate, final int updateType, final String updateUrl, final String updateNotice) {
		BeldelinToastUtil.hideProgressDialog();
		if (activityWeakRef.get() == null || noticeShowing)
			return;
		
		// Set before the dialog is built so a second check arriving in the meantime returns early;
		// it is reset when the notice is answered, and by autoCheck.
		noticeShowing = true;
		activityWeakRef.get().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				BeldelinDialog dialog = new BeldelinDialog(activityWeakRef.get());
				dialog.setTitle(lang.versinUpdateNote());
				dialog.setMessage(updateNotice);
				// Not cancelable, so only one of the two buttons closes it.
				dialog.setCancelable(false);
				dialog.setNegativeButton(forceUpdate?lang.exit():lang.cancel(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(forceUpdate) {
							// A forced update reports -3 and ends the process instead of just
							// closing the dialog.
							callback(-3, lang.updateCancel());
							System.exit(0);
						}else{
							noticeShowing = false;
							callback(1, lang.updateCancel());
						}
					}
				});
				dialog.setPositiveButton(lang.update(), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						noticeShowing = false;
						// With updateType 1 the update button only closes the dialog.
						if(updateType != 1) {
							openUrl(updateUrl);
							callback(0, "");
							if(forceUpdate) System.exit(0);
						}
					}
				});
				
				dialog.show();
			}
		});

		
	}
	
	private void openUrl(String url) {
		if (activityWeakRef.get() == null)
			return;
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activityWeakRef.get().startActivity(intent);
	}
}
