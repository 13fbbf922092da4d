/*
 * Walks the find-password and find-account pages of BeldelinLoginDialog4new through to a login
 * with the found account. Each test opens the dialog with LoginDialogTest.open and registers a
 * fresh name and e-mail through TorlaRia.officalRegist. It then clicks through the pages by
 * resource id, typing picture codes and the code PlatformServer recorded for the e-mail. At the
 * end it expects the listener to report code 0 with that name.
 */
package com.torlaria.platform.widget.view;

import static com.torlaria.platform.widget.view.LoginDialogTest.click;
import static com.torlaria.platform.widget.view.LoginDialogTest.open;
import static com.torlaria.platform.widget.view.LoginDialogTest.type;
import static com.torlaria.platform.widget.view.LoginDialogTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioButton;

import com.beldelin.TestSupport;
import com.beldelin.sdk.R;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The find-password and find-account pages of the new-style login dialog, each ending in a login. */
@RunWith(RobolectricTestRunner.class)
public class FindPagesTest {

	/**
	 * JUnit creates a new instance for each test, so each test registers its own name, and the
	 * e-mail is derived from that name.
	 */
	private final String name = "f" + (System.nanoTime() % 1000000000L), mail = name + "@mail.example";

	@Test
	public void findPasswordByEmailThenTheNewPasswordLogsIn() throws Exception {
		Activity a = TestSupport.launch();
		LoginDialogTest.Result r = new LoginDialogTest.Result();
		BeldelinLoginDialog4new d = open(a, r); // the SDK's calls below need a login begun
		register(a);
		String phone = "1-" + System.nanoTime() % 100000000L; // phone and e-mail: the page asks which
		// The callback is ignored and the code's arrival is polled from PlatformServer instead;
		// binding the number gives the account both a phone and an e-mail.
		TorlaRia.getMobileCode(a, "bind", phone, "", (c, m) -> { });
		TestSupport.await(() -> PlatformServer.lastCodeFor(phone) != null);
		LoginDialogTest.Result bound = new LoginDialogTest.Result();
		TorlaRia.mobileBind(a, bundle("mobile", phone, "code", PlatformServer.lastCodeFor(phone)), bound);
		assertEquals(0, bound.await());
		LoginDialogTest.accountPage(d);
		// The picture code in force before the find page opens; awaitPictureAfter waits until the
		// page has fetched a new one.
		String pic = PlatformServer.lastPictureCode();
		click(d.findViewById(R.id.find_psw_tv));
		LoginDialogTest.awaitPictureAfter(pic);
		type(d.findViewById(R.id.userName_et), name);
		// pic is updated so that the wait after the method choice can see the next picture code.
		type(d.findViewById(R.id.pic_code), pic = PlatformServer.lastPictureCode());
		click(d.findViewById(R.id.next_btn));
		TestSupport.await(() -> d.findViewById(R.id.radioGroupButton1) != null);
		d.<RadioButton>findViewById(R.id.radioGroupButton1).performClick(); // by e-mail
		click(d.findViewById(R.id.next_btn));
		LoginDialogTest.awaitPictureAfter(pic);
		type(d.findViewById(R.id.pic_code), PlatformServer.lastPictureCode());
		click(d.findViewById(R.id.next_btn));
		// The code page appears only after a server answer, so its field is polled for.
		TestSupport.await(() -> d.findViewById(R.id.code_et) != null);
		// The code went to the registered e-mail because the e-mail route was picked.
		type(d.findViewById(R.id.code_et), PlatformServer.lastCodeFor(mail));
		type(d.findViewById(R.id.password_et), "newpass1");
		click(d.findViewById(R.id.enter_bt));
		// After the reset the dialog is expected back on the account login page, so its login
		// button is awaited.
		TestSupport.await(() -> d.findViewById(R.id.offical_login_tv) != null);
		type(d.findViewById(R.id.userName_et), name);
		type(d.findViewById(R.id.password_et), "newpass1");
		click(d.findViewById(R.id.offical_login_tv));
		assertEquals(0, r.await());
		assertEquals(name, r.user.getUname());
	}

	@Test
	public void findAccountByEmailPicksFromTheListAndLogsIn() throws Exception {
		Activity a = TestSupport.launch();
		LoginDialogTest.Result r = new LoginDialogTest.Result();
		BeldelinLoginDialog4new d = open(a, r);
		register(a);
		click(d.findViewById(R.id.find_account_tv));
		d.<RadioButton>findViewById(R.id.radioGroupButton1).performClick(); // forgot the name
		click(d.findViewById(R.id.next_btn));
		d.<RadioButton>findViewById(R.id.radioGroupButton1).performClick(); // by e-mail
		click(d.findViewById(R.id.next_btn));
		type(d.findViewById(R.id.email_et), mail);
		click(d.findViewById(R.id.send_btn));
		TestSupport.await(() -> PlatformServer.lastCodeFor(mail) != null);
		type(d.findViewById(R.id.code_tv), PlatformServer.lastCodeFor(mail));
		click(d.findViewById(R.id.next_btn));
		// The page lists the accounts tied to the e-mail, and the registered name is picked by its
		// text.
		TestSupport.await(() -> withText(d.mainLayout, name) != null);
		withText(d.mainLayout, name).performClick();
		click(d.findViewById(R.id.next_btn));
		// The name is not typed here; the test expects the picked account to have filled it.
		type(d.findViewById(R.id.password_et), "secret1");
		click(d.findViewById(R.id.offical_login_tv));
		assertEquals(0, r.await());
		assertEquals(name, r.user.getUname());
	}

	/**
	 * Registers through the SDK call rather than through the dialog, and fails the test on any
	 * non-zero code.
	 */
	private void register(Activity a) throws Exception {
		LoginDialogTest.Result r = new LoginDialogTest.Result();
		TorlaRia.officalRegist(a, bundle("username", name, "userpass", "secret1", "email", mail), r);
		assertEquals(0, r.await());
	}

	/**
	 * Takes keys and values in turn; an odd count throws ArrayIndexOutOfBoundsException when it
	 * reads the value for the last key.
	 */
	private static Bundle bundle(String... kv) {
		Bundle b = new Bundle();
		for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
		return b;
	}
}
