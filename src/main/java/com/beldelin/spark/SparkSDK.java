/*
 * Forwards requests from the game layer to the Beldelin SDK through BeldelinProxy and TorlaRia,
 * and reports each result by calling an On* method on the stored SparkActivity. Init stores the
 * activity and runs InitSDK. The init callback registers the logout and purchase-success
 * listeners, then reports OnInit. Most requests carry a JSON string parsed with
 * BeldelinUtil.parseJson, and a JSONException is logged and drops the request, except in
 * SubmitRoleInfo. Channel, location and debug settings come from package meta-data read through
 * SparkTools.GetPackageMetaData.
 */
package com.beldelin.spark;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.BeldelinProxy;
import com.torlaria.platform.android.BeldelinServerListEntity;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.google.MessagingService;
import com.torlaria.platform.widget.BeldelinDialog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static bridge between the game activity and the Beldelin SDK. All state is static, so Init must
 * run before any other call, or mActivity stays null and most methods throw when they reach it.
 */
public class SparkSDK {
	
	/**
	 * Read by every method and every SDK callback, and assigned only in Init, so callbacks
	 * arriving later still report to this activity.
	 */
	private static SparkActivity mActivity;
	/**
	 * Built lazily by GetLoginListener and then reused, so every Login call hands the SDK the same
	 * listener instance.
	 */
	private static TorlaRia.LoginListener mLoginListener;
	
	public static void Init(SparkActivity activity){
		mActivity = activity;
		// InitSDK reads mActivity, so the assignment above has to happen first.
		InitSDK();
	}
	
	public static void Login(String param){
		if(mActivity != null) {
			BeldelinUtil.logd("beldelin",mActivity.toString());
		} else {
			BeldelinUtil.logd("beldelin", "mActivity is null");	
		}
		// The result reaches OnLoginComplete through the cached listener.
		BeldelinProxy.getInstance().doLogin(mActivity, GetLoginListener());
	}
	
	public static void BeldelinAppBind(String param){
		TorlaRia.BeldelinAppBind(mActivity, new TorlaRia.LoginListener() {
			
			@Override
			public void onComplete(int errorCode, String errorMsg,
					BeldelinEntity entity) {
				// With no entity, empty strings and false are passed, so OnBeldelinAppBind always
				// gets its six arguments.
				if(entity != null){
					mActivity.OnBeldelinAppBind(errorCode, errorMsg, entity.getAccessToken(),entity.getUname(),entity.getUserId(),entity.getIsNewUser());
				}else {
					mActivity.OnBeldelinAppBind(errorCode, errorMsg, "", "", "", false);
				}
			}
		});
	}
	
	public static void BeldelinAppLogin(String param){
		TorlaRia.BeldelinAppReLogin(mActivity, new TorlaRia.LoginListener() {
			
			//登录
			@Override
			public void onComplete(int errorCode, String errorMsg,
					BeldelinEntity entity) {
				// Same null-entity fallback as BeldelinAppBind, reported through
				// OnBeldelinAppLogin.
				if(entity != null){
					mActivity.OnBeldelinAppLogin(errorCode, errorMsg, entity.getAccessToken(),entity.getUname(),entity.getUserId(),entity.getIsNewUser());
				}else {
					mActivity.OnBeldelinAppLogin(errorCode, errorMsg, "", "", "", false);
				}
			}
		});		
	}


	public static void Logout(){
		TorlaRia.logout(mActivity);
		// OnLogout is called here directly, not through the LogoutListener registered in InitSDK.
		mActivity.OnLogout();
	}
	
	/**
	 * Expects JSON such as {"serverId":"12"}. A missing key throws JSONException, so neither the
	 * proxy nor OnSetBeldelinServerId is called.
	 */
	public static void SetBeldelinServerId(String param){
		try{
			JSONObject info = BeldelinUtil.parseJson(param);
			String serverId = info.getString("serverId");		
			BeldelinProxy.getInstance().setBeldelinServerId(serverId,mActivity);
			mActivity.OnSetBeldelinServerId(serverId);
		}catch(JSONException e) {
			Log.e("SparkSDK", "SetBeldelinServerId Error");
		}
	}

    /**
     * True only when Beldelin.location is exactly "cn". Any other value, such as "world", gives
     * false.
     */
    public static boolean isCn() {
        boolean isCn = true;
        String location = SparkTools.GetPackageMetaData("Beldelin.location");
        if("cn".equals(location)) {
            isCn = true;
        } else {
            isCn = false;
        }
        return isCn;
    }

