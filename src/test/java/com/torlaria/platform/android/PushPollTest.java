/*
 * Follows a logged-in session through to a push notification. The test waits for the start page
 * and closes it through its bridge, after which an alarm is scheduled. A message queued at
 * PlatformServer for this user is fetched when that alarm's PendingIntent is sent. The result
 * shows as a notification whose title is the message's title.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushPollTest {

	@Test
	public void startPageThenPolledMessageShowsAsNotification() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		SparkSDK.Login("");
		// Keeps only the digits of userId from the login payload: "userId":"1001" gives 1001. An
		// empty match would leave the whole payload.
		String uid = TestSupport.awaitUnity("OnLoginSuccess").replaceAll(".*\"userId\":\"(\\d+)\".*", "$1");
		// the start page is shown once it is cached, checked every second
		TestSupport.await(() -> {
			// Each poll moves the main looper's clock forward one second, so work that runs on a
			// timer can take place between checks.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return ShadowDialog.getLatestDialog() instanceof BeldeLinLoginDialog;
		});
		((BeldeLinLoginDialog.PageInterface) shadowOf(PaymentTest.findWebView(
				ShadowDialog.getLatestDialog().getWindow().getDecorView())).getJavascriptInterface("js2java"))
				.beldelinClose(); // the start page's link
		ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		TestSupport.await(() -> alarms.peekNextScheduledAlarm() != null);
		// The message is queued for this user before the alarm fires, so the poll that the alarm
		// triggers finds it.
		PlatformServer.queueMessage(uid, 1, "Double drops", "Today only", "");
		alarms.getNextScheduledAlarm().operation.send(); // the alarm fires: BeldelinReceiver polls getMsg
		NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notifications are posted asynchronously, so the test waits until at least one exists.
		TestSupport.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertNotNull(n);
		// contentEquals compares the CharSequence title with the queued title. The actual title is
		// the assertion message.
		assertTrue(String.valueOf(shadowOf(n).getContentTitle()), "Double drops".contentEquals(shadowOf(n).getContentTitle()));
	}
}
