/*
 * Drives SparkTools' static helpers after TestSupport.launch has started MobpalActivity. One test
 * checks the package name, version, manifest metadata, main activity name, persistent data path
 * and clipboard writes. The other checks the envelope in which UnitySendMessage passes an
 * operation and its key-value pairs to UnityPlayer.
 */
package com.beldelin.spark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SparkToolsTest {

	@Test
	public void scriptsReadThePackageAndCopyText() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		assertEquals("com.beldelin.sdk", SparkTools.GetPackageName());
		assertEquals("1.0", SparkTools.GetPackageVersion());
		assertEquals("google", SparkTools.GetPackageMetaData("Beldelin.channel"));
		// A metadata key that the manifest lacks gives the empty string, not null.
		assertEquals("", SparkTools.GetPackageMetaData("Beldelin.none"));
		assertEquals(MobpalActivity.class.getName(), SparkTools.GetMainActivityName(activity));
		assertTrue(SparkTools.GetPersistentDataPath().startsWith("/"));

		SparkTools.SetClipboardData("code-42");
		// The clipboard change is only visible once the main looper has run its queued work, so
		// the looper is idled before the clip is read.
		ShadowLooper.idleMainLooper();
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		assertEquals("code-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void messagesToUnityCarryTheirOpLast() throws Exception {
		TestSupport.launch();
		// The arguments after the operation name are taken as alternating keys and values. The op
		// field ends as OnTest even though "other" was passed under the same key, so the operation
		// name is written after the pairs.
		SparkTools.UnitySendMessage("OnTest", "op", "other", "n", 3);
		// MESSAGES stores each send as target object, method and payload, and the last entry
		// belongs to this call.
		String[] sent = UnityPlayer.MESSAGES.get(UnityPlayer.MESSAGES.size() - 1);
		assertEquals("SparkSDK", sent[0]);
		assertEquals("OnMessageReceived", sent[1]);
		JSONObject json = new JSONObject(sent[2]);
		assertEquals("OnTest", json.getString("op"));
		assertEquals(3, json.getInt("n"));
	}
}
