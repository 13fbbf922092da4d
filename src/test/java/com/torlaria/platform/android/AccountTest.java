/*
 * Runs TorlaRia's account flows against PlatformServer after a guest login. The flows are
 * registration and password login, phone and email code login, a code request without network, the
 * three-step password recovery, account lookup by email and by device, binding and unbinding, and
 * transfer codes. Most requests answer through a listener, and an R holder captures the code,
 * message and object so that the test can wait on the code. Verification and picture codes are
 * read back from PlatformServer. A per-instance tag keeps names and addresses distinct between
 * tests.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account requests as the SDK's dialogs make them, answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private MobpalActivity act;
	/**
	 * nanoTime in base 36 gives a short alphanumeric tag, so names and emails differ between test
	 * instances. The masked-email check in findPsw needs the tag to have at least two characters.
	 */
	private final String tag = Long.toString(System.nanoTime(), 36);

	@Before
	public void setUp() throws Exception {
		act = TestSupport.launch();
		// as in the program, the account calls come after the start's login
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
	}

	/** code, message, object of a callback; filled when it comes. */
	private static final class R {
		/**
		 * The fields are volatile because a callback may set them on another thread than the one
		 * that waits.
		 */
		volatile Integer code;
		volatile String msg;
		volatile Object obj;

		/**
		 * Blocks until a callback has set code, then returns the holder so that a field can be
		 * read in the same expression.
		 */
		R await() throws Exception {
			TestSupport.await(() -> code != null);
			return this;
		}

		TorlaRia.LoginListener login() {
			return (c, m, u) -> set(c, m, u);
		}

		TorlaRia.DialogListener dialog() {
			return (c, m) -> set(c, m, null);
		}

		/**
		 * code is written last. await looks only at code, so once code is non-null, msg and obj
		 * already hold the same callback's values.
		 */
		void set(int c, String m, Object o) {
			msg = m;
			obj = o;
			code = c;
		}
	}

	/**
	 * The arguments must come in key-value pairs: bundle("a","1","b","2") stores a=1 and b=2.
	 */
	private static Bundle bundle(String... kv) {
		Bundle b = new Bundle();
		for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
		return b;
	}

	private String sendCode(String to) throws Exception {
		// An address containing @ is treated as email. That request takes no listener, so the wait
		// is for PlatformServer to record a code. Otherwise a mobile code is requested and must
		// answer 0. In both cases the code is read back from PlatformServer.
		if (to.contains("@")) {
			TorlaRia.getEmailCode(act, "login", to);
			TestSupport.await(() -> PlatformServer.lastCodeFor(to) != null);
		} else {
			R r = new R();
			TorlaRia.getMobileCode(act, "login", to, "", r.dialog());
			assertEquals(0, (int) r.await().code);
		}
		return PlatformServer.lastCodeFor(to);
	}

	private BeldelinEntity register(String name, String email) throws Exception {
		R r = new R();
		// Registers with the fixed password secret1. If the code is not 0, the server's message
		// becomes the assertion message.
		TorlaRia.officalRegist(act, bundle("username", name, "userpass", "secret1", "email", email), r.login());
		assertEquals(r.await().msg, 0, (int) r.code);
		return (BeldelinEntity) r.obj;
	}

	private String pictureCode() throws Exception {
		R r = new R();
		// getUserCode answers with a picture in obj, and the code that the picture shows is read
		// from PlatformServer.
		TorlaRia.getUserCode(act, (c, m, bmp) -> r.set(c, m, bmp));
		assertNotNull(r.await().obj);
		return PlatformServer.lastPictureCode();
	}

	@Test
	public void registersThenLogsInAndAWrongPasswordIsRefused() throws Exception {
		BeldelinEntity user = register("reg" + tag, "");
		R ok = new R(), bad = new R();
		TorlaRia.officalLogin(act, bundle("username", "reg" + tag, "userpass", "secret1"), ok.login());
		// A password login must return the same user id that registration gave.
		assertEquals(user.getUserId(), ((BeldelinEntity) ok.await().obj).getUserId());
		TorlaRia.officalLogin(act, bundle("username", "reg" + tag, "userpass", "wrong"), bad.login());
		assertEquals("Wrong account or password", bad.await().msg);
	}

	@Test
	public void phoneAndEmailLoginWithTheSentCode() throws Exception {
		// The phone number keeps the last eight digits of nanoTime: 1234567890123 gives
		// 1-67890123.
		String phone = "1-" + System.nanoTime() % 100000000L, mail = tag + "@mail.example";
		String code = sendCode(phone);
		R bad = new R(), ok = new R(), mailOk = new R();
		// Prefixing x makes the code wrong, and the login answers with code 6.
		TorlaRia.mobileLogin(act, bundle("mobile", phone, "code", "x" + code), bad.login());
		assertEquals(6, (int) bad.await().code);
		TorlaRia.mobileLogin(act, bundle("mobile", phone, "code", code), ok.login());
		assertEquals(phone, ((BeldelinEntity) ok.await().obj).getMobile());
		// sendCode(mail) is evaluated as an argument, so the code exists before emailLogin is
		// sent.
		TorlaRia.emailLogin(act, bundle("email", mail, "code", sendCode(mail)), mailOk.login());
		assertEquals(mail, ((BeldelinEntity) mailOk.await().obj).getEmail());
	}

	@Test
	public void codeRequestWithoutNetworkIsAnswered() throws Exception {
		BeldelinConf.setParam("httpHead", "offline"); // a name that no host file or DNS answers
		R r = new R();
		// Without a reachable host, getMobileCode answers -2 through its listener.
		TorlaRia.getMobileCode(act, "login", "1-5550100", "", r.dialog());
		assertEquals(-2, (int) r.await().code);
	}

	@Test
	public void findPasswordInItsStepsWithThePictureCode() throws Exception {
		String name = "fp" + tag, mail = tag + "@mail.example";
		register(name, mail);
		R wrong = new R(), s1 = new R(), s2 = new R(), s3 = new R(), login = new R();
		String pic = pictureCode();
		// findPsw advances by setup. Setup1 checks the name and picture code and returns the
		// masked email, Setup2 with verify_type email sends a code there, and Setup3 takes that
		// code with the new password. A wrong picture code is refused at Setup1.
		TorlaRia.findPsw(act, bundle("user_name", name, "usercode", "x", "setup", "Setup1"), (c, m, mob, em) -> wrong.set(c, m, em));
		assertEquals("Wrong picture code", wrong.await().msg);
		TorlaRia.findPsw(act, bundle("user_name", name, "usercode", pic, "setup", "Setup1"), (c, m, mob, em) -> s1.set(c, m, em));
		// The mask keeps the first two characters of the local part: tag abc123 gives
		// ab***@mail.example.
		assertEquals(tag.substring(0, 2) + "***@mail.example", s1.await().obj);
		TorlaRia.findPsw(act, bundle("user_name", name, "usercode", pictureCode(), "setup", "Setup2", "verify_type", "email"),
				(c, m, mob, em) -> s2.set(c, m, em));
		assertEquals(0, (int) s2.await().code);
		// The usercode for Setup3 is the email code that Setup2 caused PlatformServer to record.
		TorlaRia.findPsw(act, bundle("user_name", name, "usercode", PlatformServer.lastCodeFor(mail), "password", "newpass",
				"setup", "Setup3"), (c, m, mob, em) -> s3.set(c, m, em));
		assertEquals(0, (int) s3.await().code);
		// Logging in with newpass shows that the password really changed.
		TorlaRia.officalLogin(act, bundle("username", name, "userpass", "newpass"), login.login());
		assertEquals(0, (int) login.await().code);
	}

	@Test
	public void findAccountByEmailAndByDeviceThenLogIn() throws Exception {
		String name = "fa" + tag, mail = tag + "@mail.example";
		String uid = register(name, mail).getUserId();
		R byInfo = new R(), byDevice = new R(), login = new R();
		Bundle params = bundle("email", mail, "code", sendCode(mail));
		TorlaRia.findAccountByInfo(params, (c, m, d) -> byInfo.set(c, m, d));
		// findAccountByInfo answers with a JSON array string of matching accounts. The first entry
		// supplies the official name and official_hash.
		JSONObject found = new JSONArray((String) byInfo.await().obj).getJSONObject(0);
		assertEquals(name, found.getString("official"));
		TorlaRia.findAccountByDevice((c, m, d) -> byDevice.set(c, m, d));
		// The device lookup's text must contain the same hash. The full text is used as the
		// assertion message.
		assertTrue((String) byDevice.await().obj, ((String) byDevice.obj).contains(found.getString("official_hash")));
		// The hash is added to the email and code params to choose which found account
		// findAccountLogin logs into.
		params.putString("official_hash", found.getString("official_hash"));
		TorlaRia.findAccountLogin(params, login.login());
		assertEquals(uid, ((BeldelinEntity) login.await().obj).getUserId());
	}

	@Test
	public void bindsAndUnbindsOfficialPhoneAndEmail() throws Exception {
		String mail = tag + "@mail.example", phone = "1-" + System.nanoTime() % 100000000L, mail2 = "b" + mail;
		R login = new R(), off = new R(), mob = new R(), mobCode = new R(), mobUn = new R(), bad = new R(),
				mailCode = new R(), mailUn = new R(), mail2Bind = new R();
		// The account is created by email login, and every later bind and unbind applies to it.
		TorlaRia.emailLogin(act, bundle("email", mail, "code", sendCode(mail)), login.login());
		String uid = ((BeldelinEntity) login.await().obj).getUserId();
		TorlaRia.officalBind(act, bundle("username", "bd" + tag, "userpass", "secret1"), off.login());
		assertEquals("bd" + tag, ((BeldelinEntity) off.await().obj).getOfficialName());
		TorlaRia.mobileBind(act, bundle("mobile", phone, "code", sendCode(phone)), mob.login());
		assertEquals(phone, ((BeldelinEntity) mob.await().obj).getMobile());
		TorlaRia.getUnbindCode(act, "mobile", phone, mobCode.dialog());
		assertEquals(0, (int) mobCode.await().code);
		// Chooses a six-digit code that differs from the one sent: 111111 if the sent code is
		// 000000, otherwise 000000. The unbind must then fail with code 6.
		TorlaRia.mobileUnbind(act, "000000".equals(PlatformServer.lastCodeFor(phone)) ? "111111" : "000000", bad.login());
		assertEquals(6, (int) bad.await().code);
		TorlaRia.mobileUnbind(act, PlatformServer.lastCodeFor(phone), mobUn.login());
		assertEquals(0, (int) mobUn.await().code);
		TorlaRia.getUnbindCode(act, "email", mail, mailCode.dialog());
		assertEquals(0, (int) mailCode.await().code);
		TorlaRia.emailUnbind(act, PlatformServer.lastCodeFor(mail), mailUn.login());
		assertEquals(0, (int) mailUn.await().code);
		// After the first email is unbound, a second address is bound. The user id must stay the
		// same and the email must change.
		TorlaRia.emailBind(act, bundle("email", mail2, "code", sendCode(mail2)), mail2Bind.login());
		assertEquals(uid, ((BeldelinEntity) mail2Bind.await().obj).getUserId());
		assertEquals(mail2, ((BeldelinEntity) mail2Bind.obj).getEmail());
	}

	@Test
	public void transferCodeMovesTheAccountAndIsUsedOnce() throws Exception {
		String uid = register("in" + tag, "").getUserId();
		R get = new R(), set = new R(), again = new R();
		TorlaRia.getInheritPwd(act, (c, m, d) -> get.set(c, m, d));
		String code = ((BeldelinDataEntity) get.await().obj).getData();
		// A transfer code is exactly eight digits or capital letters.
		assertTrue(code, code.matches("[0-9A-Z]{8}"));
		TorlaRia.setInheritByPwd(act, code, set.login());
		assertEquals(uid, ((BeldelinEntity) set.await().obj).getUserId());
		// Reusing the same code is refused, so a code works only once.
		TorlaRia.setInheritByPwd(act, code, again.login());
		assertEquals("Wrong transfer code", again.await().msg);
	}
}
