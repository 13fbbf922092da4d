/*
 * Default stub that hands login, relogin and exit to TorlaRia and BeldelinUser, and buys through
 * TorlaRia's Google Play path only once TorlaRia.IS_LOGIN is set. After a successful login it
 * starts a repeating Timer that polls a configured URL and stores the returned number as the
 * "indulgeTime" conf param. onStop cancels that timer, and onRestart starts it again from
 * TorlaRia's current user entity. init must run first, because it sets beldelinProxy and
 * payChannel, which onResume, onDestroy and onActivityResult read to decide whether to call store
 * classes found by reflection.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.torlaria.platform.android.google.GooglePlaySdk;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Default stub used when no channel stub is loaded: platform login, Google Play billing, and
 * optional Amazon or onestore hooks chosen by "Beldelin.payChannel".
 */
public class BeldelinProxyStubImpl implements BeldelinProxyStub {
    private static final String TAG = "BeldelinProxyStubImpl";
    /**
     * At most one polling timer exists at a time; it is replaced by each setIndulgeTime call that
     * passes its checks and nulled by onStop.
     */
    private Timer timer;
    /**
     * Null until init; the comparisons use "literal".equals(payChannel), so null matches no
     * channel.
     */
    private String payChannel;

    protected BeldelinProxy beldelinProxy;

    @Override
    public void init(Activity activity, TorlaRia.initCallback initCallback) {
        BeldelinUtil.logd(TAG, "init");
        beldelinProxy = BeldelinProxy.getInstance();
        payChannel = beldelinProxy.getMetaData().getString("Beldelin.payChannel");
        // The game's initCallback goes straight to TorlaRia.getProductInfo, so init completion is
        // reported from there, not from this method.
        TorlaRia.getProductInfo(activity,initCallback);

    }

    @Override
    public void reLogin(Activity mActivity,
                        TorlaRia.LoginListener loginListener) {
        TorlaRia.BeldelinAppReLogin(mActivity, loginListener);
    }

    @Override
    public void doLogin(Activity activity,
                        final TorlaRia.LoginListener loginListener) {
        BeldelinUtil.logd(TAG, "login");
        TorlaRia.login( activity,new TorlaRia.LoginListener() {
            @Override
            public void onComplete(int retCode, String msg, BeldelinEntity userEntity) {
                // Runs for every result; setIndulgeTime itself returns early unless retCode is 0.
                setIndulgeTime(userEntity);
                loginListener.onComplete( retCode, msg, userEntity);
            }
        });
    }