	public static void Purchase(String param){
		try {
			// Keys map as itemName to productName, goodsId to productId, goodsType to
			// extrasParams, and appRate to orderId. price and appRate must be integers, or getInt
			// throws and nothing is purchased.
			JSONObject json = BeldelinUtil.parseJson(param);
			final String productName = json.getString("itemName");
			String productId = json.getString("goodsId");
			String extrasParams = json.getString("goodsType");
			int price = json.getInt("price");
			int orderId = json.getInt("appRate");
			String parterOrderId = json.getString("partnersOrderId");

			BeldelinProxy.getInstance().purchase(mActivity, productName, productId, extrasParams, price, orderId, parterOrderId, new TorlaRia.PurchaseDialogListener() {
				@Override
				public void onComplete(int errorCode, String errorMsg) {
					// The original JSON string is echoed back, so the activity can match this
					// result to its request.
					mActivity.OnPurchaseComplete(errorCode, errorMsg,param);
				}
			});
		}catch (JSONException e){
			Log.e("SparkSDK", "Purchase Error");
		}
	}

	/**
	 * Null gives null. An empty bundle gives "Bundle{ }Bundle", and one key a with value 1 gives
	 * "Bundle{ a => 1; }Bundle".
	 */
	public static String bundle2string(Bundle bundle) {

		if (bundle == null) {
			return null;
		}

		String string = "Bundle{";
		for (String key : bundle.keySet()) {
			string += " " + key + " => " + bundle.get(key) + ";";
		}
		string += " }Bundle";

		return string;
	}

	public static void SubmitRoleInfo(String param){
		Log.d("SparkSDK", "SubmitRoleInfo: " + param);
		Bundle roleData = new Bundle();
		try{
			JSONObject info = BeldelinUtil.parseJson(param);
			Iterator<String> keyIter = info.keys();
			while(keyIter.hasNext()){
				String key = keyIter.next();
				// Every top-level key is copied as a string value into the bundle.
				roleData.putString(key, info.getString(key));
			}
		}catch (JSONException e){
			Log.e("SparkSDK", "SubmitRoleInfo Error");
		}
		// Runs even after a parse error, so the SDK may receive an empty bundle or the keys copied
		// before the failure.
		BeldelinProxy.getInstance().submitRoleInfo(mActivity, roleData);
	}

