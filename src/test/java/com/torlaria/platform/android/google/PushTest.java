/*
 * Checks the Firebase push path: deliver builds a MessagingService from an intent of data pairs,
 * with a process importance that makes the app look foreground or background. In the background a
 * message becomes a notification and is reported with its batch id. In the foreground it goes to
 * the callback set with setOnMessageRecived, and no notification is posted.
 * SetRemoteMessageEnabled(false) stops receiving. The @After step clears the callback and turns
 * receiving back on, so one test's settings do not reach the next.
 */
package com.torlaria.platform.android.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.BeldelinNoticeUtil;
import com.torlaria.platform.android.BeldelinUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@After
	public void reset() {
		BeldelinNoticeUtil.setOnMessageRecived(null);
		SparkSDK.SetRemoteMessageEnabled(true);
	}

	/** Firebase hands the message to the service, as it would from the push server. */
	private static void deliver(boolean foreground, String... data) {
		Context app = RuntimeEnvironment.getApplication();
		// The importance of this single process entry decides whether the app looks foreground or
		// background.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
				: ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		Intent intent = new Intent().putExtra("from", "sender-1");
		// data holds key and value in turn; an odd count would throw on the last key.
		for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
		// create and then startCommand, with start id 1, run the service's handling of this
		// intent.
		Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1);
	}

	private static ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void messageIsShownAndReported() throws Exception {
		TestSupport.launch();
		final String batch = "b" + System.nanoTime();
		deliver(false, "version", "2", "batch_id", batch, "title", "Event", "body", "Double gems today", "t", "1", "sign", "s");
		TestSupport.await(() -> notifications().size() > 0);
		// Takes the last posted notification, the one from this delivery.
		Notification shown = notifications().getAllNotifications().get(notifications().size() - 1);
		assertEquals("Double gems today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The report line must carry batchId= with this run's batch.
		TestSupport.await(() -> PlatformServer.reports().toString().contains("batchId=" + batch));

		// a second push: each notification opens with its own batch
		deliver(false, "version", "2", "batch_id", batch + "n", "title", "Event", "body", "Newer", "t", "1", "sign", "s");
		TestSupport.await(() -> notifications().size() == 2);
		// After the second push, the first notification's content intent still carries the first
		// batch, so each notification keeps its own.
		assertEquals(batch, shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("batchId"));
	}

	@Test
	public void pictureGoesOnlyWithItsOwnPush() throws Exception {
		TestSupport.launch();
		// Only this push has attach_path, and its picture is expected as the large icon.
		deliver(false, "version", "2", "batch_id", "p" + System.nanoTime(), "title", "Event", "body", "With picture", "t", "1",
				"sign", "s", "attach_path", "https://pt-static.platform-one.example/img/7.png");
		TestSupport.await(() -> notifications().size() == 1);
		deliver(false, "version", "2", "batch_id", "q" + System.nanoTime(), "title", "Event", "body", "Without", "t", "1", "sign", "s");
		TestSupport.await(() -> notifications().size() == 2);
		for (Notification n : notifications().getAllNotifications()) {
			boolean pictured = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().equals("With picture");
			// A notification has a large icon exactly when its text is the pictured one.
			assertEquals(pictured, n.getLargeIcon() != null);
		}
	}

	@Test
	public void foregroundMessageGoesToTheGameCallback() throws Exception {
		TestSupport.launch();
		final String[] got = new String[3];
		BeldelinNoticeUtil.setOnMessageRecived((title, message, ext) -> {
			got[1] = message;
			got[2] = ext;
			got[0] = title;
		});
		deliver(true, "version", "2", "batch_id", "b" + System.nanoTime(), "title", "Hi", "body", "Come back", "ext", "gift=1");
		TestSupport.await(() -> got[0] != null);
		assertEquals("Hi|Come back|gift=1", got[0] + "|" + got[1] + "|" + got[2]);
		assertEquals(0, notifications().size());
	}

	@Test
	public void switchTurnsReceivingOff() throws Exception {
		TestSupport.launch();
		SparkSDK.SetRemoteMessageEnabled(false);
		// A message in the older form: title and text, with no version, batch or body.
		deliver(false, "title", "Old", "text", "Legacy message");
		// With nothing to wait for, the looper runs and the test sleeps, so a late notification
		// would show up before the count.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Thread.sleep(300);
		assertEquals(0, notifications().size());
		SparkSDK.SetRemoteMessageEnabled(true);
		deliver(false, "title", "Old", "text", "Legacy message");
		TestSupport.await(() -> notifications().size() == 1);
	}

	@Test
	public void tokenIsReadAtStart() throws Exception {
		Context app = TestSupport.launch().getApplicationContext();
		// Runs pending main-looper work from the launch first.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		final String[] token = new String[1];
		MessagingService.getToken((code, msg) -> token[0] = code + ":" + msg);
		TestSupport.await(() -> token[0] != null);
		// getToken must answer with code 0 and the token saved in the BeldelinUser prefs under
		// devicetoken.
		assertEquals("0:" + BeldelinUtil.readPrefs(app, "BeldelinUser", "devicetoken"), token[0]);
		// A length over 20 keeps an empty saved value from matching an empty answer.
		assertTrue(token[0].length() > 20);
	}
}
