/*
 * Checks that a data push, once received by the messaging service and then opened, is both told to
 * the game and reported to the platform server.
 */
package com.beldelin.firebase;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;
import com.google.firebase.messaging.RemoteMessage;
import com.torlaria.platform.android.google.MessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

	@Test
	public void openedPushIsReportedAndToldToTheGame() throws Exception {
		TestSupport.launch();
		// A batch id taken from the clock keeps this push apart from any other report in the
		// server's log.
		final String batch = "b" + System.nanoTime();
		Map<String, String> data = new HashMap<>();
		data.put("version", "2");
		data.put("batch_id", batch);
		data.put("title", "Event");
		data.put("body", "Starts now");
		Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage("sender", null, data));

		// These extras make the launch look like a tap on the notification; batchId ties it to the
		// push received above.
		Robolectric.buildActivity(MobpalActivity.class, new Intent(Intent.ACTION_MAIN)
				.putExtra("batchId", batch).putExtra("ext", "e1").putExtra("appEvent", "ev")).setup();
		String told = TestSupport.awaitUnity("OnPushNotificationOpened");
		assertTrue(told, told.contains(batch) && told.contains("\"ext\":\"e1\""));
		// await idles the main looper and polls the server's log until a push.report line for this
		// batch with status=2 appears; it fails after thirty seconds.
		TestSupport.await(() -> {
			for (String line : PlatformServer.reports()) {
				if (line.startsWith("push.report") && line.contains("batchId=" + batch) && line.contains("status=2")) return true;
			}
			return false;
		});
	}
}
