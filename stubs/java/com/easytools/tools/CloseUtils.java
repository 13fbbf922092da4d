// Stand-in for easytools' CloseUtils: closes each stream given, skipping nulls and swallowing errors.
package com.easytools.tools;

import java.io.Closeable;
import java.io.IOException;

public final class CloseUtils {
	private CloseUtils() {
	}

	public static void closeIO(Closeable... closeables) {
		if (closeables == null) return;
		for (Closeable c : closeables) {
			if (c == null) continue;
			try {
				c.close();
			} catch (IOException e) {
				// nothing to do: the stream is given up
			}
		}
	}
}
