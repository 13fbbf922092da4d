/*
 * Tests SparkSDK.Exit. Once login has cached an exit page, Exit shows it in a BeldeLinLoginDialog,
 * and the page's bridge call logs out and exits. Without that page, either the game's flag or a
 * local BeldelinDialog decides. clickText finds a label by its text and clicks the nearest
 * clickable ancestor; it is used on the local dialog's buttons.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;
import com.torlaria.platform.widget.BeldelinDialog;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** Clicks the latest dialog's view showing this text, once the dialog has built its views. */
	static boolean clickText(String text) {
		// Idling the main looper first lets the dialog's queued work run, so its views exist
		// before the search.
		ShadowLooper.idleMainLooper();
		return clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
	}

	/** Clicks the view showing this text, or its nearest parent that listens for clicks. */
	static boolean clickText(View v, String text) {
		// A matching TextView may not listen for clicks itself. The loop climbs parents until one
		// has a listener or the top is reached, then clicks that view. performClick reports
		// whether a listener ran.
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
			return v.performClick();
		}
		// Children are searched depth first in order, and the first click ends the search.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	@Test
	public void cachedExitPageLogsOutAndExits() throws Exception {
		final MobpalActivity activity = TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		// after login BeldelinUser fetches push.init and caches the stand-in's exit page
		TestSupport.await(() -> {
			// The page is cached at exit/<md5 of exit_url>/index.html. Waiting until that file
			// exists keeps Exit from being called before the page is stored.
			String url = activity.getSharedPreferences(BeldelinUser.TAG, Context.MODE_PRIVATE).getString("exit_url", "");
			File f = url.isEmpty() ? null : BeldelinUtil.getCacheFile(activity, "exit/" + BeldelinUtil.md5(url) + "/index.html");
			return f != null && f.exists();
		});
		SparkSDK.Exit("", "", "", "", false);
		TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof BeldeLinLoginDialog);
		BeldeLinLoginDialog.PageInterface js2java = (BeldeLinLoginDialog.PageInterface) shadowOf(
				PaymentTest.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
				.getJavascriptInterface("js2java");
		// The bridge is called with -11 and "exit", and the game must then hear OnLogout followed
		// by OnExit.
		js2java.beldelinCallback(-11, "exit"); // the page's Exit link
		TestSupport.awaitUnity("OnLogout");
		TestSupport.awaitUnity("OnExit");
	}

	@Test
	public void withoutExitPageTheGameOrTheLocalDialogDecides() throws Exception {
		TestSupport.launch();
		// With the last argument true, the game is told through OnApplicationExit. With false, the
		// local dialog appears.
		SparkSDK.Exit("", "", "", "", true);
		TestSupport.awaitUnity("OnApplicationExit");
		SparkSDK.Exit("", "", "", "", false);
		TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		// Clicking this label closes the dialog without exiting, so no recorded message carries
		// OnExit.
		assertTrue(clickText("取消"));
		TestSupport.await(() -> true);
		for (String[] m : UnityPlayer.MESSAGES) assertFalse(m[2].contains("OnExit"));
		SparkSDK.Exit("", "", "", "", false);
		TestSupport.await(() -> ShadowDialog.getLatestDialog().isShowing());
		// a button set from another thread while the dialog shows
		BeldelinDialog shown = (BeldelinDialog) ShadowDialog.getLatestDialog();
		// The looper is idled so the shown dialog has built its views before the button is changed
		// from another thread.
		ShadowLooper.idleMainLooper();
		// setNegativeButton runs on a separate thread, and get() waits for it to finish. The other
		// label must still be clickable afterwards and must lead to OnExit.
		Executors.newSingleThreadExecutor().submit(() -> shown.setNegativeButton("Later", null)).get();
		assertTrue(clickText("确定"));
		TestSupport.awaitUnity("OnExit");
	}
}
