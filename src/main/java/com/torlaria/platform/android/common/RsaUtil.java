/*
 * Turns the two embedded Base64 keys into JCA key objects and runs RSA with PKCS#1 v1.5 padding
 * over text of any length. encrypt cuts the UTF-8 bytes into chunks small enough for the padding
 * and Base64-encodes the joined cipher blocks. decrypt undoes that in whole key-sized blocks. Both
 * go through crypt, which makes a fresh cipher for each call and feeds it one chunk per doFinal.
 */
package com.torlaria.platform.android.common;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA of this project's key pair (2048 bits, made for it). The device data is encrypted with the
 * private key, and what the server seals with it is opened with the public key.
 */
public class RsaUtil {

	/** X.509 public key, Base64. */
	public static final String publicKeyAndroid = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArITmEA67gGZkfKNR1bya3pESW27zHSMytVqK82mXiUN2aAdVDAFT0I3SH3cZzo0sgkGryQ/hkkO3BtQGTqQpww5uEsktwuYLv7kcEoVkzVoR90sUdsJf1q1pWkjhEkYbgFTHTkA847Y7YT/kiEV3vLFHp3T2P9H4NODe5j5jeXQvislqrjtI9gvqhN3rd2ReT6De5Tk/ZvfqHuPuDYvor0hZgONAU7NEZFAzFPFIMr0Y2dfp9VCDTZVQC415GL6OAMsIip5kSn3w8GcdS2mMy03fk+Xywhg1K7o691QOkhPaiHEliuUbWK2S2QOBHJutuwYCLWsv+c2Zjt0DhuoTvwIDAQAB";

	/** PKCS#8 private key, Base64. */
	public static final String privatekey = "MIIEvgIBADANBgkqhkiG9w0BAQEFAASCBKgwggSkAgEAAoIBAQCshOYQDruAZmR8o1HVvJrekRJbbvMdInV0RarvxAjQL6VcJ1EVPQCRohQpqwaWuViIMpsEE+RHE2yH7BYLsZuDJp1JaO8Y3ai/aAfSbJEGXoO2HyH8ez/YzOwuJGQCEpmSGLoHSRrhwkfpU+XRXBj2wIoevCN/3rv23E2iRaA7xT+GwHmlJ8a8S+rO7sj9PY1TfT5lUP1z1+fp4+4Ah+dyWKuL38VIp1OzCHIW2TzahCaX6+o8GROArEWPqFdGki6LxarAjjMGiaJbTp2ZaCrAWb+D5tVSIVWozli2RD3PV3jMuAEH8OlYpIPAE2Bnv465DqBrzh/9rFtQ3YOQ3oO/McCEMLOGuyBVIWVU2lwVAtJr1MOzW19L9LnR171M9Fo/9yV25HftNBti1PNABvpc6iVRAfaXYN0hVasIC4FtC8hfLXDGcZW4LvmZ8bjpV8kTYgYrXR0OAdiy66auIF6p/anwqCMJ+H4pJCUEx3a7kp0WVS57OjpM6SsUVRROs+J5xsA1WBNTx0Kg5BKJbGGVIEi2h38946x5aPbYquJCQCx7jSFr2QZ4P7fqUgn/jSkvFhfhvCeG0uaqvZfZ5kXEk6Pf018Ekr1Cw9nlaHTmv0sne/LWGw0weJpZenAPc43R6x1BUE6NKDaGgDJ4ocin1B64pGOtg5w7MXEJTmGFnJ+ZPFU6X4IJvQLYlZYoGr5//UzklMHNkS725lixK3ZDDW8KWQoSHcLV1kvBENegdsSenPjmntvjNv5i6c2pgXbUFs+Qk+X7dR47qKWcv45A3k+Sb+yWiD7vVVdQTzNT//Krdc+SXVwVkbJcp7wlVhLp4+YP8qKrEcG3nOB+45ujLOxMSv1abU4B2MBeXtCRoCWYpD9VB8Qowh340gFZu3MxanKS0V0F3xezjamm4Spib3eMcx2svironh8cy6r6WJ8gx487ZSd1fg2ByVgaQNDuT4DmSH6+DSh4WUNqNAIQQd2pbDSED5XUBx7wzibDo6/kLOfnrNFeTWWiUvygQAyb4F9wcVEKlhNL+hfu0AHD2DDOqONWKJf4wMC2UGaU2yktBlWfdHS8R0u7QGcVL+awzuCpa6IvFP28NKaN0zrrctGcLQnOxHlFvThCOcW1Sm5fngpPV4HclhYe3qYFwyfTrRTLCFn8TeZfH7dvHs2UtDCjKLtlsQPyD0CghN2RCGzKEAlIuM1qmq0x7oK9b4y3oQIjUrMMcL0y0JCpkNd4n1qmUbzOt797j0HIDLoqVdox7cavRxn0VpeuYK7HpUHu1/A9PPHKZpRrdjZTVIJ6eG6aM9k6wDOAJ8fFlz1P2bFFrcUYFaFIhflpciB0E4aC9OrJN6t8V4IF4n9qj1US3CDNLWoGs576YrQR7dnB3g1unhloNFUbBdFMYVgk5JgKt+82DeHUJZ6xAwjnlsyGSUFbR9yrc0SZPzaj+fAu5NPcApTrZKPlyYEtve3A4MGK6wE1hsLtLY/RX9CLO7hAQ/hZoHj2F6O7YIVeSRmw9oQjcKoqrrnkhH/6BDBoiYEtVFrTRYqUCliXC8N7MYUCwetEdIy6DMzNgoaJ";

