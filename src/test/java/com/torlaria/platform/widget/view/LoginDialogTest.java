/*
 * Exercises both login dialog styles through their views, and holds the helpers that the other
 * dialog tests import. Result captures the LoginListener callback and blocks in await until a code
 * arrives. open starts TorlaRia.BeldelinAppLogin and returns the newest dialog, and accountPage,
 * register and phoneLogin step through its pages. type, click and withText read and drive views;
 * click idles the main looper so each step's posted work runs before the next. The old style is
 * chosen by setting loginStyle to "0" in BeldelinConf, with the old value restored in finally.
 */
package com.torlaria.platform.widget.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldelin.TestSupport;
import com.beldelin.sdk.R;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinEntity;
import com.torlaria.platform.android.BeldelinProxy;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.SwiftLang;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/** The login dialogs of both styles, driven through their own views. */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

	private final SwiftLang s = SwiftLang.getInstance();

	@Test
	public void newStyleRegistersThenLogsInWithItsPassword() throws Exception {
		Activity a = TestSupport.launch();
		String name = "u" + (System.nanoTime() % 1000000000L);
		Result r = new Result();
		BeldelinLoginDialog4new d = open(a, r);
		assertEquals("Platform One", text(d.findViewById(R.id.title_tv)));
		accountPage(d);
		register(d, name);
		// Registering also logs in, so the listener gets 0 and the new name.
		assertEquals(0, r.await());
		assertEquals(name, r.user.getUname());

		// A new Result is needed because code stays set once a callback has arrived, and await
		// would return at once.
		r = new Result();
		d = open(a, r);
		accountPage(d);
		type(d.findViewById(R.id.userName_et), name);
		type(d.findViewById(R.id.password_et), "wrong11");
		click(d.findViewById(R.id.offical_login_tv));
		assertNotEquals(0, r.await());
		// Cleared so that the next await waits for the second attempt's answer instead of
		// returning the failure code.
		r.code = null;
		type(d.findViewById(R.id.password_et), "secret1");
		click(d.findViewById(R.id.offical_login_tv));
		assertEquals(0, r.await());
		assertEquals(name, r.user.getUname());
	}

	@Test
	public void newStylePhoneLoginWithSentCode() throws Exception {
		Result r = new Result();
		String to = phoneLogin(TestSupport.launch(), r);
		assertEquals(to, r.user.getMobile());
	}

	/** Logs in through the dialog's phone page with the code sent; gives the number ("cc-number"). */
	static String phoneLogin(Activity a, Result r) throws Exception {
		BeldelinLoginDialog4new d = open(a, r);
		// Read before the phone page opens so that awaitPictureAfter can see its new picture code.
		String pic = PlatformServer.lastPictureCode();
		click((View) withText(d.mainLayout, SwiftLang.getInstance().messageLoginTxt()).getParent());
		awaitPictureAfter(pic);
		// A number that fully matches the phone pattern for the dialog's country code.
		String number = phoneFor(a, d.countryCodeStr);
		// The "cc-number" form under which PlatformServer records the sent code.
		String to = d.countryCodeStr + "-" + number;
		type(d.findViewById(R.id.pic_code), PlatformServer.lastPictureCode());
		type(d.findViewById(R.id.phone_tv), number);
		click(d.findViewById(R.id.send_btn));
		type(d.findViewById(R.id.phone_code_tv), BindDialogTest.awaitCode(to));
		click(d.findViewById(R.id.enter_bt));
		assertEquals(0, r.await());
		return to;
	}

	@Test
	public void oldStyleShowsItsPagesAndRegisters() throws Exception {
		Activity a = TestSupport.launch();
		// Saved so that finally can put back the style the other tests run with.
		String style = BeldelinConf.getParam("loginStyle");
		BeldelinConf.setParam("loginStyle", "0");
		try {
			Result r = new Result();
			TorlaRia.BeldelinAppLogin(a, r);
			ShadowLooper.idleMainLooper();
			View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
			View facebook = (View) withText(root, s.facebookLoginTxt()).getParent();
			// right is the gap between the button's right edge and its parent's; equal gaps on
			// both sides, greater than zero, mean the button is centred.
			int right = ((View) facebook.getParent()).getWidth() - facebook.getRight();
			assertTrue(facebook.getLeft() > 0);
			assertEquals(right, facebook.getLeft()); // centred
			// On this style CANCELBTN opens the sign-up page, whose rows the next lines fill.
			click(root.findViewWithTag("CANCELBTN"));
			String name = "o" + (System.nanoTime() % 1000000000L);
			// The rows are told apart by their own tags, and each row's input by the editTag
			// inside it, since all rows share that tag.
			type(root.findViewWithTag("TAG_USERLL").findViewWithTag("editTag"), name);
			type(root.findViewWithTag("TAG_PSDLL").findViewWithTag("editTag"), "secret1");
			type(root.findViewWithTag("TAG_CONFIRM_PSDLL").findViewWithTag("editTag"), "secret1");
			click(root.findViewWithTag("OKBTN"));
			assertEquals(0, r.await());
			assertEquals(name, r.user.getUname());
		} finally {
			BeldelinConf.setParam("loginStyle", style);
		}
	}

	@Test
	public void oldStyleBackFromSignUpReturnsThenCloses() throws Exception {
		Activity a = TestSupport.launch();
		String style = BeldelinConf.getParam("loginStyle");
		BeldelinConf.setParam("loginStyle", "0");
		try {
			Result r = new Result();
			TorlaRia.BeldelinAppLogin(a, r);
			ShadowLooper.idleMainLooper();
			Dialog d = ShadowDialog.getLatestDialog();
			click(d.getWindow().getDecorView().findViewWithTag("CANCELBTN"));
			// Back on the sign-up page returns to the default page without closing the dialog.
			d.onBackPressed();
			ShadowLooper.idleMainLooper();
			assertNotNull(withText(d.getWindow().getDecorView(), s.facebookLoginTxt())); // the default page again
			// A second back, now from the default page, closes the dialog.
			d.onBackPressed();
			assertEquals(-102, r.await()); // closed as cancelled
		} finally {
			BeldelinConf.setParam("loginStyle", style);
		}
	}

	@Test
	public void findAccountLinkFollowsMetaData() throws Exception {
		Activity a = TestSupport.launch();
		try {
			// The test expects the metadata to be read when the dialog opens, so each open sees
			// the value set just before it; finally sets it back to false.
			BeldelinProxy.getInstance().getMetaData().putBoolean("Beldelin.hideFindAccount", true);
			assertEquals(View.GONE, open(a, new Result()).findViewById(R.id.find_account_tv).getVisibility());
			BeldelinProxy.getInstance().getMetaData().putBoolean("Beldelin.hideFindAccount", false);
			BeldelinLoginDialog4new d = open(a, new Result());
			assertEquals(View.VISIBLE, d.findViewById(R.id.find_account_tv).getVisibility());
			click(d.findViewById(R.id.find_account_tv));
			// Opening find-account replaces the dialog's title.
			assertEquals(s.findAccountTitleTxt(), text(d.findViewById(R.id.title_tv)));
		} finally {
			BeldelinProxy.getInstance().getMetaData().putBoolean("Beldelin.hideFindAccount", false);
		}
	}

	@Test
	public void switchAccountReachesTheGame() throws Exception {
		Activity a = TestSupport.launch();
		String name = "w" + (System.nanoTime() % 1000000000L);
		Result r = new Result();
		BeldelinLoginDialog4new d = open(a, r);
		accountPage(d);
		register(d, name);
		assertEquals(0, r.await());

		// With a login already done, the game's login call opens the dialog in switch-account
		// mode, straight on the account page.
		SparkSDK.BeldelinAppLogin("");
		ShadowLooper.idleMainLooper();
		d = (BeldelinLoginDialog4new) ShadowDialog.getLatestDialog();
		assertEquals("Switch account", text(d.findViewById(R.id.title_tv)));
		type(d.findViewById(R.id.userName_et), name);
		type(d.findViewById(R.id.password_et), "secret1");
		click(d.findViewById(R.id.offical_login_tv));
		// The result reaches Unity as OnBeldelinAppLogin, whose JSON carries the uname.
		String msg = TestSupport.awaitUnity("OnBeldelinAppLogin");
		assertTrue(msg, msg.contains("\"uname\":\"" + name + "\""));
	}

	/** The game's switch account through the facade: the dialog, then the update check, then the answer. */
	@Test
	public void proxyReLoginAnswersWithTheNewAccount() throws Exception {
		Activity a = TestSupport.launch();
		SparkSDK.Login("");
		// A completed login comes first so that reLogin acts as a switch.
		TestSupport.awaitUnity("OnLoginSuccess");
		Result r = new Result();
		BeldelinProxy.getInstance().reLogin(a, r);
		ShadowLooper.idleMainLooper();
		BeldelinLoginDialog4new d = null; // the start page may show over it
		// Keeps the last BeldelinLoginDialog4new among the shown dialogs; if there is none, d
		// stays null and the title check throws.
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof BeldelinLoginDialog4new) d = (BeldelinLoginDialog4new) shown;
		}
		assertEquals("Switch account", text(d.findViewById(R.id.title_tv)));
		String name = "x" + (System.nanoTime() % 1000000000L);
		// register is called without accountPage because in switch mode the account page is
		// already shown.
		register(d, name);
		assertEquals(0, r.await());
		assertEquals(name, r.user.getUname());
	}

	// ---- helpers ----

	static final class Result implements TorlaRia.LoginListener {
		volatile Integer code;
		volatile BeldelinEntity user;

		public void onComplete(int retCode, String retMsg, BeldelinEntity userInfo) {
			// user is written before code, so a reader that sees code non-null also sees this
			// user.
			user = userInfo;
			code = retCode;
		}

		/**
		 * Polls until a code has arrived and returns it. A later callback overwrites both fields,
		 * and the code stays set until a test clears it.
		 */
		int await() throws Exception {
			TestSupport.await(new Callable<Boolean>() {
				public Boolean call() {
					return code != null;
				}
			});
			return code;
		}
	}

	/**
	 * Idles the looper so the posted dialog shows, then casts the latest dialog; if the other
	 * style opened instead, the cast throws ClassCastException.
	 */
	static BeldelinLoginDialog4new open(Activity a, Result r) {
		TorlaRia.BeldelinAppLogin(a, r);
		ShadowLooper.idleMainLooper();
		return (BeldelinLoginDialog4new) ShadowDialog.getLatestDialog();
	}

	/** The default page's More button, then the account icon (its picture) on the more page. */
	static void accountPage(BeldelinLoginDialog4new d) {
		// The More row is found by its label text, and its parent takes the click.
		click((View) withText(d.mainLayout, SwiftLang.getInstance().moreLoginsTxt()).getParent());
		ViewGroup icons = d.findViewById(R.id.third_login_ll);
		for (int i = 0; i < icons.getChildCount(); i++) {
			View icon = icons.getChildAt(i);
			// The icons have no id or tag, so the account icon is told apart by the drawable
			// resource its background was created from.
			if (Shadows.shadowOf(icon.getBackground()).getCreatedFromResId() == R.drawable.beldelin_login) {
				click(icon);
				return;
			}
		}
		// Reached when no icon has that background, for example when the more page did not open.
		throw new AssertionError("no account icon");
	}

	/** Signs up through the dialog's register page with the given name and password "secret1". */
	static void register(BeldelinLoginDialog4new d, String name) {
		// Both password fields get the same value, which the other tests later log in with.
		click(d.findViewById(R.id.regist_tv));
		type(d.findViewById(R.id.userName_et), name);
		type(d.findViewById(R.id.password_et), "secret1");
		type(d.findViewById(R.id.confirm_et), "secret1");
		click(d.findViewById(R.id.enter_bt));
	}

	/**
	 * Waits until PlatformServer's last picture code differs from the given one, so that the
	 * page's newly fetched code is typed rather than the previous page's.
	 */
	static void awaitPictureAfter(final String before) throws Exception {
		TestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return !PlatformServer.lastPictureCode().equals(before);
			}
		});
	}

	static String phoneFor(Activity a, String cc) {
		String regular = BeldelinUtil.getPhoneRegular(a, cc);
		// nanoTime % 10^9 + 10^9 always has ten digits, and dropping the first keeps nine digits
		// with their leading zeros: 123456 becomes 1000123456 and then "000123456".
		String digits = String.valueOf(System.nanoTime() % 1000000000L + 1000000000L).substring(1);
		// Three candidates are tried in order: "1" plus nine digits, "13" plus nine, and "9" plus
		// eight. String.matches needs the whole number to fit, and the first that fits is
		// returned.
		for (String n : new String[]{"1" + digits, "13" + digits, "9" + digits.substring(1)}) {
			if (n.matches(regular)) return n;
		}
		throw new AssertionError("no number for " + cc + " " + regular);
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	/**
	 * Sets the text without key events, so only text watchers see the change.
	 */
	static void type(View v, String text) {
		((EditText) v).setText(text);
	}

	static void click(View v) {
		// performClick returns false when no click listener ran, which fails the test; afterwards
		// the main looper's due tasks run.
		assertTrue(v.performClick());
		ShadowLooper.idleMainLooper();
	}

	/**
	 * A depth-first search for the first TextView whose whole text equals the string; Buttons and
	 * EditTexts also match, since they are TextViews.
	 */
	static TextView withText(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = withText(((ViewGroup) v).getChildAt(i), text);
				if (t != null) return t;
			}
		}
		return null;
	}
}
