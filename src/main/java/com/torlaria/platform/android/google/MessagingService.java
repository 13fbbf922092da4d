/*
 * Receives Firebase Cloud Messaging data payloads and turns each into either an in-app callback or
 * a system notification. It also stores new push tokens and fetches the current token on request.
 * onMessageReceived picks one of two payload formats by the "version" data key. Version 2 payloads
 * are packed by formatPushData into a Bundle, then saved and reported before display. Other
 * payloads are shown from their text, href and title keys. A static flag set through
 * setIsReceiverMsg gates only that older format.
 */
package com.torlaria.platform.android.google;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torlaria.platform.android.BeldelinNoticeUtil;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinUtil;

public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "beldelinMessagingService";
    /**
     * Static, so one setting covers every service instance; it defaults to true and is read only
     * in the non-version-2 branch.
     */
    private static boolean isReceiverMsg = true;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage){
        String from = remoteMessage.getFrom();
        BeldelinUtil.logd(TAG, "type:"+remoteMessage.getMessageType() + "  From: " + from + ":Date:"+remoteMessage.getData());
        String version = "";
        // 如果接收的是通知
        if (remoteMessage.getData().containsKey("version")) {
            // String concatenation turns a key present but mapped to null into the text "null",
            // which still fails the "2" check below.
            version += remoteMessage.getData().get("version");
        }

        if (!TextUtils.isEmpty(version) && "2".equals(version)) {
            // 如果存在version且是2，就是新通知
            String batchId = "";
            // Concatenation turns a missing batch_id into the string "null", so the save below
            // always gets a non-null key.
            batchId += remoteMessage.getData().get("batch_id");
            Bundle bundle = formatPushData(remoteMessage);
            BeldelinUtil.savePrefs(this, "push_data", batchId, remoteMessage.getData().toString());
            // The payload is saved and reported before the display decision, so both happen
            // whether or not the app is in the foreground.
            BeldelinNoticeUtil.reportMsg(this, bundle);

            String text = remoteMessage.getData().get("body");
            String title = remoteMessage.getData().get("title");
            // In the foreground the message goes only to the registered callback, and nothing is
            // shown if no callback is set; in the background a system notification is built with
            // an empty link.
            if(BeldelinUtil.isRunForeground(this)) {
                if(BeldelinNoticeUtil.callback!=null) {
                    // ext is absent from the bundle when the payload lacks that key, so the
                    // callback can receive null for it.
                    BeldelinNoticeUtil.callback.onMessageRecived(title, text, bundle.getString("ext"));
                }
            } else {
                BeldelinNoticeUtil.showNotification(this, text, "", title, bundle);
            }
        } else {
            // Payloads without version 2 use the keys text, href and title, and any of these may
            // be null when absent.
            String text = remoteMessage.getData().get("text");
            String link = remoteMessage.getData().get("href");
            String title = remoteMessage.getData().get("title");
            // Only this branch honours the static flag; version 2 payloads are displayed
            // regardless of it.
            if(isReceiverMsg) {
                BeldelinNoticeUtil.showNotification(this, text, link, title, new Bundle());
            }
        }
    }

    /**
     * 格式化消息体
     */
    private Bundle formatPushData(RemoteMessage msg){
        // Payload keys are renamed to camelCase, for example batch_id becomes batchId and
        // attach_path becomes attachPath.
        Bundle bundle = new Bundle();
        bundle.putString("status", "1");
        // The "" prefix stores the string "null" when t or batch_id is missing, whereas sign and
        // is_test below are stored as real nulls.
        bundle.putString("t", "" + msg.getData().get("t"));
        bundle.putString("batchId", "" + msg.getData().get("batch_id"));
        bundle.putString("sign", msg.getData().get("sign"));
        // app_event, ext and attach_path are added only when present, so readers of the bundle
        // must handle their absence.
        if (msg.getData().containsKey("app_event")) {
            bundle.putString("appEvent", msg.getData().get("app_event"));
        }
        if (msg.getData().containsKey("ext")) {
            bundle.putString("ext", msg.getData().get("ext"));
        }
        bundle.putString("isTest", msg.getData().get("is_test"));
        // Device id, package name, the fixed version "2" and the product id come from local state
        // rather than from the payload.
        bundle.putString("deviceId", BeldelinUtil.getLocalAndroidId(this));
        bundle.putString("package", this.getPackageName());
        bundle.putString("version", "2");
        bundle.putString("pid", TorlaRia.getProductId());

        if (msg.getData().containsKey("attach_path")) {
            bundle.putString("attachPath", msg.getData().get("attach_path"));
        }
        return bundle;
    }

    public static void setIsReceiverMsg(boolean isReceive) {
        isReceiverMsg = isReceive;
    }

    @Override
    public void onNewToken(String s){
        // The token is written to the "BeldelinUser" prefs under "devicetoken" each time Firebase
        // issues a new one.
        SharedPreferences pre = getSharedPreferences("BeldelinUser", Context.MODE_PRIVATE);
        pre.edit().putString("devicetoken", s).apply();
    }

    /**
     * Fetches the instance token asynchronously: on completion the listener gets code -1 and an
     * error text on failure, or 0 and the token on success.
     */
    public static void getToken(TorlaRia.DialogListener listener) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            listener.onComplete(-1, "Got firebase token err.");
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        listener.onComplete(0, token);
                    }
                });
    }
}
