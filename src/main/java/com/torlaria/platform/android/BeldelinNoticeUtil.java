/*
 * Posts push-message notifications and handles the bookkeeping around them. showNotification
 * builds a view or launcher intent and copies bundle extras onto it. It may download a picture on
 * a worker thread, then posts through showNewNotification and sendNotification. The static
 * NOTIFICATION_ID counter is shared by both posting paths and serves as both notification id and
 * PendingIntent request code. Delivery reports read raw push records from the push_data
 * preferences, parse them with getPushData and send them through reportMsg, while push_delay keys
 * mark reports still owed. The Firebase token lookup and the notification-permission check use
 * reflection, and any reflection failure is logged and yields null or false.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * Notice util.
 */
public class BeldelinNoticeUtil {

    private static final String TAG = "BeldelinNoticeUtil";

    /**
     * Incremented after every post, so consecutive notifications get distinct ids and distinct
     * PendingIntent request codes. It is never reset, and old ids are cancelled by counting back
     * from it: 5 in one posting path, 100 in the other.
     */
    private static int NOTIFICATION_ID = 0;
    /**
     * Set by the download thread in showNotification and read by sendNotification; it is cleared
     * after that post, so a later notification without a picture shows no large icon.
     */
    static Bitmap bigIcon;

    public interface GetNoticeListener {
        public void onComplete(int code, String msg, String extra);
    }

    public interface PushCallback {
        void onMessageRecived(String title, String message, String ext);
    }

    /**
     * Single listener slot filled by setOnMessageRecived; a later call replaces the earlier
     * listener.
     */
    public static PushCallback callback;

    /**
     * Show notification.
     */
    public static void showNotification(final Context context, String message, String url, final String title, final Bundle bundle) {
        // An empty message or a null context returns before any intent is built, so the caller
        // gets no error either.
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }

