/*
 * Follows a local notification from scheduling to removal. AddLocalNotification sets an alarm
 * aimed at SparkLocalNotificationReceiver, and firing that alarm posts the notification under its
 * id. The notification's content intent starts the launcher and tells the game which action opened
 * it, and CleanLocalNotification or RemoveLocalNotification take the notification or the alarm
 * away by id.
 */
package com.beldelin.spark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

	/** The local notifications' alarms now set (other alarms of the SDK left out). */
	private static List<ScheduledAlarm> alarms(MobpalActivity activity) {
		List<ScheduledAlarm> found = new ArrayList<>();
		// The SDK's other alarms are filtered out by the component of the intent each alarm would
		// send.
		for (ScheduledAlarm a : shadowOf(activity.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
			Intent intent = shadowOf(a.operation).getSavedIntent();
			if (intent.getComponent() != null && intent.getComponent().getClassName().equals(SparkLocalNotificationReceiver.class.getName())) {
				found.add(a);
			}
		}
		return found;
	}

	@Test
	public void addedNotificationIsShownByItsAlarmAndOpensTheGame() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		long before = System.currentTimeMillis();
		SparkTools.AddLocalNotification(31, "Energy is full", 60, 0, "energy");
		ScheduledAlarm alarm = alarms(activity).get(0);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// The delay is given in seconds, so 60 means at least 60000 ms past the time taken before
		// the call.
		assertTrue(alarm.triggerAtTime >= before + 60000);

		ShadowAlarmManager alarmManager = shadowOf(activity.getSystemService(AlarmManager.class));
		alarmManager.fireAlarm(alarm);
		// Idling the main looper runs whatever firing the alarm queued, before the notification is
		// looked up.
		ShadowLooper.idleMainLooper();
		ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
		Notification shown = notifications.getNotification(31);
		assertEquals("Energy is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(activity.getApplicationInfo().icon, shown.getSmallIcon().getResId());
		assertTrue(shown.getSmallIcon().getResId() != 0); // a device refuses a notification without one
		assertTrue(shadowOf(shown.contentIntent).isImmutable()); // Android 12 refuses one made without FLAG_IMMUTABLE or FLAG_MUTABLE

		// Starting the launcher with the intent the notification holds is what a tap on the
		// notification does.
		Robolectric.buildActivity(MobpalActivity.class, shadowOf(shown.contentIntent).getSavedIntent()).setup();
		assertTrue(TestSupport.awaitUnity("OnLocalNotificationOpened").contains("\"action\":\"energy\""));

		SparkTools.CleanLocalNotification(31);
		assertNull(notifications.getNotification(31));
	}

	@Test
	public void repeatingNotificationIsRemovedByItsId() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		// The fourth argument is the repeat interval in seconds: 3600 becomes 3600000 ms, and 0
		// sets a one-off alarm.
		SparkTools.AddLocalNotification(41, "daily", 60, 3600);
		SparkTools.AddLocalNotification(42, "once", 60, 0);
		assertEquals(3600000, alarms(activity).get(0).getIntervalMs());

		SparkTools.RemoveLocalNotification(41);
		List<ScheduledAlarm> left = alarms(activity);
		assertEquals(1, left.size());
		// Removing id 41 leaves a single alarm, and the id extra of its intent shows that it
		// belongs to 42.
		assertEquals(42, shadowOf(left.get(0).operation).getSavedIntent().getIntExtra("id", 0));
	}
}
