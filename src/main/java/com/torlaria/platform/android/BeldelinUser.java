/*
 * Keeps this SDK's per-device messaging state: a server configuration fetch, a once-per-day start
 * page, an exit page, repeating push polls and event logs. init saves the login identity to the
 * "BeldelinUser" preferences and requests configuration on the thread pool. parseDate stores the
 * reply in those preferences and copies URLs into fields. It then shows the cached start page and
 * downloads the start and exit zip bundles. startPushMsg schedules a repeating alarm that sends
 * broadcasts to BeldelinReceiver, while getMsg polls the push URL and dispatches each returned
 * message. Background work goes through ThreadPool and UI work through the main-looper handler.
 */
package com.torlaria.platform.android;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.torlaria.platform.android.common.ThreadPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BeldelinUser {
	
	static final String TAG = "BeldelinUser";
	
	/**
	 * Keys callers put in the Bundle given to sendLog; only the ROLE_ID, ROLE_NAME, ROLE_LEVEL,
	 * ROLE_POWER and ROLE_VIP_LEVEL keys are renamed there, and any others pass through under
	 * their own names.
	 */
	public static final String REMARK = "remark";
	public static final String ZONE_NAME = "zoneName";
	public static final String ROLE_ID = "roleId";
	public static final String ROLE_NAME = "roleName";
	public static final String ROLE_LEVEL = "roleLevel";
	public static final String ROLE_POWER = "rolePower";
	public static final String ROLE_VIP_LEVEL = "vipLevel";
	public static final String ROLE_BALANCE = "roleBalance";
	public static final String GAME_NAME = "gameName";
	
	public static final String SUBMIT_TYPE = "submitType";
	public static final String ROLE_CTIME = "roleCTime";
	
	public static final String ENTER_SERVER = "enterServer";
	public static final String LEVEL_UP = "upgrade";
	public static final String CREATE_ROLE = "createRole";

	private static final BeldelinUser instance = new BeldelinUser();
	
    /**
     * Held weakly so the singleton does not keep an Activity alive; isRunning clears it when the
     * proxy stops or the user is logged out.
     */
    private  WeakReference<Context> mContext;
    
    /**
     * Bound to the main looper so dialogs built from thread-pool callbacks are created on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    
    private int pushOn = 1;
    private String pushUrl;
    private String startUrl;
    private String exitUrl;
    private String logUrl;
    private int interval;
    private int t;
    /**
     * Count of successful push polls since startPushMsg last reset it, sent to the server as
     * "times" with each poll.
     */
    private int times = 0;
    private int logOn = 1;
    private int startTimes;
    
    private int NOTIFICATION_ID = 0;
    static final String ACTION_GETMSG = "com.torlaria.platform.android.UserService.GetMsg";
    
	
	private BeldelinUser(){}
	
	private String getUserId(){
		return BeldelinConf.getParam("uid");
	}
	
	static BeldelinUser getInstance(){
		return instance;
	}
	
	/**
	 * Does nothing when the new service API URL is empty or context is null. Any exception while
	 * writing preferences or starting the request is swallowed, so a failed init only leaves the
	 * cached state in place.
	 */
	void init(Context context){
		if(TextUtils.isEmpty(BeldelinConf.getConf().userNewServiceApiUrl().s()) || context == null)
			return;
		mContext = new WeakReference<Context>(context);
		try {
			SharedPreferences pf = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
			// The identity written here is read back by getMsg (fbtoken, fbappid) from another
			// thread, so it must be stored before polling starts.
			if(TorlaRia.isLogin()){
			    pf.edit()
				  .putString("klsso", "")
				  .putString("klperson", "")
				  .putString("pid", TorlaRia.getProductId())
				  .putString("fbappid", BeldelinConf.getParam("fbappid"))
			      .putString("uid", getUserId())
			      .putString("fbtoken", BeldelinConf.getParam("fbtoken"))
			    .apply();
			}
			initNeWPush(context, pf);
		} catch (Exception e) {
		}	
	}

	private void initPush(Context context, SharedPreferences pf) {		
		final String url = BeldelinConf.getConf().userServiceApiUrl().s(
				"location,lang,pid,package,v",
				"&devicetype=" + "1",
		        "&deviceid=" + BeldelinUtil.getLocalAndroidId(context),
				"&t=" + pf.getInt("t", 0), 
				"&klsso=" + pf.getString("klsso", ""),
				"&devicetoken=" + pf.getString("devicetoken", ""));
		ThreadPool.INSTANCE.addTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					JSONObject jsonObject = BeldelinUtil.parseJson(BeldelinUtil.openUrl(url,
							"GET", null, "" ));
					int retcode = jsonObject.getInt("retcode");
					JSONObject retdata = jsonObject.optJSONObject("data");
					parseDate(retcode, retdata, pf, context);
				} catch (Exception e) {
					startPushMsg(context);
					BeldelinUtil.logd(TAG, "init error:" + e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Runs on a thread-pool thread. On retcode 0 with data, the optional keys are stored only when
	 * present, but start_url, start_times, exit_url and track_url are always overwritten, with ""
	 * or 0 when absent. A non-zero retcode clears every preference, including the identity from
	 * init and the daily start-page counter. Retcode 0 with null data changes nothing, so the
	 * cached values are used.
	 */
	private void parseDate(int retcode, JSONObject retdata,SharedPreferences pf, Context context){
		if(retcode == 0 && retdata != null){
			pf.edit().putInt("push_on", retdata.optInt("push_on", 1)).apply();
			pf.edit().putInt("log_on", retdata.optInt("log_on", 1)).apply();
			if(retdata.has("push_url"))
				pf.edit().putString("push_url", retdata.optString("push_url", "")).apply();
			if(retdata.has("log_url"))
				pf.edit().putString("log_url", retdata.optString("log_url", "")).apply();
			if(retdata.has("interval_time"))
				pf.edit().putInt("interval_time", retdata.optInt("interval_time", 0)).apply();
			if(retdata.has("t")){
				t = retdata.optInt("t", 0);
				pf.edit().putInt("t", t).apply();
				// Stores the device's elapsed-realtime clock minus the server value t, as a long.
				pf.edit().putLong("time_diff", SystemClock.elapsedRealtime() - t).apply();
			}
			pf.edit().putString("start_url", retdata.optString("start_url", "")).apply();
			pf.edit().putInt("start_times", retdata.optInt("start_times", 0)).apply();
			pf.edit().putString("exit_url", retdata.optString("exit_url", "")).apply();
			pf.edit().putString("track_url", retdata.optString("track_url", ""))
			.apply();
		}else{
			if(retcode != 0){
				pf.edit().clear().apply();
			}
		}
		
		startUrl = pf.getString("start_url", "");
		startTimes = pf.getInt("start_times", 0);
		exitUrl = pf.getString("exit_url", "");
		
		logOn = pf.getInt("log_on", 1);
		logUrl = pf.getString("log_url", "");
		
		// Starts at retry 0; showStart itself resumes push polling when it has nothing to show.
		showStart(context, startUrl, startTimes, 0);
		
		// Each page is fetched only when its index.html is not already cached for that URL.
		getZip(context, startUrl, "start");
		getZip(context, exitUrl, "exit");
	}
	
	/**
	 * The URL parameter t is the current wall-clock time in milliseconds. On a network or parse
	 * failure, startPushMsg runs with whatever settings the preferences already hold.
	 */
	private void initNeWPush(final Context context, final SharedPreferences pf) {
		final String url = BeldelinConf.getConf().userNewServiceApiUrl().s(
				"location,lang,pid,package,v",
				"&deviceType=" + "1",
				"&uid=" + getUserId(),
				"&uname=" + TorlaRia.getUname(),
				"&deviceId=" + BeldelinUtil.getLocalAndroidId(context),
				"&t=" + System.currentTimeMillis(),
				"&rid=" + "" ,
				"&deviceToken=" + pf.getString("devicetoken", ""), 
				"&accesstoken=" + TorlaRia.getAccessToken(),
				"&deviceLang=" + TorlaRia.getSystemLang(context),
				"&version=" + "1.109.0310");
		ThreadPool.INSTANCE.addTask(new Runnable() {
			
			@Override
			public void run() {
				try {
					JSONObject jsonObject = BeldelinUtil.parseJson(BeldelinUtil.openUrl(url,
							"GET", null, "" ));
					int retcode = jsonObject.getInt("retcode");
					JSONObject retdata = jsonObject.optJSONObject("data");
					BeldelinUtil.logd("push_dfp:","retcode:"+retcode+"   retdata:"+retdata);
					parseDate(retcode, retdata, pf, context);
				} catch (Exception e) {
					startPushMsg(context);
					BeldelinUtil.logd(TAG, "init error:" + e.getMessage());
				}
			}
		});
	}
	
	
	/**
	 * Cancels the push alarm while the start page may be showing, and restarts it on every exit
	 * path: no URL, the daily limit reached, retries used up, or the dialog completing.
	 */
	private void showStart(final Context context, final String url,final int times,final int sencond){
		stopPushMsg(context);
		final SharedPreferences pf = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		Date date = new Date();
		// Per-day key; the lower digits count how often the start page was shown that day
		int showStartTimes = date.getYear() * 100000 + date.getMonth() * 1000 + date.getDate() * 10;
		int showTimes = pf.getInt("show_start_times", showStartTimes);
		// A stored value from an earlier day is below today's key, so the count restarts at zero.
		if(showTimes < showStartTimes)
			showTimes = showStartTimes;
		// Example: if today's key is K and two shows are stored (K+2), then times 3 shows again
		// but times 2 stops. With times of 10 or more the daily limit is skipped. The sencond
		// argument counts retries.
		if(TextUtils.isEmpty(url) || (showTimes >= showStartTimes + times && times < 10) || sencond >= 10){
			startPushMsg(context);
			return;
		}
		final File startIndex = BeldelinUtil.getCacheFile(context, "start/" + BeldelinUtil.md5(url) + "/index.html");
		int delay = 0;
		final int  	showStartTimes2 = showTimes;
		// A missing cached page waits one second before checking again. The recursion below
		// repeats this until the download lands, or stops at the tenth retry.
		if(startIndex == null || !startIndex.exists()){
			delay = 1 * 1000;
		}
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(startIndex != null && startIndex.exists()){
					BeldeLinLoginDialog dialog = new BeldeLinLoginDialog(context, "file://" + startIndex.getPath());
					dialog.showDialog(new TorlaRia.DialogListener(){
						@Override
						public void onComplete(int action, String msg) {
							// The counter advances only after the dialog completes, so a dialog
							// that is never closed does not use up a show.
							pf.edit().putInt("show_start_times", showStartTimes2+1).apply();
							startPushMsg(context);
						}});
				}else{
					showStart(context, url, times, sencond+1);
				}
			}
		}, delay);
	}

	/**
	 * Cache layout is tag/md5(url)/index.html, with the zip downloaded first to the file
	 * tag+"tmp". The download passes two millisecond limits of 120000 and 180000.
	 */
	private void getZip(final Context context, final String url, final String tag){
	    if(TextUtils.isEmpty(url) || context == null)
            return;
        ThreadPool.INSTANCE.addTask(new Runnable() {
            @Override
            public void run() {
                File dest = BeldelinUtil.getCacheFile(context, tag+"tmp");
                File indexFile = BeldelinUtil.getCacheFile(context, tag + "/" + BeldelinUtil.md5(url) + "/index.html");
                if(!TextUtils.isEmpty(url) 
                        && indexFile != null
                		&& !indexFile.exists()){
                	try {
						BeldelinUtil.downloadFile(url, dest.getPath(), 2*60*1000, 3*60*1000);
					} catch (IOException e) {
						BeldelinUtil.logd(TAG, "downloadFile error:"+e.getMessage());
						dest = null;
					}
                	if(dest != null && dest.exists()){
                		// Deletes the whole tag directory before unzipping, which removes pages
                		// cached for earlier URLs. This is only reached once a download has
                		// succeeded.
                		BeldelinUtil.delete(indexFile.getParentFile().getParentFile());
						try {
							BeldelinUtil.unZip(dest, indexFile.getParentFile());
							dest.delete();
						} catch (IOException e) {
							BeldelinUtil.logd(TAG, "unZip error:"+e.getMessage());
						}
                	}
                }
            }
        });
	}
	/**
	 * Calls onNodialog when there is no exit URL or its page is not cached yet. After the dialog,
	 * only actions -11 and -12 log out and call onComplete; any other action calls no callback.
	 */
	void exit(final Context context, final TorlaRia.ExitCallback beldelinExitCallback) {
		SharedPreferences pf = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		exitUrl = pf.getString("exit_url", "");
		if(TextUtils.isEmpty(exitUrl)){
			beldelinExitCallback.onNodialog();
			return;
		}
		File indexFile = BeldelinUtil.getCacheFile(context, "exit/" + BeldelinUtil.md5(exitUrl) + "/index.html");
		if(indexFile == null || !indexFile.exists()){
			beldelinExitCallback.onNodialog();
			return;
		}
		BeldeLinLoginDialog dialog = new BeldeLinLoginDialog(context, "file://" + indexFile.getPath());
		dialog.showDialog(new TorlaRia.DialogListener(){
			@Override
			public void onComplete(int action, String msg) {
				if(action == -11 ||
						action == -12){
					mContext = null;
					TorlaRia.logout(context);	
					if (BeldelinProxy.getInstance().logoutListener != null)
						BeldelinProxy.getInstance().logoutListener.onLogout(null);
					beldelinExitCallback.onComplete();
				}
			}
		});
	}
	
	/**
	 * Builds the same intent (action, package, request code 0) as startPushMsg so that
	 * AlarmManager matches and cancels that alarm.
	 */
	private void stopPushMsg(Context context){
		AlarmManager mAlarmManage = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    Intent i = new Intent(context, BeldelinReceiver.class);
	    i.setAction(ACTION_GETMSG);
	    i.setPackage(context.getPackageName());
	    PendingIntent sender = PendingIntent.getBroadcast(context, 0, i, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
	    mAlarmManage.cancel(sender);
	}
	
	/**
	 * Schedules polling only when push_on is 0, push_url is set and interval_time is at least 10
	 * seconds. Cancelling first replaces any existing alarm, and the first broadcast is due
	 * immediately. Example: interval_time 60 repeats every 60000 ms.
	 */
	void startPushMsg(Context context){
		final SharedPreferences pf = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		pushOn = pf.getInt("push_on", 1);
		pushUrl = pf.getString("push_url", "");
		interval = pf.getInt("interval_time", 0);
		if(pushOn != 0 || TextUtils.isEmpty(pushUrl) || interval < 10)
			return;
		times = 0;
    	AlarmManager mAlarmManage = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    Intent i = new Intent(context, BeldelinReceiver.class);
	    i.setAction(ACTION_GETMSG);
	    i.setPackage(context.getPackageName());
	    PendingIntent sender = PendingIntent.getBroadcast(context, 0, i, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT)) ;
	    mAlarmManage.cancel(sender);
        mAlarmManage.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 
                                SystemClock.elapsedRealtime(), 
                                interval * 1000, 
                                sender);
        BeldelinUtil.logd(TAG, "startLoopBroadcast:"+interval);
	}
	
	/**
	 * Clears the stored context as a side effect, so getMsg then falls back to the context it was
	 * given.
	 */
	private boolean isRunning(){
		if(!BeldelinProxy.getInstance().isRunning() || !TorlaRia.isLogin()){
			mContext = null;
		}
		return mContext != null && mContext.get() != null 
				&& TorlaRia.isLogin() && BeldelinProxy.getInstance().isRunning();
	}
	
	/**
	 * Skipped without a network. The "status" field reports 1 only while isRunning holds. Each
	 * successful reply increments times whether or not it carried messages.
	 */
	void getMsg(final Context context){
		if(context == null || !BeldelinUtil.isNetworkAvailable(context))
			return;
		ThreadPool.INSTANCE.addTask(new Runnable() {
			@Override
			public void run() {
				try {
					SharedPreferences pf = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
					Bundle bundle = new Bundle();
					bundle.putString("location", TorlaRia.getLocation());
					bundle.putString("pid", TorlaRia.getProductId());
					bundle.putString("rid", TorlaRia.getServerId());
					bundle.putString("package", context.getPackageName());
					bundle.putString("version", "1.109.0310");
					bundle.putString("deviceid", BeldelinUtil.getLocalAndroidId(context));
					bundle.putString("devicetype", "1");
					bundle.putString("fbtoken", pf.getString("fbtoken", ""));
					bundle.putString("fbappid", pf.getString("fbappid", ""));
					bundle.putString("times", times+"");
					bundle.putString("uid", getUserId());
					bundle.putString("accesstoken", TorlaRia.getAccessToken());
					bundle.putString("status", !isRunning() ? "0" : "1");
					String url = pf.getString("push_url", "");
					if(TextUtils.isEmpty(url))
						return;
					JSONObject jsonObject = BeldelinUtil.parseJson(BeldelinUtil.openUrl(url,
							"POST", bundle, "" ));
					int retcode = jsonObject.getInt("retcode");
					JSONArray retdata = jsonObject.optJSONArray("data");
					if(retcode == 0){
						times ++;
						if(retdata != null && retdata.length() > 0){
							for(int i=0;i<retdata.length();i++){
								JSONObject mJsonObject = retdata.getJSONObject(i);
								if(mJsonObject != null){
									Context mContext1 = context;
									// Prefers the context stored by init, which can show dialogs,
									// over the context the receiver passed in.
									if(mContext != null && mContext.get() != null)
										mContext1 = mContext.get();
									showMsg(mContext1, mJsonObject.optInt("type"), mJsonObject.optString("text"),
											mJsonObject.optString("href"), mJsonObject.optString("title"));
								}
							}
						}
					}
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, "getPushMsg error:"+e.getMessage());
				}
			}
		});
	}
	
	/**
	 * Type 1 always posts a notification. Types 2 and 3 open a dialog or a web page only while
	 * isRunning holds, and any other type is ignored.
	 */
	private void showMsg(Context context, int type, String text, String href, String title){
		if(type == 1){
			Bundle b = new Bundle();
			BeldelinNoticeUtil.showNotification(context, text, href, title, b);
		}
		if(type == 2 && isRunning())
			showWebviewDialog(context, text, href);
		if(type == 3 && isRunning())
			showWebViewPage(context, text, href);
	}
	
	/**
	 * The toast is shown even when the dialog is not. The dialog is built on the main thread, and
	 * any exception it throws is swallowed.
	 */
	private void showWebviewDialog(final Context context, String text, final String href){
		if(!TextUtils.isEmpty(text)){
			BeldelinToastUtil.showMessage(context, text);
		}
		if(!TextUtils.isEmpty(href) && isRunning()){
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						BeldeLinLoginDialog dialog = new BeldeLinLoginDialog(context, href);
						dialog.showDialog(null);
					} catch (Exception e) {
					}
				}
			});
		}
	}
	
	private void showWebViewPage(final Context context, String text, final String href){
		if(!TextUtils.isEmpty(text)){
			BeldelinToastUtil.showMessage(context, text);
		}
		if(!TextUtils.isEmpty(href) && isRunning()){
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						BeldeLinLoginDialog dialog = new BeldeLinLoginDialog(context, href);
						dialog.showWeb(null);
					} catch (Exception e) {
					}
				}
			});
		}
	}
	
	/**
	 * Sends only when log_on is 0 and log_url is set. Both come from parseDate, so events before
	 * the configuration reply arrives are dropped. The caller's Bundle is changed: the mapped role
	 * keys are removed from it. Missing role values are sent as "". The request is
	 * fire-and-forget, and its result and errors are ignored.
	 */
	void sendLog(final Context context, final Bundle params){
		if(logOn != 0 || TextUtils.isEmpty(logUrl))
			return;
		Bundle bundle = new Bundle();
		bundle.putString("product_id", TorlaRia.getProductId());
		bundle.putString("accessToken", TorlaRia.getAccessToken());
		bundle.putString("server_id", TorlaRia.getServerId());
		bundle.putString("user_id", getUserId());
		bundle.putString("user_name", TorlaRia.getUname());
		bundle.putString("klsso", "");
		bundle.putString("device_id", TorlaRia.getOpenUDID(context));
		bundle.putString("device_type", "1");
		bundle.putString("device_token", "");
		bundle.putString("sdk_version", "1.109.0310");
		if(params.containsKey(ROLE_ID)){
			bundle.putString("role_id", String.valueOf(params.get(ROLE_ID)));
			params.remove(ROLE_ID);
		}else{
			bundle.putString("role_id", "");
		}
		if(params.containsKey(ROLE_NAME)){
			bundle.putString("role_name", String.valueOf(params.get(ROLE_NAME)));
			params.remove(ROLE_NAME);
		}else{
			bundle.putString("role_name", "");
		}
		if(params.containsKey(ROLE_LEVEL)){
			bundle.putString("role_level_1", String.valueOf(params.get(ROLE_LEVEL)));
			params.remove(ROLE_LEVEL);
		}else{
			bundle.putString("role_level_1", "");
		}
		if(params.containsKey(ROLE_POWER)){
			bundle.putString("role_level_2", String.valueOf(params.get(ROLE_POWER)));
			params.remove(ROLE_POWER);
		}else{
			bundle.putString("role_level_2", "");
		}
		if(params.containsKey(ROLE_VIP_LEVEL)){
			bundle.putString("role_level_3", String.valueOf(params.get(ROLE_VIP_LEVEL)));
			params.remove(ROLE_VIP_LEVEL);
		}else{
			bundle.putString("role_level_3", "");
		}
		// Added after the mapped keys, so any remaining caller key with the same name as a fixed
		// field overwrites it.
		bundle.putAll(params);
		TorlaRia.asyncRequest(logUrl, bundle, "POST",new TorlaRia.RequestListener(){
			@Override
			public void onComplete(String response) {
			}
			@Override
			public void onIOException(IOException e) {
			}
			@Override
			public void onMalformedURLException(MalformedURLException e) {
			}
	    	@Override
	    	public void onFileNotFoundException(FileNotFoundException e) {
	    	}});
	}
}