        Intent intent;
        // With no url the notification reopens the app through its launcher intent; otherwise it
        // opens the url with ACTION_VIEW and the system picks a handler.
        if (TextUtils.isEmpty(url)) {
            intent = BeldelinUtil.getLauncherIntent(context);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // If the target activity is already in the task, CLEAR_TOP clears the activities above it
        // instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        BeldelinUtil.logd(TAG, "push_dfp_show:" + bundle);

        // Only these three keys are copied onto the intent, so the opened activity can read ext,
        // batchId and appEvent; a key present with a null value is copied as null.
        if (bundle != null && bundle.containsKey("ext")) {
            intent.putExtra("ext", bundle.getString("ext"));
        }

        if (bundle != null && bundle.containsKey("batchId")) {
            intent.putExtra("batchId", bundle.getString("batchId"));
        }

        if (bundle != null && bundle.containsKey("appEvent")) {
            intent.putExtra("appEvent", bundle.getString("appEvent"));
        }

        // The image is fetched on a new thread before posting; the other branch posts at once
        // without a large icon.
        if (bundle != null && bundle.containsKey("attachPath") && !TextUtils.isEmpty(bundle.getString("attachPath"))) {
            final String path = bundle.getString("attachPath");
            BeldelinUtil.logd(TAG, "dfp_pic_url:" + path);

            final Intent finalIntent = intent;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The download runs off the caller's thread; if it returns null the
                    // notification is still posted, just without a large icon.
                    final Bitmap pic = BeldelinShare.getImageBitmap(path);
                    // bigIcon is non-null only while this class lock is held, and
                    // showNewNotification is synchronized on the same lock, so a concurrent post
                    // without a picture cannot pick up this picture.
                    synchronized (BeldelinNoticeUtil.class) {
                        bigIcon = pic;
                        showNewNotification(context, message, finalIntent, title);
                        bigIcon = null;
                    }
                }
            }).start();
        } else {
            showNewNotification(context, message, intent, title);
        }
    }

    /**
     * Show notification.
     */
    public static synchronized void showNotification(Context context, String message, Intent intent, String title) {
        // Alternative posting path: it builds the notification with getNotification instead of
        // NotificationCompat and keeps a five-id window. It is synchronized on the class like
        // showNewNotification, so both paths advance NOTIFICATION_ID one at a time.
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }

        // The request code is the id the notification is posted under, so each keeps its own extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification nf = getNotification(context, message, title, pendingIntent);
        if (nf != null) {
            try {
                // The increment happens while the arguments are evaluated, before notify runs, so
                // the id is consumed even when notify throws; that failure is only logged.
                nm.notify(NOTIFICATION_ID++, nf);
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, e.getMessage());
            }
        }
        // Example: after posting id 7 the counter is 8, so id 3 is cancelled and ids 4 to 7 stay
        // shown.
        if (NOTIFICATION_ID >= 5) {
            nm.cancel(NOTIFICATION_ID - 5);
        }
    }


    // 显示新推送消息
    public static synchronized void showNewNotification(Context context, String message, Intent intent, String title) {
        // Unlike the Intent overload of showNotification, this path posts through
        // NotificationCompat and keeps a window of 100 ids.
        if (TextUtils.isEmpty(message) || context == null) {
            return;
        }
        // Request code as above: the id that sendNotification posts it under.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        sendNotification(context, title, message, pendingIntent);
    }

    private static Notification getNotification(Context context, String message, String title, PendingIntent pendingIntent) {

        // An empty title is replaced by the application name.
        if (TextUtils.isEmpty(title)) {
            title = BeldelinUtil.getApplicationName(context);
        }
        int icon = BeldelinUtil.getApplicationIcon(context);


        // Can be overridden by the "notifyIcon" param.
        if (!TextUtils.isEmpty(BeldelinConf.getParam("notifyIcon"))) {
            try {
                // The param is parsed as an integer resource id for the small icon; a non-numeric
                // value is logged and the application icon is kept.
                icon = Integer.valueOf(BeldelinConf.getParam("notifyIcon"));
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, e.getMessage());
            }
        }

        Notification nf = null;
        // API 11 and later use Notification.Builder. Older releases set the content through
        // setLatestEventInfo, looked up by reflection; if that lookup fails, the notification is
        // still returned with only its icon and flags set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            nf = new Notification.Builder(context)
                    .setContentText(message).setContentTitle(title)
                    .setContentIntent(pendingIntent).setSmallIcon(icon)
                    .getNotification();
        } else {
            nf = new Notification();
            Method m;
            try {
                m = Notification.class.getDeclaredMethod("setLatestEventInfo", Context.class,
                        CharSequence.class, CharSequence.class, PendingIntent.class);
                m.setAccessible(true);
                m.invoke(nf, context, title, message, pendingIntent);
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, e.getMessage());
            }
            nf.icon = icon;

        }
        if (nf != null) {
            nf.flags |= Notification.FLAG_SHOW_LIGHTS;
            nf.flags |= Notification.FLAG_AUTO_CANCEL; // 点击自动取消
            nf.defaults = Notification.DEFAULT_ALL; // 设置默认震动声音
            nf.when = System.currentTimeMillis();
        }
        return nf;
    }

    /**
     * Its only caller is the synchronized showNewNotification, so it runs under the class lock
     * while it reads bigIcon and advances NOTIFICATION_ID.
     */
    private static void sendNotification(Context context, String title, String message, PendingIntent pendingIntent) {
        int icon = BeldelinUtil.getApplicationIcon(context);

        // Can be overridden by the "notifyIcon" param.
        if (!TextUtils.isEmpty(BeldelinConf.getParam("notifyIcon"))) {
            try {
                icon = Integer.valueOf(BeldelinConf.getParam("notifyIcon"));
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, e.getMessage());
            }
        }

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.setBigContentTitle(title);
        style.bigText(message);

        // The application name is the channel id, so every message shares one channel; on Android
        // O and later a channel with that id is created before each post.
        String channelName = BeldelinUtil.getApplicationName(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelName)
                .setSmallIcon(icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setTicker(title)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        if (bigIcon != null) {
            BeldelinUtil.logd("dfp", "bigIcon is not null");
            builder.setLargeIcon(bigIcon);
        } else {
            BeldelinUtil.logd("dfp", "pic is null");
        }
        // Long messages use the expandable big text style.
        if (message.length() > 120) {
            // Example: a 121-character message gets BigTextStyle with the title as its expanded
            // heading, while a 120-character one gets a plain content title and text.
            builder.setStyle(style);
        } else {
            builder.setContentTitle(title).setContentText(message);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's visible name is the title of the message being posted, with default
            // importance.
            NotificationChannel notificationChannel = new NotificationChannel(channelName, title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // This is the same counter as the other path. After posting id 99 the counter is 100 and
        // id 0 is cancelled, so at most the last 100 ids stay shown.
        notificationManager.notify(NOTIFICATION_ID++, builder.build());
        if (NOTIFICATION_ID >= 100) {
            notificationManager.cancel(NOTIFICATION_ID - 100);
        }
    }

    /**
     * Set before the first initFirebase call in refreshToken, so initialisation is attempted once
     * per process even if it fails.
     */
    private static boolean hasInit;

    /**
     * Init firebase. Internal use.
     *
     * @param context context.
     */
    public static void initFirebase(Context context) {
        try {
            // Use reflect invoke: FirebaseApp.initializeApp(context)
            Class<?> appClazz = Class.forName("com.google.firebase.FirebaseApp");
            Method methodGetInstance = appClazz.getDeclaredMethod("initializeApp", new Class[]{Context.class});
            methodGetInstance.setAccessible(true);
            // initializeApp is static, so the class object passed as receiver is ignored; if
            // Firebase is not on the classpath, Class.forName throws and the failure is only
            // logged.
            methodGetInstance.invoke(appClazz, new Object[]{context});
        } catch (Exception e) {
            BeldelinUtil.logd(TAG, "initFirebase:" + e.getMessage());
        }
    }

    /**
     * Refresh device token. Internal use.
     *
     * @param context context.
     * @return device token.
     */
    public static String refreshToken(Context context) {
        if (!hasInit) {
            hasInit = true;
            initFirebase(context);
        }
        String refreshedToken = null;
        try {
            // Use reflect invoke: FirebaseInstanceId.getInstance().getToken()
            Class<?> appClazz = Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            Method methodGetInstance = appClazz.getDeclaredMethod("getInstance");
            Method methodGetToken = appClazz.getDeclaredMethod("getToken");
            methodGetToken.setAccessible(true);
            Object object = methodGetInstance.invoke(appClazz);
            refreshedToken = (String) methodGetToken.invoke(object);
            // The token is stored under devicetoken in BeldelinUser only after both reflective
            // calls succeed; on any failure the stored value is unchanged and null is returned.
            context.getSharedPreferences("BeldelinUser", Context.MODE_PRIVATE).edit().putString("devicetoken", refreshedToken).apply();
        } catch (Exception e) {
            BeldelinUtil.logd(TAG, "refreshToken:" + e.getMessage());
        }
        return refreshedToken;
    }

    /**
     * 判断是否开启通知
     */
    public static boolean isNotificationEnabled(Context context) {

        // Below API 19 there is no AppOps check and notifications are reported as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(context.APP_OPS_SERVICE);

            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // OP_POST_NOTIFICATION is a static field, so the object passed to get is ignored;
                // any failure in this reflective lookup or call falls through to return false.
                int value = (int) opPostNotificationValue.get(Integer.class);
                Integer mode = (Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
                return (mode == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                BeldelinUtil.logd(TAG, e.getMessage());
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * 转到App设置页面
     */
    public static void goToAppSetting(Activity activity) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later open the system app-details screen for this package; API 8 and earlier
        // open the settings app's installed-app activity with the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        activity.startActivity(intent);
    }

    /**
     * Get notice.
     *
     * @param context  context.
     * @param listener notice listener.
     */
    public static void getNotice(final Context context, final GetNoticeListener listener) {
    }

    /**
     * Push track.
     *
     * @param context context.
     * @param type    track type.
     * @param taskId  task id.
     */
    public static void track(final Context context, final String type, final String taskId) {
        // Nothing is sent unless taskId, the stored track_url and the stored pid are all
        // non-empty; uid may be empty and is sent as it is.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        final SharedPreferences preferences = context.getSharedPreferences("BeldelinUser", Context.MODE_PRIVATE);
        final String url = preferences.getString("track_url", "");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String productId = preferences.getString("pid", "");
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        final String userId = preferences.getString("uid", "");

        final Bundle param = new Bundle();
        param.putString("type", type);
        param.putString("productId", productId);
        param.putString("packageName", context.getPackageName());
        param.putString("taskId", taskId);
        param.putString("uid", userId);
        param.putString("osVersion", "android" + Build.VERSION.RELEASE);
        param.putString("appVersion", BeldelinUtil.getApplicationVersion(context));

        // The POST runs on its own thread so the caller does not wait on the network; an
        // IOException is logged and the event is not retried.
        new Thread() {
            public void run() {
                try {
                    BeldelinUtil.openUrl(url, "POST", param, "");
                } catch (IOException e) {
                    BeldelinUtil.logd(TAG, "request track error:" + e.getMessage());
                }
            }
        }.start();
    }



    /**
     * Sends one report on the calling thread, and each caller below runs it on a worker thread.
     * The batchId key is removed from push_delay only after openUrl returns, so a failed request
     * leaves the key for the next initPush pass.
     */
    public static void reportMsg(Context context, Bundle bundle) {

        try {
            String url = BeldelinConf.getConf().pushReportUrl().s("&deviceType=1");

            String result = BeldelinUtil.openUrl(url, "GET", bundle, "");
            BeldelinUtil.logd("push_dfp", "resp:" + result);
            BeldelinUtil.removePrefs(context, "push_delay", bundle.getString("batchId"));

        } catch (IOException e) {
            BeldelinUtil.logd(TAG, "request track error:" + e.getMessage());
        }

    }

    /**
     * 上報消息的已打開狀態
     */
    public static void reportMsgOpened(Context context, String batchId) {
        // Status 2 marks the message as opened; the push_data entry is kept so a later close
        // report can still read it.
        final String id = batchId;
        new Thread() {
            @Override
            public void run() {
                String data = BeldelinUtil.readPrefs(context, "push_data", id);
                BeldelinUtil.logd(TAG, "push_report_dfp:laocal_data:" + data);
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Bundle curData = getPushData(context, data,"2");

                BeldelinUtil.logd(TAG, "push_report_dfp:cur_data:" + curData);
                reportMsg(context, curData);
            }
        }.start();


    }

    /**
     * 上報關閉消息后 刪除本地保存的數據
     */
    public static void reportMsgClosed(Context context, String batchId) {
        final String id = batchId;
        new Thread() {
            public void run() {
                String data = BeldelinUtil.readPrefs(context, "push_data", id);
                if (TextUtils.isEmpty(data)) {
                    return;
                }


                // Status 3 is reported before the push_data entry is removed, so the report is
                // built from the saved record; the removal follows even when reportMsg logged an
                // IOException.
                Bundle curData = getPushData(context, data, "3");

                reportMsg(context, curData);
                BeldelinUtil.removePrefs(context, "push_data", id);
            }
        }.start();
    }

    /**
     * 初始化推送消息
     */
    public static void initPush(Context context) {

        final Context finalContext = context;
        new Thread() {
            @Override
            public void run() {
                SharedPreferences prefs = finalContext.getSharedPreferences("push_delay", Context.MODE_PRIVATE);

                // Each push_delay key is a batch id whose report is still owed. Its record is
                // looked up in push_data under the same key and reported with status 1, and
                // reportMsg then drops the key from push_delay.
                Iterator<String> it = prefs.getAll().keySet().iterator();
                BeldelinUtil.logd(TAG, "dfp:key size:" + prefs.getAll().size());

                BeldelinUtil.logd(TAG, "dfp::" + BeldelinUtil.readPrefs(finalContext, "push_delay", "0"));
                while (it.hasNext()) {
                    String data = BeldelinUtil.readPrefs(finalContext, "push_data", it.next().toString());

                    // A key with nothing in push_data is skipped.
                    if (TextUtils.isEmpty(data)) {
                        continue;
                    }
                    Bundle curData = getPushData(finalContext, data, "1");

                    reportMsg(finalContext, curData);
                }
            }
        }.start();
    }

    /**
     * 解析本地保存的推送數據內容
     *
     * @param status  推送狀態 1為初始化 2為已打開 3已關閉
     */
    public static Bundle getPushData(Context context, String data, String status) {
        // data is read as {key=value, key=value}: the first and last characters are dropped, then
        // pairs are split on commas and on =. Example: {batch_id=7, t=5} yields batch_id 7 and t
        // 5, with the leading space trimmed from the key only. A value containing = is dropped,
        // and one containing a comma is cut at it. data must be at least two characters long.
        String temp = data.substring(1, data.length() - 1);
        Bundle bundle = new Bundle();
        String[] ts = temp.split(",");
        for (int i = 0; i < ts.length; ++i) {
            String[] s = ts[i].split("=");
            if (s.length == 2) {
                bundle.putString(ts[i].split("=")[0].trim(), ts[i].split("=")[1]);
            }
        }

        // The stored snake_case keys are renamed to the camelCase names sent in the report;
        // missing keys are copied as null.
        Bundle curData = new Bundle();
        curData.putString("batchId", bundle.getString("batch_id"));
        curData.putString("sign", bundle.getString("sign"));
        curData.putString("appEvent", bundle.getString("app_event"));
        curData.putString("isTest", bundle.getString("is_test"));
        curData.putString("ext", bundle.getString("ext"));
        // Concatenating with an empty string turns a missing t into the text null rather than a
        // null value.
        curData.putString("t", "" + bundle.getString("t"));

        curData.putString("deviceId", BeldelinUtil.getLocalAndroidId(context));
        curData.putString("package", context.getPackageName());
        curData.putString("status", status);
        curData.putString("pid", TorlaRia.getProductId());

        BeldelinUtil.logd(TAG, "push_report_dfp:push_data:" + curData);
        return curData;
    }

    public static void setOnMessageRecived(PushCallback messageCallback) {
        callback = messageCallback;
    }


}
