/*
 * Exercises MobpalActivity's script-facing methods under Robolectric. Permission requests have
 * their answer reported to the scripts after the activity pauses and resumes. A location request
 * is made on launches one to four only. Battery drop is tracked between StartReceive and
 * FinishReceive, memory figures are read, and Restart schedules a launch alarm and kills the
 * process. Each test starts from TestSupport.launch, and permission answers are read back from the
 * messages that UnityPlayer records.
 */
package com.beldelin.srpg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.content.Intent;
import android.text.format.Formatter;

import com.beldelin.TestSupport;
import com.unity3d.player.UnityPlayer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MobpalActivityTest {
	private static final String AUDIO = "android.permission.RECORD_AUDIO";
	private static final String LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

	/** Waits for PermissionMgr's answer to the request with this code and gives back its function. */
	private static String permissionAnswer(final String code) throws Exception {
		// A one-element array lets the anonymous Callable hand the match back, because captured
		// locals must be final.
		final String[] found = new String[1];
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				// toArray gives a copy of the list taken at this moment, and the loop runs over
				// that copy.
				for (String[] m : UnityPlayer.MESSAGES.toArray(new String[0][])) {
					// A reply counts only when it is sent to LuaSvrProxy with the request code as
					// param1. When several messages match, the last one wins.
					if (m[0].equals("LuaSvrProxy") && m[2].contains("\"param1\":\"" + code + "\"")) found[0] = m[2];
				}
				return found[0] != null;
			}
		});
		// Keeps only the functionName value: a payload holding
		// "functionName":"OnPermissionsDenied" gives OnPermissionsDenied. If the payload has no
		// such field, replaceAll returns the whole payload unchanged.
		return found[0].replaceAll(".*\"functionName\":\"(\\w+)\".*", "$1");
	}

	/** The system's permission dialog: the activity pauses and comes back. */
	private static void returnFromDialog(MobpalActivity activity) {
		// Pausing and then resuming stands in for the system dialog closing. Each request in these
		// tests waits for its answer only after this step.
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnResume(activity);
	}

	@Test
	public void permissionsAreAskedAndTheAnswerReachesTheScripts() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		assertFalse(activity.HasPermissions(AUDIO));
		activity.RequestPermissions(AUDIO, 7);
		assertArrayEquals(new String[]{AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		returnFromDialog(activity);
		// Nothing was granted before the dialog closed, so code 7 is answered with
		// OnPermissionsDenied.
		assertEquals("OnPermissionsDenied", permissionAnswer("7"));

		activity.RequestPermissions(AUDIO, 8);
		// Granting between the request and the resume turns the answer for code 8 into
		// OnPermissionsGranted.
		shadowOf(activity.getApplication()).grantPermissions(AUDIO);
		returnFromDialog(activity);
		assertEquals("OnPermissionsGranted", permissionAnswer("8"));
		assertTrue(activity.HasPermissions(AUDIO));
	}

	@Test
	public void asksForLocationOnTheFirstFourLaunchesOnly() throws Exception {
		// Each pass launches the activity anew. The expected result is true for launches 1 to 4
		// and false for launch 5, so the launch count must carry over between launches within one
		// test.
		for (int launch = 1; launch <= 5; launch++) {
			// getLastRequestedPermission is null when that launch asked for nothing, and that case
			// counts as not asked.
			ShadowActivity.PermissionsRequest asked = shadowOf(TestSupport.launch()).getLastRequestedPermission();
			assertEquals("launch " + launch, launch <= 4,
					asked != null && Arrays.asList(asked.requestedPermissions).contains(LOCATION));
		}
	}

	@Test
	public void batteryDropIsMeasuredFromTheFirstLevel() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		activity.StartReceive();
		// The drop is measured from the first level received: 80 and then 72 gives 80 - 72 = 8.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 80));
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 72));
		TestSupport.await(() -> activity.GetChangedBattery() == 8);
		activity.FinishReceive();
		// After FinishReceive the reported drop falls back to 0.
		assertEquals(0, activity.GetChangedBattery());
	}

	@Test
	public void memoryIsReadable() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// 300L << 20 is 314572800 bytes. The expected text comes from the same Formatter, so the
		// comparison does not depend on how sizes are formatted.
		info.availMem = 300L << 20;
		shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(info);
		assertEquals(Formatter.formatFileSize(activity, 300L << 20), activity.GetAvailMemory());
		// Total memory must read as a whole number with no leading zero followed by " MB". The
		// actual text is the assertion message.
		assertTrue(activity.GetTotalMemory(), activity.GetTotalMemory().matches("[1-9]\\d* MB"));
	}

	@Test
	public void restartSetsALaunchAlarmAndEnds() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		long before = System.currentTimeMillis();
		activity.Restart(3000);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC, alarm.type);
		// The trigger must be at least 3000 ms after the time read just before Restart.
		assertTrue(alarm.triggerAtTime >= before + 3000);
		// The alarm's PendingIntent must start MobpalActivity again.
		assertEquals(MobpalActivity.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// Restart both finishes the activity and kills its own process.
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
