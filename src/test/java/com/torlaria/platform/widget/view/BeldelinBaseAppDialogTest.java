/*
 * Checks the send-code countdown of BeldelinBaseAppDialog. refreshCode turns a TextView into a
 * disabled seconds counter, and the test expects the main looper to tick it once a second. Once
 * the dialog's lock field is cleared, the next tick restores the original label and enables the
 * view again.
 */
package com.torlaria.platform.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeldelinBaseAppDialogTest {

	@Test
	public void sendCodeButtonCountsDownUntilLockIsCleared() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BeldelinBaseAppDialog dialog = new BeldelinBaseAppDialog(activity, 298);
		dialog.show();
		TextView send = new TextView(activity);
		// The view goes into the shown dialog's mainLayout so that its window is attached and
		// isShown can be true at the end.
		dialog.mainLayout.addView(send);

		dialog.refreshCode(send, "Send");
		// Without a time argument, idleMainLooper runs only the tasks due now, so only the first
		// tick has run and the view shows 60s.
		ShadowLooper.idleMainLooper();
		assertEquals("60s", send.getText().toString());
		assertFalse(send.isEnabled());
		// Two seconds of looper time gives two more ticks, from 60s to 58s.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals("58s", send.getText().toString());

		// the back key steps back in the subclasses; here it must not close the dialog
		dialog.onBackPressed();
		dialog.lock = false; // the code request answered
		// The next one-second tick sees lock false and puts back "Send" instead of showing 57s.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("Send", send.getText().toString());
		assertTrue(send.isEnabled());
		// isShown needs the dialog's window to be attached still, so this also checks that
		// onBackPressed left the dialog open.
		assertTrue(send.isShown());
	}
}
