package com.beldelin;

import android.content.Intent;
import android.provider.Settings;

import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.BeldelinUtil;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.Callable;

/** Starts the program as Android does, with the server stand-in up, and waits for its answers. */
public final class TestSupport {

	/**
	 * The launcher activity created and resumed, after the server stand-in has started. Each test
	 * runs on a device of its own (its own Android id), so its guest account is its own too.
	 */
	public static MobpalActivity launch() throws Exception {
		PlatformServer.start();
		UnityPlayer.MESSAGES.clear();
		if (BeldelinUtil.readPrefs(RuntimeEnvironment.getApplication(), "beldelin_sdk", "device_id").isEmpty()) {
			Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
					Settings.Secure.ANDROID_ID, UUID.randomUUID().toString());
		}
		MobpalActivity activity = Robolectric.buildActivity(MobpalActivity.class,
				new Intent(Intent.ACTION_MAIN)).setup().get();
		awaitUnity("OnInit");
		return activity;
	}

	/** Runs the main looper until the condition holds; fails after thirty seconds. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	/** Waits for the game to be sent the given callback and gives back its message. */
	public static String awaitUnity(final String callback) throws Exception {
		final String[][] found = new String[1][];
		await(new Callable<Boolean>() {
			public Boolean call() {
				synchronized (UnityPlayer.MESSAGES) {
					for (String[] m : UnityPlayer.MESSAGES) {
						if (m[2].contains("\"" + callback + "\"")) { found[0] = m; return true; }
					}
				}
				return false;
			}
		});
		UnityPlayer.MESSAGES.remove(found[0]);
		return found[0][2];
	}
}
