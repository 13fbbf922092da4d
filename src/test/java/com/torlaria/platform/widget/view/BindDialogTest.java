/*
 * Drives the bind dialog and the user center's bind and unbind pages through their views, and
 * reads the picture codes and sent codes that PlatformServer records. Each test launches through
 * TestSupport and logs in, either through SparkSDK or through LoginDialogTest's phone page. It
 * then opens a page, types into its EditTexts by their position and clicks views found by tag.
 * Finally it polls TorlaRia's state until the server's answer has landed. BindPromptTest imports
 * awaitCode and edits.
 */
package com.torlaria.platform.widget.view;

import static com.torlaria.platform.widget.view.LoginDialogTest.click;
import static com.torlaria.platform.widget.view.LoginDialogTest.type;
import static com.torlaria.platform.widget.view.LoginDialogTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The bind dialog: its list, an official bind through it, and an unbind page of the user center. */
@RunWith(RobolectricTestRunner.class)
public class BindDialogTest {

	private final SwiftLang s = SwiftLang.getInstance();

	@Test
	public void bindListBindsAnOfficialAccount() throws Exception {
		Activity a = TestSupport.launch();
		SparkSDK.Login("");
		// Waits for Unity's OnLoginSuccess so that a user entity with an id exists before the bind
		// dialog opens.
		TestSupport.awaitUnity("OnLoginSuccess");
		TorlaRia.BeldelinAppBind(a, new LoginDialogTest.Result());
		ShadowLooper.idleMainLooper();
		View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(withText(root, "UID:" + TorlaRia.getUserEntity().getUserId()));
		// The label's parent is the row that takes the click.
		click((View) withText(root, s.accountBindTxt()).getParent());
		List<EditText> fields = edits(root);
		// "b" plus at most nine digits of nanoTime gives a name that differs between runs, so the
		// server has no account with it yet, for example "b123456789".
		final String name = "b" + (System.nanoTime() % 1000000000L);
		type(fields.get(0), name);
		type(fields.get(1), "secret1");
		click(root.findViewWithTag("OKBTN"));
		// The bind finishes asynchronously, so the test polls until the user entity carries the
		// new official name.
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return name.equals(TorlaRia.getUserEntity().getOfficialName());
			}
		});
	}

	@Test
	public void phoneUnbindPageUnbindsThePhone() throws Exception {
		Activity a = TestSupport.launch();
		final String to = LoginDialogTest.phoneLogin(a, new LoginDialogTest.Result());
		assertEquals(true, TorlaRia.getMobileBindState());

		// Turned on for this test only; the finally block turns it off so other tests in the same
		// process see it off.
		TorlaRia.setUnbindSwitch(true);
		try {
			// With no e-mail bound, item 1 opens the bind page: field 0 takes the address and
			// field 1 takes the code.
			View root = userCenter(a, 1); // bind e-mail
			// nanoTime makes the address new on each run, so the server has no earlier code or
			// binding for it.
			final String mail = "m" + System.nanoTime() + "@example.com";
			type(edits(root).get(0), mail);
			click(root.findViewWithTag("buttonTag"));
			// Blocks until PlatformServer has recorded the code sent to this address.
			type(edits(root).get(1), awaitCode(mail));
			click(root.findViewWithTag("OKBTN"));
			TestSupport.await(new Callable<Boolean>() {
				public Boolean call() {
					return TorlaRia.getEmailBindState();
				}
			});
			unbind(userCenter(a, 1), mail); // the e-mail page unbinds the e-mail only
			TestSupport.await(new Callable<Boolean>() {
				public Boolean call() {
					return !TorlaRia.getEmailBindState();
				}
			});
			assertEquals(true, TorlaRia.getMobileBindState());
			// Item 0 is the phone page, and its code is sent to the "cc-number" string that
			// phoneLogin returned.
			unbind(userCenter(a, 0), to);
			TestSupport.await(new Callable<Boolean>() {
				public Boolean call() {
					return !TorlaRia.getMobileBindState();
				}
			});
		} finally {
			TorlaRia.setUnbindSwitch(false);
		}
	}

	/** Opens the native user center and picks its item; gives back the bind dialog's views. */
	private static View userCenter(Activity a, int item) throws Exception {
		TorlaRia.showAppUserCenter(a, null);
		ShadowLooper.idleMainLooper();
		// Read before the click so that awaitPictureAfter can tell the page's new picture code
		// from the last one.
		String pic = PlatformServer.lastPictureCode();
		// The user center is an AlertDialog list, and clickOnItem picks an entry by its position.
		Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
		ShadowLooper.idleMainLooper();
		// Item 1 with no e-mail bound opens the bind page, which has no picture code to wait for.
		if (item == 0 || TorlaRia.getEmailBindState()) // an unbind page: its picture code
			LoginDialogTest.awaitPictureAfter(pic);
		View root = null; // the last dialog with input fields (a progress dialog may be later)
		// If no dialog qualifies, root stays null and the caller fails on its first use of it.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && !edits(d.getWindow().getDecorView()).isEmpty()) root = d.getWindow().getDecorView();
		}
		return root;
	}

	/** An unbind page: the picture code, the code sent to the bound address, then OK. */
	private static void unbind(View root, String to) throws Exception {
		List<EditText> fields = edits(root);
		// On this page field 1 takes the picture code and field 0 the sent code, the reverse of
		// the bind page's order.
		type(fields.get(1), PlatformServer.lastPictureCode());
		click(root.findViewWithTag("buttonTag"));
		type(fields.get(0), awaitCode(to));
		click(root.findViewWithTag("OKBTN"));
	}

	/**
	 * Polls PlatformServer until a code for this address, or for this "cc-number" phone, exists,
	 * then reads it again. A code recorded earlier for the same address would end the wait at
	 * once, which is why the tests use fresh addresses.
	 */
	static String awaitCode(final String to) throws Exception {
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return PlatformServer.lastCodeFor(to) != null;
			}
		});
		return PlatformServer.lastCodeFor(to);
	}

	/**
	 * A depth-first walk that adds a parent before its children, so the list follows layout order
	 * and tests can index into it. A view that is neither an EditText nor a group gives an empty
	 * list.
	 */
	static List<EditText> edits(View v) {
		List<EditText> out = new ArrayList<EditText>();
		if (v instanceof EditText) out.add((EditText) v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(edits(((ViewGroup) v).getChildAt(i)));
		}
		return out;
	}
}
