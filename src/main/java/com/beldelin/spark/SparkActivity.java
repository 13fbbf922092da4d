package com.beldelin.spark;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the game's main activity. It sets up SparkTools before anything else reads meta-data,
 * and hands each result of the SDK that SparkSDK receives to the game through
 * SparkTools.UnitySendMessage (the JSON's "op" is the callback's name).
 */
public class SparkActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SparkTools.Init(this);
		super.onCreate(savedInstanceState);
	}

	public void OnInit(int code) {
		SparkTools.UnitySendMessage("OnInit", "code", code);
	}

	public void OnLoginSuccess(int code, String msg, String token, String uname, String userId, boolean isNew) {
		SendAccount("OnLoginSuccess", code, msg, token, uname, userId, isNew);
	}

	public void OnLoginError(int code, String msg) {
		SparkTools.UnitySendMessage("OnLoginError", "code", code, "msg", msg);
	}

	public void OnBeldelinAppBind(int code, String msg, String token, String uname, String userId, boolean isNew) {
		SendAccount("OnBeldelinAppBind", code, msg, token, uname, userId, isNew);
	}

	public void OnBeldelinAppLogin(int code, String msg, String token, String uname, String userId, boolean isNew) {
		SendAccount("OnBeldelinAppLogin", code, msg, token, uname, userId, isNew);
	}

	public void OnLogout() {
		SparkTools.UnitySendMessage("OnLogout");
	}

	public void OnSetBeldelinServerId(String serverId) {
		SparkTools.UnitySendMessage("OnSetBeldelinServerId", "serverId", serverId);
	}

	/**
	 * param is the game's own purchase request, so the game can match the result to it.
	 */
	public void OnPurchaseComplete(int code, String msg, String param) {
		SparkTools.UnitySendMessage("OnPurchaseComplete", "code", code, "msg", msg, "param", param);
	}

	public void OnPurchaseSuccess(int code, String msg) {
		SparkTools.UnitySendMessage("OnPurchaseSuccess", "code", code, "msg", msg);
	}

	public void OnExit() {
		SparkTools.UnitySendMessage("OnExit");
	}

	public void OnCloseWebView() {
		SparkTools.UnitySendMessage("OnCloseWebView");
	}

	public void OnGetServerList(int code, String msg, String listJson) {
		SparkTools.UnitySendMessage("OnGetServerList", "code", code, "msg", msg, "list", listJson);
	}

	private void SendAccount(String op, int code, String msg, String token, String uname, String userId, boolean isNew) {
		SparkTools.UnitySendMessage(op, "code", code, "msg", msg, "token", token, "uname", uname, "userId", userId, "isNew", isNew);
	}
}
