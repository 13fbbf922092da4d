// Stand-in for Play's purchase signing: signature = Base64(HMAC-SHA256(originalJson)) under a key shared with the server stand-in.
package com.android.billingclient.api;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PurchaseSignature {
	private static final byte[] KEY = "play-billing-stand-in-signing-key".getBytes(StandardCharsets.UTF_8);

	private PurchaseSignature() {
	}

	public static String sign(String originalJson) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
			return Base64.getEncoder().encodeToString(mac.doFinal(originalJson.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new IllegalStateException("HmacSHA256 unavailable", e);
		}
	}

	/** Whether signature is what the billing stand-in signed originalJson with. */
	public static boolean verify(String originalJson, String signature) {
		if (originalJson == null || signature == null) return false;
		return MessageDigest.isEqual(sign(originalJson).getBytes(StandardCharsets.UTF_8), signature.getBytes(StandardCharsets.UTF_8));
	}
}