	/**
	 * ECB here only means each chunk is a separate RSA operation; nothing chains between them.
	 */
	private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	/**
	 * Both directions use UTF-8, so text survives the round trip.
	 */
	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Any decoding or key-format failure comes back as an unchecked IllegalArgumentException,
	 * unlike loadPublicKeyByStr, which lets the checked exception out.
	 */
	public static PrivateKey loadPrivateKeyByStr(String key) {
		try {
			return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(key)));
		} catch (Exception e) {
			throw new IllegalArgumentException("bad RSA private key", e);
		}
	}

	public static PublicKey loadPublicKeyByStr(String key) throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key)));
	}

	/** Encrypts the text in blocks that the padding allows (key size less 11 bytes); Base64 of the joined blocks. */
	public static String encrypt(PrivateKey key, String text) {
		try {
			// With a 2048-bit key, blockSize is 256, so chunks are 245 bytes. A 600-byte text
			// splits into 245, 245 and 110 bytes, giving three 256-byte blocks, 768 bytes in all,
			// which Base64 makes 1024 characters.
			return Base64.encode(crypt(Cipher.ENCRYPT_MODE, key, text.getBytes(UTF8), blockSize(key) - 11));
		} catch (Exception e) {
			throw new IllegalStateException("RSA encrypt failed", e);
		}
	}

	/** Opens Base64 text of blocks of the key's size. */
	public static String decrypt(PublicKey key, String base64) throws Exception {
		// Chunks of blockSize bytes match the 256-byte blocks that encrypt produces for a 2048-bit
		// key.
		return new String(crypt(Cipher.DECRYPT_MODE, key, Base64.decode(base64), blockSize(key)), UTF8);
	}

	private static int blockSize(Key key) {
		// Rounds the modulus bit length up to whole bytes: 2048 bits gives (2048 + 7) / 8 = 256,
		// and 2047 bits also gives 256. A key that isn't an RSAKey fails the cast.
		return (((RSAKey) key).getModulus().bitLength() + 7) / 8;
	}

	private static byte[] crypt(int mode, Key key, byte[] data, int block) throws Exception {
		// A new cipher for each call means concurrent calls share no cipher state.
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Empty data runs no iterations and yields an empty array; the last chunk is whatever
		// remains, through Math.min.
		for (int i = 0; i < data.length; i += block) {
			// doFinal resets the cipher after each chunk, so the same instance handles the next
			// one without a new init.
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return out.toByteArray();
	}
}
