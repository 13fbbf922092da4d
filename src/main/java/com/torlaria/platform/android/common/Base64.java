package com.torlaria.platform.android.common;

/**
 * Base64 text of bytes, handed on to android.util.Base64.
 */
public class Base64 {

	/** One line, with no line breaks. */
	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	/** Line breaks and other white space in the text are skipped. */
	public static byte[] decode(String text) {
		return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
	}
}
