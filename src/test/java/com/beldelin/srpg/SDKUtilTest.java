/*
 * Tests SDKUtil's two script entry points. A JSON call description naming a class, a static method
 * and typed arguments is resolved and invoked, and the result is returned as a string, a boolean
 * or null. SaveBitmap2Gallery copies a cached picture into the media store under Pictures and then
 * deletes the source file.
 */
package com.beldelin.srpg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import com.beldelin.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilTest {

	/**
	 * Builds the description with single quotes: call("A","f","") gives
	 * {'class':'A','function':'f','arguments':[]}. Each argument is an object whose key is the
	 * parameter type name and whose value is the argument itself.
	 */
	private static String call(String cls, String function, String arguments) {
		return "{'class':'" + cls + "','function':'" + function + "','arguments':[" + arguments + "]}";
	}

	@Test
	public void scriptsCallStaticMethodsByName() throws Exception {
		TestSupport.launch();
		assertEquals("com.beldelin.sdk", SDKUtil.LuaCallJavaFunctionString(
				call("com.beldelin.spark.SparkTools", "GetPackageName", "")));
		// A Context parameter is given the current activity.
		assertEquals("Beldelin Test Game", SDKUtil.LuaCallJavaFunctionString(
				call("com.beldelin.spark.SparkTools", "GetDisplayName", "{'android.content.Context':''}")));
		// IsClassPresent is true for a class that can be loaded and false for an unknown name.
		assertTrue(SDKUtil.LuaCallJavaFunctionBool(call("com.beldelin.srpg.SDKUtil", "IsClassPresent",
				"{'java.lang.String':'com.beldelin.srpg.MobpalActivity'}")));
		assertFalse(SDKUtil.LuaCallJavaFunctionBool(call("com.beldelin.srpg.SDKUtil", "IsClassPresent",
				"{'java.lang.String':'com.beldelin.NoSuch'}")));
		// An unknown method name makes LuaCallJavaFunction return null instead of throwing.
		assertNull(SDKUtil.LuaCallJavaFunction(call("com.beldelin.srpg.SDKUtil", "NoSuch", "")));
	}

	@Test
	public void savedPictureGoesToPicturesAndItsFileIsDeleted() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		File picture = new File(activity.getCacheDir(), "shot.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		out.write(new byte[]{1, 2, 3});
		out.close();
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// The first picture that Robolectric's media provider takes gets id 1.
		ByteArrayOutputStream gallery = new ByteArrayOutputStream();
		// A stream registered for the URI that the insert will return captures the bytes that
		// SaveBitmap2Gallery writes to it.
		resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);

		// The request names the directory, the file name and the image type. The source file is
		// fileDir joined with fileName.
		SDKUtil.SaveBitmap2Gallery("{'fileDir':'" + picture.getParent() + "','fileName':'shot.jpg','imageType':'jpg'}");

		// The first insert's values carry the display name and the Pictures/ relative path. The
		// gallery must then hold exactly the three bytes that were written, and the cache file
		// must be gone.
		ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
		assertEquals("shot.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
		assertEquals("Pictures/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
		assertArrayEquals(new byte[]{1, 2, 3}, gallery.toByteArray());
		assertFalse(picture.exists());
	}
}
