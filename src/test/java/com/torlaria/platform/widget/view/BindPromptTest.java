/*
 * Checks that the login holds back Unity's OnLoginSuccess while a bind prompt that the server
 * asked for is open. Each test writes a random device_id into the beldelin_sdk preferences before
 * launch and turns on a PlatformServer flag. It then logs in through SparkSDK and finds the prompt
 * among the shown dialogs by its text. It completes the prompt through its fields and expects the
 * login to finish. The finally block turns the flag off.
 */
package com.torlaria.platform.widget.view;

import static com.torlaria.platform.widget.view.BindDialogTest.awaitCode;
import static com.torlaria.platform.widget.view.BindDialogTest.edits;
import static com.torlaria.platform.widget.view.LoginDialogTest.click;
import static com.torlaria.platform.widget.view.LoginDialogTest.type;
import static com.torlaria.platform.widget.view.LoginDialogTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.TorlaRia;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.UUID;

/** Bind prompts after login, as the server asks for them (new device each: a new guest). */
@RunWith(RobolectricTestRunner.class)
public class BindPromptTest {

	private final SwiftLang s = SwiftLang.getInstance();

	@Test
	public void guestIsAskedToBindBeforeTheLoginCompletes() throws Exception {
		// commit writes synchronously, so the new id is in place before launch.
		RuntimeEnvironment.getApplication().getSharedPreferences("beldelin_sdk", 0).edit()
				.putString("device_id", UUID.randomUUID().toString()).commit(); // a new device: a new guest
		TestSupport.launch();
		PlatformServer.askGuestsToBind(true);
		try {
			SparkSDK.Login("");
			// The prompt opens only after the login's server call, so it is polled for rather than
			// looked up after one looper idle.
			TestSupport.await(() -> shownWith(s.accountBindTxt()) != null);
			android.app.Dialog bind = shownWith(s.accountBindTxt());
			View root = bind.getWindow().getDecorView();
			assertNotNull(withText(root, "UID:" + TorlaRia.getUserEntity().getUserId()));
			// No message sent to Unity so far may name OnLoginSuccess; element 2 of each message
			// is searched, and the whole list becomes the failure text.
			assertFalse(UnityPlayer.MESSAGES.toString(), UnityPlayer.MESSAGES.stream().anyMatch(m -> m[2].contains("OnLoginSuccess")));
			click((View) withText(root, s.accountBindTxt()).getParent());
			type(edits(root).get(0), "g" + (System.nanoTime() % 1000000000L));
			type(edits(root).get(1), "secret1");
			click(root.findViewWithTag("OKBTN"));
			// The bind is done once the entity's official name is no longer empty.
			TestSupport.await(() -> !TorlaRia.getUserEntity().getOfficialName().isEmpty());
			ShadowLooper.idleMainLooper();
			bind.onBackPressed(); // from the bind list again: closed, the login goes on
			ShadowLooper.idleMainLooper();
			TestSupport.awaitUnity("OnLoginSuccess");
		} finally {
			PlatformServer.askGuestsToBind(false);
		}
	}

	@Test
	public void accountWithoutPhoneIsAskedForOneBeforeTheLoginCompletes() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("beldelin_sdk", 0).edit()
				.putString("device_id", UUID.randomUUID().toString()).commit();
		TestSupport.launch();
		PlatformServer.askToBindPhone(true);
		try {
			SparkSDK.Login("");
			TestSupport.await(() -> shownWith(s.codeTxt()) != null);
			View root = shownWith(s.codeTxt()).getWindow().getDecorView();
			// "1-" plus up to eight digits of nanoTime gives country code 1 and a number that
			// changes per run, in the "cc-number" form that awaitCode looks up.
			String phone = "1-" + System.nanoTime() % 100000000L;
			List<EditText> fields = edits(root); // phone, code, picture code
			type(fields.get(0), phone);
			type(fields.get(2), PlatformServer.lastPictureCode());
			click(root.findViewWithTag("buttonTag"));
			type(fields.get(1), awaitCode(phone));
			click(root.findViewWithTag("OKBTN"));
			TestSupport.awaitUnity("OnLoginSuccess");
			// The login completes only after this bind, and by then the entity carries the bound
			// number.
			assertEquals(phone, TorlaRia.getUserEntity().getMobile());
		} finally {
			PlatformServer.askToBindPhone(false);
		}
	}

	/**
	 * Gives the first dialog still showing that holds a TextView whose whole text equals the
	 * string, or null. The isShowing check skips dialogs in the shown list that have closed since.
	 */
	private static android.app.Dialog shownWith(String text) {
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && withText(d.getWindow().getDecorView(), text) != null) return d;
		}
		return null;
	}
}
