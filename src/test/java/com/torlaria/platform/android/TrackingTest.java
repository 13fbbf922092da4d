/*
 * Checks that tracking calls reach the platform server and that a signed-in user id reaches the
 * NBSAppAgent. reported scans the server's report lines for a single line that holds every given
 * fragment, so all fields of one report are matched together. The first test waits for the action
 * parameter from init, then checks an action report, an error report and a timing report.
 */
package com.torlaria.platform.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.networkbench.agent.impl.NBSAppAgent;
import com.beldelin.stub.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	/**
	 * Returns true on the first line that holds all the parts; with no parts any line matches, and
	 * an empty report list gives false.
	 */
	private static boolean reported(String... parts) {
		for (String line : PlatformServer.reports()) {
			boolean all = true;
			// &= keeps going after a miss, but the flag stays false once any one part is absent.
			for (String p : parts) all &= line.contains(p);
			if (all) return true;
		}
		return false;
	}

	@Test
	public void reportsReachTheStandInWithItsSwitch() throws Exception {
		BeldelinTrackingUtills t = BeldelinTrackingUtills.getInstance(TestSupport.launch());
		// Waits for the action parameter, value 3, to arrive from init before any report is made.
		TestSupport.await(() -> "3".equals(BeldelinConf.getParam("action"))); // the stand-in's info.init
		String tag = "trackTest" + System.nanoTime();
		t.reportAction(tag, "level-5", "2", null);
		t.reportError(tag + "Err", "socket closed", "login");
		// The timing report is checked below as an info.action line whose action_value is 1234.
		t.reportTime("1234", "pt-static.platform-one.example");
		TestSupport.await(() -> reported("info.action", "action=" + tag, "action_value=level-5")
				&& reported("info.report", "action=" + tag + "Err", "error_title=socket closed")
				&& reported("info.action", "action_value=1234"));
		BeldelinSdkTracker.paySucc("0.99", "SO-" + tag, "googleplay"); // no BeldelinTracker module: a no-op
	}

	@Test
	public void signedInUserReachesTheTingyunAgent() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The key is put into the app's manifest metadata before launch, so it is already there
		// when the game starts.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("Beldelin.tyKey", "ty-key");
		TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		TestSupport.await(() -> TorlaRia.getUserId().equals(NBSAppAgent.getUserIdentifier()));
	}
}