    /**
     * Any early return leaves an existing timer untouched, so a timer started for an earlier user
     * keeps polling.
     */
    private void setIndulgeTime(final BeldelinEntity beldelinEntity) {

        if(beldelinEntity == null){
            return;
        }
        if(0 != beldelinEntity.getRetCode()){
            return;
        }
        if(BeldelinConf.getConf().getIndulgeTimeUrl().s().equals("")){
            return;
        }
        // Only an empty id-card string skips here.
        if("".equals(beldelinEntity.getIdcard())){
            return;
        }
        if("3".equals(beldelinEntity.getIndulge())){
            return;
        }
        // The old timer is cancelled before a new one is made, so two timers never poll at the
        // same time.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            BeldelinUtil.logd(TAG, "timer setIndulgeTime cancel");
        }
        timer = new Timer();
        // The first run comes after 1000 ms, then one every 300000 ms (five minutes), on the
        // Timer's own background thread, so the network call stays off the UI thread.
        timer.schedule(new TimerTask() {
            @SuppressWarnings("deprecation")
            @Override
            public void run() {
                BeldelinUtil.logd(TAG, "setIndulgeTime TimerTask run");
                String url = BeldelinConf.getConf().getIndulgeTimeUrl().s("&d=1&i=", beldelinEntity.getIdcard(), "&s=", beldelinEntity.getS(), "&p=", TorlaRia.getProductId());

                try {
                    String retJson = BeldelinUtil.openUrl(url, "GET", null, "");
                    // Only a non-empty, all-digit reply is stored: "120" gives 120, while "-5" or
                    // "1.5" are ignored. A digit string too large for an int makes Integer.valueOf
                    // throw, and the catch below logs it.
                    if (!TextUtils.isEmpty(retJson) && TextUtils.isDigitsOnly(retJson)) {
                        BeldelinConf.setParam("indulgeTime", Integer.valueOf(retJson));
                    }
                } catch (Exception e) {
                    BeldelinUtil.logd(TAG, ":onException:" + e.getMessage());
                }
            }
        }, 1000, 5 * 60 * 1000);
    }

    @Override
    public void purchase(Activity activity,
                         final String itemName, final String goods_id, final String goods_type, final int amount,
                         final int ratio, final String partnersOrderId,TorlaRia.PurchaseDialogListener  purchaseDialogListener) {
        // activity.toString() throws on a null activity; BeldelinProxy already checks for null
        // before calling.
        BeldelinUtil.logd(TAG, "activity:" + activity.toString() + "purchase:"
                + itemName + "," + amount + "," + ratio + "," + partnersOrderId);
        // ratio is only logged and is not passed on.
        beldelinPurchase(activity, itemName, goods_id, goods_type, amount, partnersOrderId, purchaseDialogListener);
    }

    private void beldelinPurchase(Activity activity,String itemName, String goods_id, String goods_type, int amount,
                          String partnersOrderId,TorlaRia.PurchaseDialogListener purchaseDialogListener) {
        if (TorlaRia.IS_LOGIN){ //single channel
            // The order id and listener go to TorlaRia before the Google Play purchase is
            // launched.
            TorlaRia.prepareSingleChannelPurchase(activity,partnersOrderId,purchaseDialogListener);
            TorlaRia.googlePlayPurchase(activity, goods_id, goods_type);
        }else {
            BeldelinToastUtil.showMessage(activity,"please use TorlaRia.checkUid() before purchase.");
            // -1004 reports that the purchase was refused because TorlaRia.IS_LOGIN was false.
            purchaseDialogListener.onComplete(-1004, "please use TorlaRia.checkUid() before purchase.");
        }

    }

    @Override
    public void exit(final Activity activity, final TorlaRia.ExitCallback beldelinExitCallback) {
        BeldelinUtil.logd(TAG, "exit");
        // BeldelinProxy already calls this on the UI thread, where runOnUiThread runs the task at
        // once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BeldelinUser.getInstance().exit( activity, beldelinExitCallback);
            }
        });
    }

    @Override
    public void onCreate(Application context) {
        BeldelinUtil.logd(TAG, "onCreate");
    }

    @Override
    public void onStop(Activity activity) {
        BeldelinUtil.logd(TAG, "onStop");
        // cancel stops any future runs, and purge drops the cancelled task from the timer's queue.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            BeldelinUtil.logd(TAG, "timer onStop cancel");
        }
    }

    @Override
    public void onResume(Activity activity) {
        BeldelinUtil.logd(TAG, "onResume");
        // Google Play is always notified; the "amazon" channel gets an extra call.
        GooglePlaySdk.getInstance().onResume(activity);
        if ("amazon".equals(payChannel)) {
            try {
                // Calls a static instance(Context), then onResume(Context), with the application
                // context. Any failure, including a missing class, is logged with its stack trace
                // and resume continues.
                Class amazonIAP = Class.forName("com.beldelin.platform.android.amazon.AmazonIAP");
                Method getInstance = amazonIAP.getMethod("instance", Context.class);
                Object AmazonIAP = getInstance.invoke(amazonIAP, activity.getApplicationContext());
                Method onResume = amazonIAP.getDeclaredMethod("onResume", Context.class);
                onResume.invoke(AmazonIAP, activity.getApplicationContext());
            } catch (Exception e) {
                Log.e(TAG, "amazon onResume:" + e.getMessage() + ":", e);
            }
        }
    }

    @Override
    public void onPause(Activity activity) {
        BeldelinUtil.logd(TAG, "onPause");
    }

    @Override
    public void onRestart(Activity activity) {
        BeldelinUtil.logd(TAG, "onRestart");
        // Polling restarts from TorlaRia's current user entity; a null entity or a failed check
        // starts no timer.
        setIndulgeTime(TorlaRia.getUserEntity());
    }

    @Override
    public void onDestroy(Activity activity) {
        BeldelinUtil.logd(TAG, "onDestroy");
        GooglePlaySdk.getInstance().onDestroy(activity);
        if ("onestore".equals(payChannel)) {
            try {
                Class onestoreIAP = Class.forName("com.beldelin.platform.android.onestore.OnestoreIAP");
                Method getInstance = onestoreIAP.getMethod("getInstance", Activity.class);
                Object OnestoreIAP = getInstance.invoke(onestoreIAP, activity);
                Method onDestroy = onestoreIAP.getDeclaredMethod("onDestroy");
                onDestroy.invoke(OnestoreIAP);
            } catch (Exception e) {
                Log.e(TAG, "onestore onDestroy:" + e.getMessage() + ":", e);
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode,
                                 int resultCode, Intent data) {
        BeldelinUtil.logd(TAG,"onActivityResult: requestCode="+requestCode+",resultCode="+resultCode+",data="+data);
        GooglePlaySdk.getInstance().onActivityResult(activity,requestCode,resultCode,data);
        if ("onestore".equals(payChannel)) {
            try {
                Class onestoreIAP = Class.forName("com.beldelin.platform.android.onestore.OnestoreIAP");
                Method getInstance = onestoreIAP.getMethod("getInstance", Activity.class);
                Object OnestoreIAP = getInstance.invoke(onestoreIAP, activity);
                // getDeclaredMethod with Integer.class matches only a method declared with boxed
                // Integer parameters; invoke boxes requestCode and resultCode to fit.
                Method onActivityResult = onestoreIAP.getDeclaredMethod("onActivityResult", Integer.class, Integer.class, Intent.class);
                onActivityResult.invoke(OnestoreIAP, requestCode, resultCode, data);
            } catch (Exception e) {
                Log.e(TAG, "onestore onActivityResult:" + e.getMessage() + ":", e);
            }
        }
    }
}
