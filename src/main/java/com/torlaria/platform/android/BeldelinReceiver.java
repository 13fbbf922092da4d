/*
 * Single manifest receiver that fans each broadcast out to other receivers and then reacts to a
 * few actions. It first reads its own manifest meta-data and treats each key as a
 * BroadcastReceiver class name, creating one instance per key and calling it with the same context
 * and intent. Separate checks on the action then record an install referrer, relay the purchasing
 * NOTIFY action, report a package install to a download manager found by reflection, fetch user
 * messages, or start push messages after boot. The action strings differ, so one broadcast runs
 * the fan-out plus at most one branch.
 */
package com.torlaria.platform.android;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

public class BeldelinReceiver extends BroadcastReceiver {

    /**
     * Static and held only in memory for the life of the process; "" until a referrer arrives, and
     * a later non-empty referrer replaces it.
     */
    private static String installReferrer = "";

    @Override
    public void onReceive(Context context, Intent intent) {

        if(context == null || intent == null){
            return;
        }

        String Action = intent.getAction();

        Bundle metaData = new Bundle();
        try {
            ComponentName cn = null;
            cn = new ComponentName(context, BeldelinReceiver.class);
            ActivityInfo activityInfo = null;
            // GET_META_DATA is needed for activityInfo.metaData to be filled.
            activityInfo = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
            if (activityInfo.metaData != null) {
                metaData.putAll(activityInfo.metaData);
            }
        }catch (PackageManager.NameNotFoundException e) {
        }

        // forward the broadcast to every receiver class listed in the meta-data keys
        if(!metaData.isEmpty()){
            for(String key : metaData.keySet()){
                try{
                    // Only the keys are used, and each must name a BroadcastReceiver with a public
                    // no-argument constructor; a failing key is skipped silently and the loop goes
                    // on.
                    BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(key).newInstance();
                    receiver.onReceive(context, intent);
                    Log.i("BeldelinReceiver", "Call " + key);
                }catch (Exception e){
                }
            }
        }
        //check install referrer
        if("com.android.vending.INSTALL_REFERRER".equals(Action) && intent.hasExtra("referrer")){
            String referrer = intent.getExtras().getString("referrer");
            Log.i("BeldelinReceiver", "Referrer is: " + referrer);
            if(referrer != null && !referrer.equals("")){
                installReferrer = referrer;
            }
        }

        if("com.amazon.inapp.purchasing.NOTIFY".equals(Action)){
            Log.i("BeldelinReceiver", "The Action of amazon inapp purchasing relaying");
            try {
                BroadcastReceiver AmazonReceiver = (BroadcastReceiver) Class.forName("com.amazon.inapp.purchasing.ResponseReceiver").newInstance();
                AmazonReceiver.onReceive(context, intent);
                Log.i("BeldelinReceiver", "The Action of amazon inapp purchasing relayed");
            }catch (Exception e){
            }
        }
        if (Intent.ACTION_PACKAGE_ADDED.equals(Action)) {
            Uri data = intent.getData();
            Log.i("BeldelinReceiver", data+"");
            if (data != null) {
                try {
                    Class clzz = Class.forName("com.torlaria.platform.android.common.download.BeldelinDownloadManager");
                    Method method = clzz.getDeclaredMethod("setupComplete", Context.class, Uri.class);
                    // The class object is passed as the target, which Method.invoke ignores for a
                    // static method.
                    method.invoke(clzz, context, data);
                } catch (Exception e) {
                }
            }
        }
        if ("com.torlaria.platform.android.UserService.GetMsg".equals(Action)) {
            Log.i("BeldelinReceiver", "UserService GetMsg");

            BeldelinUser.getInstance().getMsg(context);
        }
        if ("android.intent.action.BOOT_COMPLETED".equals(Action)) {
            BeldelinUser.getInstance().startPushMsg(context);
            Log.i("BeldelinReceiver", "BOOT_COMPLETED:" + BeldelinNoticeUtil.refreshToken(context));
        }
    }

    public static String getReferrer(Context context) {
        // context is not read; the result is "" when no referrer has been received in this
        // process.
        return installReferrer;
    }
}
