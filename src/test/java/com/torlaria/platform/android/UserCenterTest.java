/*
 * Checks the user center and the help dialog. The first test signs in, opens the web user center,
 * fetches the page its WebView loaded and looks for the user id taken from the login JSON. It then
 * opens the native user center alert, whose title ends with the user name, and closes it with the
 * negative button. The second test opens the help dialog and clicks the OK label from SwiftLang,
 * expecting the confirm message in the callback.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

	@Test
	public void userCenterPageShowsTheLoggedInUser() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		SparkSDK.Login("");
		String login = TestSupport.awaitUnity("OnLoginSuccess");
		assertTrue(SparkSDK.HasUserCenter());
		assertTrue(SparkSDK.ShowUserCenter());
		// The web user center is shown as a BeldeLinLoginDialog that holds a WebView.
		TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof BeldeLinLoginDialog);
		// The page is fetched from the WebView's last loaded url, because Robolectric's WebView
		// does not render pages.
		String url = shadowOf(PaymentTest.findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView()))
				.getLastLoadedUrl();
		String page = PaymentTest.fetch(url);
		// A regex pulls the digits of userId out of the login JSON; if that key is missing, the
		// whole string is left unchanged and the contains check fails.
		String uid = login.replaceAll(".*\"userId\":\"(\\d+)\".*", "$1");
		assertTrue(page, page.contains("User ID: " + uid));
		final Object[] result = new Object[2];
		TorlaRia.showAppUserCenter(activity, (code, msg) -> { result[0] = code; result[1] = msg; });
		TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog native1 = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(native1).getTitle().toString().endsWith(TorlaRia.getUname()));
		// The negative button closes the alert, after which the callback should receive the
		// message close.
		native1.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.await(() -> "close".equals(result[1]));
	}

	@Test
	public void helpDialogConfirms() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		final Object[] result = new Object[2];
		TorlaRia.showHelpDialog(activity, (code, msg) -> { result[0] = code; result[1] = msg; });
		// Finds and clicks the button by its OK label from SwiftLang.
		ExitTest.clickText(new SwiftLang().okTxt());
		assertEquals("Confirm success", result[1]);
	}
}
