/*
 * Checks that BeldelinActivityUtil.start launches BeldelinActivity from an application context and
 * that the started activity passes its lifecycle to the control it was given. Recorder writes down
 * each onCreate and onResume call, so the order can be compared as a string.
 */
package com.torlaria.platform.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.torlaria.platform.android.BeldelinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BeldelinActivityUtilTest {

	/**
	 * Each lifecycle call is appended as a word, so "create resume " proves both the calls and
	 * their order.
	 */
	static class Recorder extends BeldelinActivityControl {
		StringBuilder calls = new StringBuilder();

		@Override
		public void onCreate(Bundle savedInstanceState) {
			calls.append("create ");
		}

		@Override
		public void onResume() {
			calls.append("resume ");
		}
	}

	@Test
	public void startedBeldelinActivityDrivesTheControlHandedToStart() {
		Application app = RuntimeEnvironment.getApplication();
		Recorder control = new Recorder();
		// Started from the application rather than an activity, which is why NEW_TASK is expected
		// on the intent.
		BeldelinActivityUtil.start(app, control);

		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		// Masks the flags so any other flag on the intent does not affect the check.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		BeldelinActivity activity = Robolectric.buildActivity(BeldelinActivity.class, started).setup().get();

		// The control must be bound to the very activity built from the started intent.
		assertSame(activity, control.activity);
		assertEquals("create resume ", control.calls.toString());
		// A back press must finish the activity.
		activity.onBackPressed();
		assertEquals(true, activity.isFinishing());
	}
}