	public static void Exit(String title,String message,String btnOkTxt,String btnCancelTxt,final boolean useCustomExitUI){
		BeldelinProxy.getInstance().exit(mActivity, new TorlaRia.ExitCallback() {
			@Override
			public void onComplete() {
				// The SDK handled exit itself, so the game is told to exit at once.
				mActivity.OnExit();
			}

			@Override
			public void onNodialog() {
				if(useCustomExitUI){
					// With a custom exit UI, the game layer shows its own prompt instead of the
					// native dialog.
					SparkTools.UnitySendMessage("OnApplicationExit");
				}else{
					BeldelinDialog dialog = new BeldelinDialog(mActivity);
					// An empty argument falls back to a built-in Chinese label, here and for the
					// three lines below.
					dialog.setTitle(title.isEmpty() ? "退出游戏" : title);
					dialog.setMessage(message.isEmpty() ? "确定退出游戏？" : message);
					// The cancel button has no listener, so only the positive button leads to
					// OnExit.
					dialog.setNegativeButton(btnCancelTxt.isEmpty() ? "取消" : btnCancelTxt, null);
					dialog.setPositiveButton(btnOkTxt.isEmpty() ? "确定" : btnOkTxt, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							mActivity.OnExit();
						}
					});
					dialog.show();
				}
			}
				});
	}


	public static void OpenURL(String param){
		BeldelinProxy.getInstance().showWeb(mActivity, param, new TorlaRia.DialogListener() {
			@Override
			public void onComplete(int errorCode, String errorMsg) {
				// Called for any errorCode, so the activity learns the web view closed whether or
				// not it succeeded.
				mActivity.OnCloseWebView();
			}
		});
	}
	
	public static void GetServerList(String param){
		TorlaRia.getServerList(mActivity, new TorlaRia.GetServerListListener() {
			
			@Override
			public void onComplete(int errorCode, String errorMsg, ArrayList<BeldelinServerListEntity> list, String listJson) {
				BeldelinUtil.logd("SparkSDK", String.format("GetServerList (list:%s)", listJson));
				// Only the raw JSON form of the list is forwarded. The parsed list is not used.
				mActivity.OnGetServerList(errorCode, errorMsg, listJson);
			}
		},true);
	}

	public static int GetIndulgeTime() {
		return TorlaRia.getIndulgeTime();
	}

	public static String GetOpenUUID() {
		return TorlaRia.getOpenUDID(mActivity);
	}

	//0无卡
	public static int GetSimCardType() {
		return BeldelinUtil.getSimType(mActivity);
	}

	/**
	 * Turns the showing of received push messages on or off.
	 */
	public static void SetRemoteMessageEnabled(boolean enabled){
		BeldelinUtil.logd("SparkSDK", "setIsReceiverMsg："+enabled);
		MessagingService.setIsReceiverMsg(enabled);
	}

	public static int HasSimCard() {
		int result = 0;
		// Collapses the SIM type to a flag. Type 0 gives 0, and any other type, for example 2,
		// gives 1.
		if(BeldelinUtil.getSimType(mActivity) != 0)
			result =1;

		return result;
	}

	public static boolean HasUserCenter(){
		boolean result = false;
		String channel = SparkTools.GetPackageMetaData("Beldelin.channel");
		String useUserCenter = SparkTools.GetPackageMetaData("Beldelin.useUserCenter");
		Log.d("SparkSDK", "HasUserCenter:"+useUserCenter );
		// Any one condition is enough: channel "beldelin", an SDK location containing "world", or
		// useUserCenter set to "true" in any case. GetPackageMetaData gives "" for a missing
		// meta-data value, so it counts as false.
		if(channel.equals("beldelin") || TorlaRia.getLocation().contains("world") || (!useUserCenter.isEmpty() && useUserCenter.equalsIgnoreCase("true"))){
			result = true;
		}
		return  result;
	}

	/**
	 * Returns whether the channel supports the user center, without waiting for the dialog. The
	 * dialog opens on the UI thread and its completion is only logged.
	 */
	public static boolean ShowUserCenter(){

		boolean result = false;
		if(HasUserCenter()){
			result = true;
			BeldelinUtil.logd("SparkSDK", "ShowUserCenter");
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					TorlaRia.showUserCenter(mActivity,new TorlaRia.DialogListener() {
						@Override
						public void onComplete(int errorCode, String errorMsg) {
							BeldelinUtil.logd("SparkSDK", String.format("ShowUserCenter (code:%d, msg:%s)", errorCode, errorMsg));
						}
					});
				}
			});

		}else{
			// The log names the channel so the entry point can be hidden for it.
			BeldelinUtil.logd("SparkSDK",String.format("渠道 (%s) 没有客服中心功能，请屏蔽该入口", SparkTools.GetPackageMetaData("Beldelin.channel")));
		}
		return result;
	}

	public static TorlaRia.LoginListener GetLoginListener(){
		if(mLoginListener == null){
			mLoginListener = new TorlaRia.LoginListener() {
				@Override
				public void onComplete(int errorCode, String errorMsg,BeldelinEntity entity) {
                    OnLoginComplete(errorCode, errorMsg,entity);
				}
			};
		}
		return mLoginListener;
	}
	
	/**
	 * Error code 0 means success, and the entity fields are then forwarded to OnLoginSuccess.
	 */
	public static void OnLoginComplete(int errorCode, String localRetMsg, BeldelinEntity entity) {

		if(errorCode == 0) {
			mActivity.OnLoginSuccess(errorCode, localRetMsg, entity.getAccessToken(), entity.getUname(), entity.getUserId(), entity.getIsNewUser());
		} else {
			// Boolean.valueOf is true only for "true" in any case, so a missing or empty meta-data
			// value shows no toast.
			if(Boolean.valueOf(SparkTools.GetPackageMetaData("Spark.showLoginErrorToast"))) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BeldelinToastUtil.showMessage(mActivity, localRetMsg);
					}
				});
			}
			// Runs right away on the calling thread, without waiting for the toast posted to the
			// UI thread.
			mActivity.OnLoginError(errorCode,localRetMsg);
		}

	}

	public static String GetSystemLocation(){
		return TorlaRia.getSystemLocation(mActivity);
	}

	/**
	 * The location can be overridden only in builds whose meta-data location is "world". A "cn"
	 * build ignores this call.
	 */
	public static void SetSDKLocation(String location){
        String curLocation = SparkTools.GetPackageMetaData("Beldelin.location");
        if(curLocation.equals("world")) {
            TorlaRia.setLocation(location);
        }
	}

	public static String GetSDKLocation(){
		return TorlaRia.getLocation();
	}

	public static String GetSystemLang(){
		return TorlaRia.getSystemLang(mActivity);
	}

    public static String GetChannelName() {
        return SparkTools.GetPackageMetaData("Beldelin.channel");
    }

    public static boolean IsDebugMode() {
        // Case-sensitive, so "TRUE" gives false, unlike the useUserCenter check in HasUserCenter.
        return SparkTools.GetPackageMetaData("Beldelin.debugMode").equals("true");
    }

	public static void SetSDKLang(String iso){
		TorlaRia.setLang(iso);
	}

	public static String GetSDKLang(){
		return TorlaRia.getLang();
	}

	public static void InitSDK(){
		// The listeners are registered inside the init callback, so they exist only after init
		// completes, and always before OnInit runs.
		BeldelinProxy.getInstance().init(mActivity, new TorlaRia.initCallback() {
			public void onComplete(int retCode, Object data) {
				BeldelinProxy.getInstance().setLogoutListener(
						new TorlaRia.LogoutListener() {
							public void onLogout(Object obj) {
                                mActivity.OnLogout();
							}
						});
				BeldelinProxy.getInstance().setPurchaseSuccessListener(
					new TorlaRia.PurchaseListener() {

						@Override
						public void onComplete(int retCode, String retMsg) {
                            mActivity.OnPurchaseSuccess(retCode, retMsg);
						}
					}
				);
				// retCode is passed on unchanged. The listeners above are registered whatever its
				// value.
				mActivity.OnInit(retCode);
			}
		});
	}
}
