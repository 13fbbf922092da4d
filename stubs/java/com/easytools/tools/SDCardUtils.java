// Stand-in for easytools' SDCardUtils: the external storage path, ending in "/".
package com.easytools.tools;

import android.os.Environment;

import java.io.File;

public final class SDCardUtils {
	private SDCardUtils() {
	}

	public static String getSDCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
}
