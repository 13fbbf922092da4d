/*
 * Checks that RsaUtil round-trips text longer than a short message: text sealed with the built-in
 * private key must open with the Android public key and match exactly.
 */
package com.torlaria.platform.android.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaUtilTest {

	@Test
	public void longTextEncryptedWithPrivateKeyDecryptsWithPublicKey() throws Exception {
		StringBuilder text = new StringBuilder();
		// Appends the JSON piece until there are at least 600 characters; its multi-byte
		// characters make the byte length larger than the char count.
		while (text.length() < 600) {
			text.append("{\"device\":\"Pixel\",\"os\":\"15\",\"名\":\"设备\"}");
		}
		String sealed = RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey), text.toString());
		assertEquals(text.toString(), RsaUtil.decrypt(RsaUtil.loadPublicKeyByStr(RsaUtil.publicKeyAndroid), sealed));
	}
}
