/*
 * Turns a broadcast's extras into a local notification that reopens the app's main activity. The
 * extras give an optional action, a notification id, an optional JSON string "notifyArg" and a
 * fallback "content". These become a launch PendingIntent and a JSON payload for SparkTools to
 * build the notification asynchronously. The built notification is posted under the same id, with
 * a badge of 1, only if the main activity is not in the foreground.
 */
package com.beldelin.spark;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.torlaria.platform.android.BeldelinUtil;

import org.json.JSONObject;

public class SparkLocalNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        final Bundle bundle = intent.getExtras();
        // A broadcast without extras produces no notification.
        if(bundle != null)
        {
            //启动定义
            Intent launcher = new Intent();
            launcher.setClassName(context, SparkTools.GetMainActivityName(context));
            launcher.setAction(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    |Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);

            //绑定actionId
            String actionKey = bundle.getString("action","");
            // A non-empty action replaces ACTION_MAIN and is also passed as an extra; because
            // PendingIntent matching compares actions, notifications with different actions get
            // separate intents.
            if(!SparkTools.IsNullOrEmpty(actionKey))
            {
                launcher.putExtra("action", actionKey);
                launcher.setAction(actionKey);
            }

            //过程定义
            final int notificationId = bundle.getInt("id");
            // A missing "id" gives 0; the id serves as both request code and notification id, so a
            // repeated id replaces the earlier notification and FLAG_UPDATE_CURRENT refreshes its
            // extras.
            final PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, launcher, BeldelinUtil.immutable(PendingIntent.FLAG_UPDATE_CURRENT));

            //通知数据提取
            JSONObject notifyJsonObject = new JSONObject();
            try {
                String notifyString = bundle.getString("notifyArg","");
                if(!SparkTools.IsNullOrEmpty(notifyString))
                {
                    // If parsing fails, the catch leaves the object empty and the content fallback
                    // below is skipped.
                    notifyJsonObject = new JSONObject(notifyString);
                }

                /**
                 * 更新内容值
                 */
                if(notifyJsonObject.isNull("content"))
                {
                    notifyJsonObject.put("content", bundle.getString("content"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            //消息创建
            SparkTools.BuildNotificationAsync(context, contentIntent, notifyJsonObject.toString(), new SparkTools.NotificationBuilderListener() {
                @Override
                public void OnBuilder(Notification notification) {
                    // Foreground is checked when the asynchronous build finishes, not when the
                    // broadcast arrived.
                    if(!SparkTools.IsForeground(context,SparkTools.GetMainActivityName(context))){
                        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
                        /** * 设置未读消息数量代码 */
                        SparkTools.SetBadgerNumber(context, notification, 1);
                        notificationManager.notify(notificationId, notification);
                    }

                }
            });

        }
    }
}
