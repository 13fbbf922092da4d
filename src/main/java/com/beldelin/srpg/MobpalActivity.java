/*
 * Main game activity that connects the Unity/Lua layer to Android services through public methods
 * called from the Lua side. Asynchronous results go back through UnityPlayer.UnitySendMessage to
 * the LuaSvrProxy object's JavaCallLuaFunction, as a JSON with tableName, functionName and param1.
 * onCreate sets the static currentActivity, which the login, billing and permission code here and
 * in SDKUtil use as their context, and then asks for coarse location on early launches. It also
 * measures battery drain, reports memory, requests runtime permissions, starts platform logins,
 * restarts the process and queries Google Play product details.
 */
package com.beldelin.srpg;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.beldelin.firebase.Firebase;
import com.beldelin.kchat.KChat;
import com.beldelin.spark.SparkSDK;
import com.beldelin.spark.UnityNotificationManager;
import com.beldelin.spark.platform.BeldelinActivity;
import com.torlaria.platform.android.BeldelinProxy;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.google.GooglePlaySdk;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobpalActivity extends BeldelinActivity {
	private static final String TAG = "MobpalActivity";
	private static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
	/**
	 * Last request code handed out; GenRequestCode increments it before returning, so the first
	 * code is 2.
	 */
	private int m_requestCode = 1;
	/**
	 * Cycles request codes through 1..50: when the stored value is 50 the next increment gives 51,
	 * which wraps to 1.
	 */
	private int GenRequestCode(){
		m_requestCode++;
		if(m_requestCode > 50){
			m_requestCode = 1;
		}
		return  m_requestCode;
	}
	/**
	 * Created and registered by StartReceive and cleared by FinishReceive; null means battery
	 * tracking is off.
	 */
	private BatteryBroadcastReciver reciver;
	
	/**
	 * Static handle to the latest created activity, used as the Context by the login runnables,
	 * billing query, permission checks and SDKUtil.
	 */
	public static MobpalActivity currentActivity=null;

	/**
	 * Used both as the preferences file name and as the key of the launch counter inside it.
	 */
	private static final String APP_RUN_FIRST_TIME = "Mobpal_Count";

	/**
	 * Counts launches in private preferences and asks for coarse location while the stored count
	 * is 0 to 3, which covers the first four launches. The count is incremented on every launch,
	 * whether or not a request was made.
	 */
	private void DealFirstTimeLogic(){
		SharedPreferences sp = getSharedPreferences(APP_RUN_FIRST_TIME, MODE_PRIVATE);
		int count = sp.getInt(APP_RUN_FIRST_TIME, 0);
		if(count <= 3){
			if(!HasPermissions(ACCESS_COARSE_LOCATION)){
				RequestPermissions(ACCESS_COARSE_LOCATION,GenRequestCode());
			}
		}

		// commit writes synchronously, so the new count is on disk before onCreate goes on.
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt(APP_RUN_FIRST_TIME,count+1);
		editor.commit();
	}

	private boolean m_isInitPush = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("Mobpal", "Mobpal on Create");
		super.onCreate(savedInstanceState);
        // Crash reporting starts before anything else so failures in the later init steps are
        // captured.
        Firebase.InitFireBaseCrashReport(this);
        Firebase.HandleNotification(getIntent());
		if (currentActivity != null){
			if (!currentActivity.equals(this)) {
			}
		}

		SparkSDK.Init(this);
		BeldelinUtil.logd("beldelin", this.toString());
        // Set only after SparkSDK.Init, so code that reads currentActivity during that init still
        // sees the previous activity or null.
        currentActivity = this;

		UnityNotificationManager.m_Activity = this;

		DealFirstTimeLogic();
		onCreateInitPush();
	}

	private void onCreateInitPush(){
		if (SparkSDK.GetChannelName().equals("huawei")) {
		} else if (SparkSDK.GetChannelName().equals("xiaomi")) {
		} else if (SparkSDK.GetChannelName().equals("meizu")) {
		} else if (SparkSDK.GetChannelName().equals("vivo")) {
		} else if (SparkSDK.GetChannelName().equals("oppo")) {
		}
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
        Firebase.HandleNotification(intent);
	}
	/**
	 * Registers the battery receiver once and then zeroes its levels, so each call starts a new
	 * measurement even while a receiver is already registered.
	 */
	public void StartReceive() {
		if( reciver == null ) {
			reciver = new BatteryBroadcastReciver();
			registerReceiver( reciver, new IntentFilter( Intent.ACTION_BATTERY_CHANGED) );
		}
		reciver.Reset();
	}
	
	public void FinishReceive() {
		unregisterReceiver( reciver );
		reciver = null;
	}
	
	/**
	 * Returns 0 when no measurement is running; otherwise the drop in battery level since the
	 * measurement started.
	 */
	public int GetChangedBattery() {
		if(reciver != null)
			return reciver.GetChangedLv();
		else
			return 0;
	}
	
	/**
     * 获取android当前可用内存大小
     */
    public String GetAvailMemory() {
         ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
         ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
         am.getMemoryInfo(mi);
         return Formatter.formatFileSize(getBaseContext(), mi.availMem);// 将获取的内存大小规格化
     }
     
     /**
      * Reads the first line of /proc/meminfo, expected as "MemTotal: <kB> kB". For example,
      * "MemTotal: 3915700 kB" splits on whitespace into ["MemTotal:", "3915700", "kB"], and
      * 3915700 / 1024 gives "3823 MB".
      */
     public String GetTotalMemory() {
         String memInfoPath = "/proc/meminfo";// 系统内存信息文件
         String firstLine = "";
         long memoryTotal = 0;
         try {
         	BufferedReader localBufferedReader = new BufferedReader(new FileReader(memInfoPath), 8192);
         	firstLine = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小
         	String[] parts = firstLine.split("\\s+");

         	memoryTotal = Integer.valueOf(parts[1]).intValue() / 1024;
        		localBufferedReader.close();
         } catch (IOException e) 
         {
        	 // On a read failure memoryTotal stays 0 and the method returns "0 MB".
        	 e.printStackTrace();
         }
         return memoryTotal + " MB";// 返回总内存(MB)
     }

	/**
	 * Target SDK of this app's package, read through currentActivity; if the package is not found
	 * it falls back to LOLLIPOP, which is below M.
	 */
	private int gettargetSdkVersion() {
		try {
			PackageInfo packageInfo = currentActivity.getPackageManager().getPackageInfo(currentActivity.getPackageName(), 0);
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			return applicationInfo.targetSdkVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return Build.VERSION_CODES.LOLLIPOP;
	}
	/**
	 * Tracks battery drain between Reset and the latest ACTION_BATTERY_CHANGED broadcast, with
	 * levels taken from the intent's "level" extra.
	 */
	public class BatteryBroadcastReciver extends BroadcastReceiver {
		private int beginLevel;
		private int currentLevel;
		
		public void Reset() {
			beginLevel = 0;
			currentLevel = 0;
		}
		
		/**
		 * Positive when the battery has drained: for example, beginLevel 80 and currentLevel 75
		 * give 5.
		 */
		public int GetChangedLv() {
			return (beginLevel - currentLevel);
		}
		
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ( action.equals( Intent.ACTION_BATTERY_CHANGED ) ) {
				currentLevel = intent.getIntExtra("level", 0);
				// Zero means no level is captured yet, so the first reading after Reset becomes
				// the baseline. A reported level of 0 does not set it, and the next nonzero
				// reading does.
				if(beginLevel == 0)
				{
					beginLevel = currentLevel;
				}
			}
		}
	}

	public boolean VerifyPermissions(String permissions) {
		return true;
	}

	/**
	 * Takes one or more permission names joined by "*". If all are already granted, no request is
	 * made and no result goes to Lua. The method returns true in every case, including when the
	 * request throws.
	 */
	public boolean RequestPermissions(String permissions,final int requestCode) {
		// For example, "android.permission.CAMERA*android.permission.RECORD_AUDIO" splits into two
		// names, each added to the same XXPermissions request.
		String[] per = permissions.split("\\*");
		try {
			if (!HasPermissions(permissions)) {
				XXPermissions xxpermis = XXPermissions.with(this);
				for(String permission:per){
					xxpermis = xxpermis.permission(permission);
				}
				xxpermis.request(new OnPermissionCallback() {
					@Override
					public void onGranted(List<String> permissions, boolean all) {
						JSONObject object = new JSONObject();
						try {
							object.put("tableName", "PermissionMgr");
							// all is false when only some of the requested permissions were
							// granted; Lua then gets OnPermissionsDenied, the same as in onDenied.
							if(all){
								object.put("functionName", "OnPermissionsGranted");
								Log.d(TAG,"onRequestPermissionsResult: OnPermissionsGranted" + requestCode);
							} else{
								object.put("functionName", "OnPermissionsDenied");
								Log.d(TAG,"onRequestPermissionsResult: OnPermissionsDenied"+requestCode);
							}
							object.put("param1", String.valueOf(requestCode));
						} catch (JSONException e) {
							Log.e(TAG,"onPermissionsGranted: UnitySendMessage Error" + requestCode);
						}
						// Lua receives
						// {"tableName":"PermissionMgr","functionName":...,"param1":"<requestCode>"},
						// so the caller matches the answer to its request by the code.
						UnityPlayer.UnitySendMessage("LuaSvrProxy", "JavaCallLuaFunction", object.toString());
					}

					@Override
					public void onDenied(List<String> permissions, boolean never) {
						JSONObject object = new JSONObject();
						try {
							object.put("tableName","PermissionMgr");
							object.put("functionName","OnPermissionsDenied");
							Log.d(TAG,"onRequestPermissionsResult: OnPermissionsDenied"+requestCode);
							object.put("param1", String.valueOf(requestCode));
						} catch (JSONException e) {
							Log.e(TAG,"onPermissionsGranted: UnitySendMessage Error" + requestCode);
						}
						UnityPlayer.UnitySendMessage("LuaSvrProxy", "JavaCallLuaFunction", object.toString());
					}
				});
			}
		}
		catch (Exception e){
			Log.e(TAG,"RequestPermissions Error");
		}
		return true;
	}

	/**
	 * True on API level 30 (Android 11, R) and above.
	 */
	static boolean isAndroid11(String path) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
	}
	/**
	 * Uses the same "*"-joined format as RequestPermissions and is true only when every listed
	 * permission is granted.
	 */
	public boolean HasPermissions(String permissions){
		return XXPermissions.isGranted(this,permissions.split("\\*"));
	}

	/**
	 * Returns false below Android M, when the app targets below M, or when the check throws.
	 * Before Android 11, MANAGE_EXTERNAL_STORAGE is checked as WRITE_EXTERNAL_STORAGE instead.
	 */
	public boolean ShouldShowRequestPermissionRationale(final String item){
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
				if(gettargetSdkVersion() >= Build.VERSION_CODES.M){
					if(item.equals("android.permission.MANAGE_EXTERNAL_STORAGE") && !isAndroid11(null)){
						return currentActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
					}
					else{
						return currentActivity.shouldShowRequestPermissionRationale(item);
					}
				}else{
					return false;
				}
			}else{
				return false;
			}
		}catch (Exception e){
			Log.e(TAG,"shouldShowRequestPermissionRationale Error");
		}
		return false;
	}

	/**
	 * Opens this app's system details page, where the user can change permissions. It returns true
	 * even when starting the settings activity failed.
	 */
	public boolean ManualOpenPhonePermissionSetting(){
		try {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// NEW_TASK starts the settings screen in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setData(Uri.fromParts("package", getPackageName(), null));
			this.startActivity(intent);
		} catch (Exception e) {
			Log.e(TAG,"ManualOpenPhonePermissionSetting Error");
		}
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	/**
	 * Login steps run on the UI thread. The WeChat and QQ logins are skipped when TorlaRia already
	 * reports a session, while the KL login calls doLogin unconditionally.
	 */
	public void LoginWithWX()
	{
		Log.d(TAG, "LoginWithWX");
		runOnUiThread(new Runnable() {
			public void run() {
				if(!TorlaRia.isLogin())
					TorlaRia.weixinLogin(MobpalActivity.currentActivity, SparkSDK.GetLoginListener());
			}
		});
	}
	
	public void LoginWithQQ()
	{
		Log.d(TAG, "LoginWithQQ");
		runOnUiThread(new Runnable() {
			public void run() {
				if(!TorlaRia.isLogin())
					TorlaRia.qqLogin(MobpalActivity.currentActivity, SparkSDK.GetLoginListener());
			}
		});
	}
	
	public void LoginWithKL()
	{
		Log.d(TAG, "LoginWithKL");
		runOnUiThread(new Runnable() {
			public void run() {
				BeldelinProxy.getInstance().doLogin(MobpalActivity.currentActivity,SparkSDK.GetLoginListener());
			}
		});
	}

	//延迟重启游戏进程的方法
	public void Restart(int time) {
		// time is in milliseconds, since it is added to System.currentTimeMillis() for the alarm.
		Log.d(TAG, "========restart " + time);

		try {
			// The alarm fires the package's launch intent, so the game starts again after this
			// process has been killed.
			PendingIntent restartIntent = PendingIntent.getActivity(this, 0, getPackageManager().getLaunchIntentForPackage(getPackageName()), BeldelinUtil.immutable(0));
			AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// RTC does not wake the device, so while it sleeps the relaunch waits until it wakes.
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + time, restartIntent);
		}catch (Exception e){
			Log.d(TAG, "Restart error");
		}

		//结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
		finish();
		// The process is killed even if scheduling the alarm failed, in which case the game simply
		// exits.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void InitChat(String gameId){
		KChat.init(getApplicationContext(), gameId);
	}

	/**
	 * Builds {"skuDetailsList":[...]} from each SkuDetails' original JSON. A null or empty list
	 * gives {"skuDetailsList":[]}.
	 */
	private static String SkuDetailsListToJson(List<SkuDetails> skuDetailsList){
		StringBuilder all_det_str = new StringBuilder();
		all_det_str.append("{\"skuDetailsList\":[");

		if(skuDetailsList != null && skuDetailsList.size()>0){
			for (SkuDetails details:skuDetailsList) {
				all_det_str.append(details.getOriginalJson());
				all_det_str.append(",");
			}
			// Replaces the trailing comma after the last item with the closing bracket: "[a,b,"
			// becomes "[a,b]".
			all_det_str.setCharAt(all_det_str.length() -1,']');
			all_det_str.append("}");
		}else{
			all_det_str.append("]}");
		}
		return all_det_str.toString();
	}

	/**
	 * Expects {"productIds":[{"productId":"..."},...]} and queries in-app product details. It
	 * returns "async" at once, and the result reaches Lua later as
	 * SDKManager.OnGetVoucherRealTimeInfoAll.
	 */
	public static String GetVoucherRealTimeInfoAll(String result){
		try {
			JSONObject request = BeldelinUtil.parseJson(result);
			JSONArray productIds = request.getJSONArray("productIds");
			if (productIds != null) {
				ArrayList<String> paramSkuList = new ArrayList<>();

				for (int i = 0; i < productIds.length(); i++) {
					JSONObject product = productIds.getJSONObject(i);
					paramSkuList.add(product.getString("productId"));
					Log.d(TAG, "GetVoucherRealTimeInfoAll: jsonObject.getString(\"productId\") " + product.getString("productId"));
				}
				GooglePlaySdk.getInstance().getSkuDetails(MobpalActivity.currentActivity, paramSkuList, BillingClient.SkuType.INAPP, new GooglePlaySdk.QuerySkuListener() {
					@Override
					public void onFinished(int retCode, List<SkuDetails> skuDetailsList) {
						// A null list sends param1 "emptyerror" so Lua is not left waiting.
						if(skuDetailsList == null){
							try{
								JSONObject object = new JSONObject();
								object.put("tableName", "SDKManager");
								object.put("functionName", "OnGetVoucherRealTimeInfoAll");
								object.put("param1", "emptyerror");
								UnityPlayer.UnitySendMessage("LuaSvrProxy", "JavaCallLuaFunction", object.toString());
							}catch (JSONException e2){
								Log.e(TAG, "GetVoucherRealTimeInfoAll: UnitySendMessage inner Error " + e2.toString());
							}
							return;
						}
						BeldelinUtil.logd(TAG, "GetVoucherRealTimeInfoAll: skuDetailsList "+ skuDetailsList.size());

						BeldelinUtil.logd(TAG, "GetVoucherRealTimeInfoAll: retCode "+ retCode);
						// A non-null list with a nonzero retCode sends nothing to Lua.
						if(retCode == 0){
							String all_det_str = SkuDetailsListToJson(skuDetailsList);
							try{
								JSONObject object = new JSONObject();
								object.put("tableName", "SDKManager");
								object.put("functionName", "OnGetVoucherRealTimeInfoAll");
								object.put("param1", all_det_str);
								UnityPlayer.UnitySendMessage("LuaSvrProxy", "JavaCallLuaFunction", object.toString());
							}catch (JSONException e2){
								Log.e(TAG, "GetVoucherRealTimeInfoAll: UnitySendMessage inner Error " + e2.toString());
							}
						}
					}
				});
			}
		} catch (Exception e) {
			Log.e(TAG, "GetVoucherRealTimeInfoAll outer Error " + e.toString());
		}
		return "async";
	}
}
