/*
 * Lists the calls BeldelinProxy makes directly on whichever stub initStub loaded. All of them run
 * inside a runOnUiThread task, except onCreate and init, which run on the caller's thread. A
 * channel implementation is built by reflection, so it needs a public no-argument constructor.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Lifecycle and account calls every channel stub must implement; onStart, onNewIntent,
 * setBeldelinServerId and submitRoleInfo are optional and found by reflection.
 */
public interface BeldelinProxyStub {
    void init(Activity activity, TorlaRia.initCallback initCallback);
    void reLogin(Activity mActivity, TorlaRia.LoginListener loginListener);
    void doLogin(Activity activity, TorlaRia.LoginListener loginListener);
    void exit(Activity activity,  TorlaRia.ExitCallback beldelinExitCallback);
    void onCreate(Application context);
    void onStop(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onRestart(Activity activity);
    void onDestroy(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void purchase(Activity activity, String itemName, String goods_id, String goods_type, int amount, int ratio, String partnersOrderId,TorlaRia.PurchaseDialogListener purchaseDialogListener);
}
