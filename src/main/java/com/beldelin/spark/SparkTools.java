/*
 * Static bridge between a Unity game activity and Android services. Init caches the package name,
 * APK path, version and data directories from the SparkActivity, and most other methods read those
 * fields or use mActivity, so Init must run first. GetNotificationBuilder builds notifications.
 * BuildNotificationAsync turns a JSON description into a notification, optionally downloading a
 * picture on a worker thread through HttpDownload, then hands the result to a listener. Local
 * notifications are alarms that broadcast to SparkLocalNotificationReceiver, keyed by the id
 * request code so the same PendingIntent can be replaced or cancelled. UnitySendMessage packs
 * key/value pairs into JSON for the Unity object "SparkSDK".
 */
package com.beldelin.spark;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torlaria.platform.android.BeldelinUtil;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SparkTools {

    private static final String TAG = "SparkTools";

    /**
     * Set only by Init; every method without a Context parameter dereferences it, so calling one
     * before Init throws NullPointerException.
     */
    public static SparkActivity mActivity = null;
    private static String mInternalDataPath = "";
    private static String mPersistentDataPath = "";
    private static String mPackageName = "";
    /**
     * Version name and code keep these defaults when the package lookup in Init fails.
     */
    private static String mPackageVersion = "0.0.0";
    private static int mPackageVersionCode = 0;
    private static String mPackagePath = "";
    private static Bundle mPackageMetaData = null;

    public static void Init(SparkActivity activity) {
        SparkTools.mActivity = activity;
        mPackageName = activity.getPackageName();
        mPackagePath = activity.getApplicationInfo().sourceDir;
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(mPackageName, 0);
            mPackageVersion = pi.versionName;
            mPackageVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Both paths start as the internal files directory. The persistent path is replaced by the
        // external files directory only when storage is mounted; if getExternalFilesDir returns
        // null, the exception is swallowed and the internal path stays.
        mInternalDataPath = mPersistentDataPath = activity.getFilesDir().getAbsolutePath();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                mPersistentDataPath = activity.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
            }
        }
    }

    public static String GetInternalDataPath() {
        return mInternalDataPath;
    }

    public static String GetPersistentDataPath() {
        return mPersistentDataPath;
    }

    public static String GetPackageName() {
        return mPackageName;
    }

    public static String GetPackageVersion() {
        return mPackageVersion;
    }

    public static String GetPackagePath() {
        return mPackagePath;
    }

    /**
     * Returns the lowercase hex MD5 of the first signing certificate, or an empty string if any
     * step throws.
     */
    public static String GetPackageSignature() {
        String result = "";
        try {
            Signature[] signatures = mActivity.getPackageManager().getPackageInfo(mPackageName, PackageManager.GET_SIGNATURES).signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // 0xFF & b strips sign extension and | 0x100 forces three hex digits, so
                // substring(1,3) always yields two with a leading zero: byte 0x0A gives 0x10A,
                // "10a", then "0a"; byte -1 gives 0x1FF, "1ff", then "ff".
                hexString.append(Integer.toHexString(0xFF & digest[i] | 0x100).substring(1, 3));
            }
            result = hexString.toString();
        } catch (Exception e) {
        }
        return result;
    }

    public static String GetPackageMetaData(String name) {
        // The meta-data bundle is loaded once and cached; if the lookup fails it stays null and is
        // retried on the next call.
        if (mPackageMetaData == null && !IsNullOrEmpty(mPackageName)) {
            try {
                mPackageMetaData = mActivity.getPackageManager().getApplicationInfo(mPackageName, PackageManager.GET_META_DATA).metaData;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        String value = null;
        if (mPackageMetaData != null && mPackageMetaData.containsKey(name)) {
            // String.valueOf turns non-string meta values into text, so an integer 5 becomes "5";
            // a missing key yields "".
            value = String.valueOf(mPackageMetaData.get(name));
        }

        return IsNullOrEmpty(value) ? "" : value;
    }

    public static String GetObbPath() {
        String obbPath = "";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Builds the standard expansion-file path from package name and version code, e.g.
                // package a.b with code 12 gives .../Android/obb/a.b/main.12.a.b.obb; returns ""
                // unless that file exists.
                String obbFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + mPackageName + "/main." + mPackageVersionCode + "." + mPackageName + ".obb";
                File obbFile = new File(obbFilePath);
                if (obbFile.isFile()) {
                    obbPath = obbFile.getAbsolutePath();
                }
            }
        } catch (Exception e) {
        }
        return obbPath;
    }

    public static void SetClipboardData(final String text) {
        // The clipboard is set on the UI thread; the text is used as both the clip label and its
        // content.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BeldelinUtil.logd("SparkSDK", "SetClipboardData: " + text);

                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(text, text));
            }
        });
    }

    public static boolean IsNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * args are read as alternating key, value pairs, so an odd count throws
     * ArrayIndexOutOfBoundsException on the last key. "op" is put last and overwrites any "op" key
     * in args; UnitySendMessage("login", "code", 0) sends a JSON object with keys code=0 and
     * op="login".
     */
    public static void UnitySendMessage(String op, Object... args) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (int i = 0; i < args.length; i = i + 2) {
            map.put(args[i].toString(), args[i + 1]);
        }
        map.put("op", op);
        String json = new JSONObject(map).toString();
        UnityPlayer.UnitySendMessage("SparkSDK", "OnMessageReceived", json);
        BeldelinUtil.logd("SparkSDK", json);
    }

    public static String GetMainActivityName(Context context) {
        String pkgName = context.getPackageName();
        // Returns the class name of the launcher activity, or "" when the package has no launch
        // intent.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        if (null == launchIntent) {
            return "";
        } else {
            return launchIntent.getComponent().getClassName();
        }
    }

    public static String GetDisplayName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    /**
     * Reads the "smallIcon" resource id from the receiver's manifest meta-data; a missing key,
     * failed lookup or 0 falls back to the application icon.
     */
    public static int GetSmallIcon(Context context) {
        int icon = 0;
        try {
            ComponentName cn = new ComponentName(context, SparkLocalNotificationReceiver.class);
            Bundle receiverBundle = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA).metaData;
            if (receiverBundle != null && receiverBundle.containsKey("smallIcon")) {
                icon = receiverBundle.getInt("smallIcon");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (0 == icon) {
            icon = context.getApplicationInfo().icon;
        }
        return icon;
    }

    public static void SetBadgerNumber(int badgeCount) {
        // Uses mActivity and no notification, so Init must have run.
        SetBadgerNumber(mActivity, null, badgeCount);
    }

    public static void SetBadgerNumber(Context context, Notification notification, int badgeCount) {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("Xiaomi")) {
        }
    }

    public static void CleanBadgerNumber(Context context) {
    }

    public static void CleanBadgerNumber() {
        CleanBadgerNumber(mActivity);
    }

    /**
     * True when this package appears among the packages granted notification-listener access.
     */
    public boolean IsNotificationListenerEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void OpenNotificationListenSettings(Context context) {
        Intent intent;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            // NEW_TASK is required because the context may not be an Activity; a failure to start
            // the settings screen is only printed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels a notification already shown under this id; a scheduled alarm is not affected,
     * RemoveLocalNotification handles that.
     */
    public static void CleanLocalNotification(int id) {
        NotificationManager nm = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(id);
    }

    public static void CleanLocalNotification() {
        NotificationManager nm = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    /**
     * Reads content, ongoing, subText, fullScreen and one style object from the JSON. Only one
     * style applies, checked in order bigTextStyle, inBoxStyle, bigPictureStyle. The listener is
     * never called for empty JSON, on any exception, or when the picture download does not
     * succeed; for bigPictureStyle it is called later, from the handler.
     */
    public static void BuildNotificationAsync(Context context, PendingIntent contentIntent, String json, final NotificationBuilderListener listener) {
        if (IsNullOrEmpty(json)) {
            return;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            int smallIcon = GetSmallIcon(context);
            String title = GetDisplayName(context);
            String content = jsonObj.optString("content");
            final NotificationCompat.Builder builder = GetNotificationBuilder(context, smallIcon, title, content, contentIntent);
            // ongoing is applied only when the key is present and not JSON null, otherwise the
            // builder default stays.
            if (!jsonObj.isNull("ongoing")) {
                builder.setOngoing(jsonObj.optBoolean("ongoing"));
            }
            String subText = jsonObj.optString("subText");
            if (!IsNullOrEmpty(subText)) {
                builder.setSubText(subText);
            }
            if (jsonObj.optBoolean("fullScreen", false)) {
                builder.setTicker(GetDisplayName(context)).setPriority(4);
            }

            final JSONObject bigPictureStyle = jsonObj.optJSONObject("bigPictureStyle");
            final JSONObject bigTextStyle = jsonObj.optJSONObject("bigTextStyle");
            final JSONObject inBoxStyle = jsonObj.optJSONObject("inBoxStyle");
            jsonObj.optJSONObject("customStyle");
            if (bigTextStyle != null) {
                NotificationCompat.BigTextStyle bigTextStyleBuilder = new NotificationCompat.BigTextStyle();
                final String bigContentTitle = bigTextStyle.optString("bigContentTitle");
                if (!IsNullOrEmpty(bigContentTitle)) {
                    bigTextStyleBuilder.setBigContentTitle(bigContentTitle);
                }
                String bigText = bigTextStyle.optString("bigText");
                if (IsNullOrEmpty(bigText)) {
                    // An empty bigText falls back to the top-level content, so the expanded view
                    // never shows less than the collapsed one.
                    bigText = jsonObj.optString("content");
                }
                bigTextStyleBuilder.bigText(bigText);
                builder.setStyle(bigTextStyleBuilder);
            } else if (inBoxStyle != null) {
                NotificationCompat.InboxStyle inBoxStyleBuilder = new NotificationCompat.InboxStyle();
                final String bigContentTitle = inBoxStyle.optString("bigContentTitle");
                if (!IsNullOrEmpty(bigContentTitle)) {
                    inBoxStyleBuilder.setBigContentTitle(bigContentTitle);
                }
                JSONArray jsonArray = inBoxStyle.optJSONArray("lines");
                // The null check sits in the loop condition, so a missing "lines" array just adds
                // no lines.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    inBoxStyleBuilder.addLine(jsonArray.getString(i));
                }
                builder.setStyle(inBoxStyleBuilder);
            } else if (bigPictureStyle != null) {
                final String bigContentTitle = bigPictureStyle.optString("bigContentTitle");
                final String summaryText = bigPictureStyle.optString("summaryText");
                // Handler(Callback) binds to the calling thread's Looper, so
                // BuildNotificationAsync must be called on a thread that has one; the callback
                // then runs there with the bitmap decoded on the download thread.
                final Handler handler = new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        NotificationCompat.BigPictureStyle bigPictureStyleBuilder = new NotificationCompat.BigPictureStyle();
                        if (!IsNullOrEmpty(bigContentTitle)) {
                            bigPictureStyleBuilder.setBigContentTitle(bigContentTitle);
                        }
                        if (!IsNullOrEmpty(summaryText)) {
                            bigPictureStyleBuilder.setSummaryText(summaryText);
                        }
                        // msg.obj is null when decoding fails, and the null bitmap is passed on as
                        // is.
                        bigPictureStyleBuilder.bigPicture((Bitmap) msg.obj);
                        builder.setStyle(bigPictureStyleBuilder);
                        if (listener != null) {
                            listener.OnBuilder(builder.build());
                        }
                        return false;
                    }
                });

                HttpDownload(bigPictureStyle.optString("url"), new DownloadListener() {
                    @Override
                    public void OnFinished(InputStream inputStream) {
                        // Decoding must happen inside the callback because HttpDownload closes the
                        // stream as soon as OnFinished returns.
                        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        Message msg = new Message();
                        msg.obj = bitmap;
                        handler.sendMessage(msg);
                    }
                });
                // Returning here stops the synchronous listener call below, so the listener gets
                // exactly one notification, with the picture.
                return;
            }
            if (listener != null) {
                listener.OnBuilder(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Notification BuildNotification(Context context, int smallIconResId, String title, String content, PendingIntent contentIntent) {
        return GetNotificationBuilder(context, smallIconResId, title, content, contentIntent).build();
    }

    public static NotificationCompat.Builder GetNotificationBuilder(Context context, int smallIconResId, String title, String content, PendingIntent contentIntent) {
        // On Android O and later the builder's channel id must belong to an existing channel, so
        // the channel is registered on every call before the builder uses the same id.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //Android O 通知渠道适配
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null) {
                NotificationChannel mChannel = new NotificationChannel("lovestory_id", "lovestory_name", NotificationManager.IMPORTANCE_HIGH);
                mChannel.setShowBadge(true);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lovestory_id");
        builder.setContentIntent(contentIntent)
                .setSmallIcon(smallIconResId)
                .setContentTitle(title)
                .setContentText(content)
                .setColor(Color.parseColor("#c0325c"))
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setNumber(10)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The large icon is decoded from the same resource id as the small icon.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIconResId));
        }
        return builder;
    }

    /**
     * Each call starts its own thread with a 5-second connect timeout. The listener runs on that
     * thread only for HTTP 200, and the stream is closed right after it returns, so the listener
     * must consume it synchronously; other status codes and errors produce no callback.
     */
    public static void HttpDownload(final String urlPath, final DownloadListener listener) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                try {
                    connection = (HttpURLConnection) new URL(urlPath).openConnection();
                    connection.setConnectTimeout(5 * 1000);
                    connection.setRequestMethod("GET");
                    int code = connection.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        is = connection.getInputStream();
                        if (listener != null) {
                            listener.OnFinished(is);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    public static void AddLocalNotification(int id, String content, long delay, long period) {
        // These overloads use mActivity and fill a missing action or notifyArg with an empty
        // string.
        AddLocalNotification(mActivity, id, content, delay, period, "", "");
    }

    public static void AddLocalNotification(int id, String content, long delay, long period, String action) {
        AddLocalNotification(mActivity, id, content, delay, period, action, "");
    }

    public static void AddLocalNotification(int id, String content, long delay, long period, String action, String notifyArg) {
        AddLocalNotification(mActivity, id, content, delay, period, action, notifyArg);
    }

    public static void AddLocalNotification(Context context, int id, String content, long delay, long period, String action) {
        AddLocalNotification(context, id, content, delay, period, action, "");
    }

    // Schedules an alarm that fires SparkLocalNotificationReceiver after delay seconds, repeating every period seconds if period > 0.
    public static void AddLocalNotification(Context context, int id, String content, long delay, long period, String action, String notifyArg) {
        // delay and period are seconds: delay 60 with period 3600 first fires at now + 60000 ms
        // and then every 3600000 ms. Because id is the request code and FLAG_UPDATE_CURRENT is
        // set, scheduling the same id again replaces the earlier alarm and its extras.
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SparkLocalNotificationReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        intent.putExtra("action", action);
        intent.putExtra("notifyArg", notifyArg);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT));
        long triggerTime = System.currentTimeMillis() + delay * 1000;
        if (period > 0) {
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, period * 1000, pendingIntent);
        } else {
            // A one-shot alarm uses setExact from KitKat on, because plain set may be deferred or
            // batched there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                am.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            }
        }
    }

    public static void RemoveLocalNotification(int id) {
        AlarmManager am = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mActivity, SparkLocalNotificationReceiver.class);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. Matching uses
        // component and request code but not extras, so this bare intent finds the one built by
        // AddLocalNotification.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, id, intent, BeldelinUtil.immutable(PendingIntent.FLAG_NO_CREATE));
        if (pendingIntent != null) {
            am.cancel(pendingIntent);
        }
    }

    public static void LogHandledException(String className, String methodName) {
        Exception handledException = new Exception(className);
        if (methodName != null && methodName.length() > 0) {
            // Each newline-separated line of methodName becomes one stack frame whose method name
            // is that line; an empty or null methodName gives an empty trace.
            String[] lines = methodName.split("\n");
            int length = lines.length;
            StackTraceElement[] elements = new StackTraceElement[length];
            for (int i = 0; i < length; i++) {
                elements[i] = new StackTraceElement("", lines[i], "", -1);
            }
            handledException.setStackTrace(elements);
        } else {
            handledException.setStackTrace(new StackTraceElement[0]);
        }
        // Only className reaches the log output.
        BeldelinUtil.logd("SparkSDK", "LogHandledException: " + className);
    }

    /**
     * Unwraps nested ContextWrapper base contexts recursively until an Activity is found; returns
     * null for a chain without one.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static boolean IsForeground(Context context, String className) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the single most recent task is examined, and its top activity's full class name
        // must equal className exactly.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && taskList.size() > 0) {
            if (className.equals(taskList.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //http下载
    public interface DownloadListener {
        /**
         * Called on the download thread with the open response body; the stream is closed once
         * this returns.
         */
        void OnFinished(InputStream inputStream);
    }

    /**
     * Receives the finished notification, synchronously or from the picture handler.
     */
    public interface NotificationBuilderListener {
        void OnBuilder(Notification notification);
    }

}
