package com.beldelin.firebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beldelin.spark.SparkTools;
import com.torlaria.platform.android.BeldelinNoticeUtil;

/**
 * Firebase on the game's side: starts it when the main activity is created, and reads the launch
 * intent of a tapped notification.
 */
public class Firebase {

	private static Context mContext;

	/**
	 * Starts Firebase through the SDK's own (reflective) path, and keeps the application context
	 * for the open reports of HandleNotification.
	 */
	public static void InitFireBaseCrashReport(Activity activity) {
		mContext = activity.getApplicationContext();
		BeldelinNoticeUtil.initFirebase(activity);
	}

	/**
	 * A push notification's launch intent carries "batchId", "ext" and "appEvent": its opening is
	 * reported to the push server and passed to the game. A local notification's carries "action",
	 * passed to the game. Other intents carry neither and send nothing.
	 */
	public static void HandleNotification(Intent intent) {
		if (intent == null) {
			return;
		}
		String batchId = intent.getStringExtra("batchId");
		if (!TextUtils.isEmpty(batchId)) {
			if (mContext != null) {
				BeldelinNoticeUtil.reportMsgOpened(mContext, batchId);
			}
			SparkTools.UnitySendMessage("OnPushNotificationOpened", "batchId", batchId,
					"ext", intent.getStringExtra("ext"), "appEvent", intent.getStringExtra("appEvent"));
		}
		String action = intent.getStringExtra("action");
		if (!TextUtils.isEmpty(action)) {
			SparkTools.UnitySendMessage("OnLocalNotificationOpened", "action", action);
		}
	}
}
