/*
 * Checks how TorlaRia and BeldelinLang handle language and location. The language set through
 * SparkSDK or TorlaRia chooses the texts that BeldelinLang returns, and an unsupported code falls
 * back to en. System locales map to the SDK's own codes. An unknown location falls back to
 * world-us, and the phone code list for my contains Malaysia's code.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LangTest {

	@Test
	public void sdkTextsFollowTheLanguageSet() throws Exception {
		TestSupport.launch();
		SparkSDK.SetSDKLang("de");
		assertEquals("de", SparkSDK.GetSDKLang());
		// BeldelinLang.getInstance is called again after each change, and each call returns texts
		// in the language current at that moment.
		assertEquals("Verifizierungscodes", BeldelinLang.getInstance().userCode());
		assertEquals("Bitte gebe Best\u00e4tigungscode ein:", BeldelinLang.getInstance().newBindAuthCodeHint());
		TorlaRia.setLang("ar");
		assertEquals("التاكيد", BeldelinLang.getInstance().userCode());
		// xx is not supported, so the language becomes en and the texts turn English.
		TorlaRia.setLang("xx");
		assertEquals("en", TorlaRia.getLang());
		assertEquals("Verification Code", BeldelinLang.getInstance().userCode());
		TorlaRia.setLang("th");
		BeldelinLang th = BeldelinLang.getInstance();
		assertEquals("\u0E40\u0E1B\u0E25\u0E35\u0E48\u0E22\u0E19\u0E44\u0E2D\u0E14\u0E35", th.accountChange());
		assertEquals("ท่านได้อ่านแล้ว", th.readed());
	}

	@Test
	public void systemLanguageAndLocation() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		RuntimeEnvironment.setQualifiers("zh-rCN");
		// zh with region CN gives zh-cn, plain zh gives zh-tw, and the in-rID qualifier gives id.
		assertEquals("zh-cn", TorlaRia.getSystemLang(activity.getApplicationContext()));
		RuntimeEnvironment.setQualifiers("zh");
		assertEquals("zh-tw", TorlaRia.getSystemLang(activity.getApplicationContext()));
		RuntimeEnvironment.setQualifiers("in-rID");
		assertEquals("id", TorlaRia.getSystemLang(activity.getApplicationContext()));
		// A location becomes world- followed by the lowercase code, so KR gives world-kr. The
		// unknown XX gives world-us.
		TorlaRia.setLocation("KR");
		assertEquals("world-kr", TorlaRia.getLocation());
		TorlaRia.setLocation("XX");
		assertEquals("world-us", TorlaRia.getLocation());
		// the phone input's default code is Malaysia's, so each list that the input offers holds it
		assertTrue(Arrays.asList(BeldelinPhoneCodes.getInstance().getPhonecodes("my")).contains("🇲🇾+60"));
	}
}
