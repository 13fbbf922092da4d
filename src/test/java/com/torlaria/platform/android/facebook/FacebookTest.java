/*
 * Drives Facebook login, feed, invite, bind and unbind through FBActivity. Each SDK call asks
 * Android to start FBActivity; runFacebook finds that intent among the started ones and builds the
 * activity, and its result reaches a listener that fills the shared answer array. awaitAnswer
 * waits for the code, which the listeners set last, so the message and user are already in place.
 * The unbind step switches the company url to platform-two and reruns the private initLocation,
 * then restores platform-one in a finally block.
 */
package com.torlaria.platform.android.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.common.BeldelinActivityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {

	/** What a LoginListener or DialogListener was answered: code, message, user. */
	private final Object[] answer = new Object[3];

	@Test
	public void logsInThenSharesAndInvites() throws Exception {
		Activity activity = TestSupport.launch();
		// Logs out first so the login starts with no Facebook session.
		TorlaRia.facebookLogout(activity);
		Bundle params = new Bundle();
		params.putString("confirm_status", "0");
		TorlaRia.facebookAppLogin(activity, params, loginListener());
		runFacebook(activity);
		assertEquals(0, awaitAnswer());
		assertFalse(((BeldelinEntity) answer[2]).getUserId().isEmpty());

		answer[0] = null;
		TorlaRia.facebookPublishFeed(activity, "https://example.org/game", new TorlaRia.DialogListener() {
			// The code is set after the message, so awaitAnswer sees both.
			public void onComplete(int code, String msg) { answer[1] = msg; answer[0] = code; }
		});
		runFacebook(activity);
		assertEquals(0, awaitAnswer());
		// The returned post id is two runs of digits joined by an underscore.
		assertTrue((String) answer[1], ((String) answer[1]).matches("\\d+_\\d+"));

		final Bundle[] invited = new Bundle[1];
		// The invite is started directly, with its act, its params and the callback key in the
		// intent.
		Intent intent = new Intent(activity, FBActivity.class).putExtra("act", "request");
		Bundle request = new Bundle();
		request.putString(BeldelinFbSdk.INVITE_MESSAGE, "Come and play");
		request.putString(BeldelinFbSdk.INVITE_TO, "111,222");
		// The value returned by addCallback goes into the intent so FBActivity can reach this
		// listener.
		intent.putExtra("params", request).putExtra("callback", BeldelinActivityUtil.addCallback(new TorlaRia.FbInviteListener() {
			public void onCancel() { }
			public void onError(String error) { }
			public void onSuccess(Bundle result) { invited[0] = result; }
		}));
		Robolectric.buildActivity(FBActivity.class, intent).setup();
		TestSupport.await(() -> invited[0] != null);
		assertFalse(invited[0].getString(BeldelinFbSdk.INVITE_RESULT_REQUEST_ID).isEmpty());
		// The INVITE_TO value 111,222 comes back split into two recipients.
		assertEquals("[111, 222]", String.valueOf(invited[0].getStringArrayList(BeldelinFbSdk.INVITE_RESULT_REQUEST_RECIPIENTS)));
	}

	@Test
	public void bindsToGuestAndUnbindsOnPlatformTwo() throws Exception {
		Activity activity = TestSupport.launch();
		TorlaRia.facebookLogout(activity);
		// Binding needs a signed-in game user, so the SDK login comes first.
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		TorlaRia.facebookAppBind(activity, "0", loginListener());
		runFacebook(activity);
		assertEquals(0, awaitAnswer());
		String fbUser = ((BeldelinEntity) answer[2]).getFbUserName();
		assertFalse(fbUser.isEmpty());

		// the unbind address exists only for platform-two (platform-one's is empty: no answer)
		Method initLocation = BeldelinConf.class.getDeclaredMethod("initLocation");
		initLocation.setAccessible(true);
		try {
			// Changing the company url and then rerunning initLocation rebuilds the addresses for
			// platform-two.
			BeldelinConf.setParam("Beldelin.company.url", "platform-two.example");
			initLocation.invoke(null);
			answer[0] = null;
			TorlaRia.facebookAppUnbind(activity, "1", "", loginListener());
			runFacebook(activity);
			assertEquals(0, awaitAnswer());
			assertEquals("", ((BeldelinEntity) answer[2]).getFbUserName());
		} finally {
			BeldelinConf.setParam("Beldelin.company.url", "platform-one.example");
			initLocation.invoke(null);
		}
	}

	private TorlaRia.LoginListener loginListener() {
		return new TorlaRia.LoginListener() {
			// The code is set last because awaitAnswer wakes on it.
			public void onComplete(int code, String msg, BeldelinEntity user) {
				answer[1] = msg;
				answer[2] = user;
				answer[0] = code;
			}
		};
	}

	private int awaitAnswer() throws Exception {
		TestSupport.await(() -> answer[0] != null);
		return (Integer) answer[0];
	}

	/** Starts the Facebook activity that the SDK asked Android for. */
	private static void runFacebook(Activity activity) {
		Intent intent;
		// getNextStartedActivity removes each intent it returns, so this loop drops other started
		// activities until FBActivity's; with none left, intent is null and the call throws.
		do {
			intent = shadowOf(activity).getNextStartedActivity();
		} while (!FBActivity.class.getName().equals(intent.getComponent().getClassName()));
		Robolectric.buildActivity(FBActivity.class, intent).setup();
	}
}
