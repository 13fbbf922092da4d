/*
 * Checks picture sharing: a web picture or a saved bitmap is handed to a share screen, which opens
 * Android's chooser around a SEND intent whose stream is a FileProvider content uri. shareScreen
 * is the path the tests share: it waits for the game to start BeldelinActivity, builds that
 * activity, reads the chooser's inner SEND intent and answers the chooser with RESULT_OK. The
 * @Before step empties FileProvider's static cache so that each test's own storage folders are
 * used. The last test checks the callback's code and message when the picture host cannot be
 * reached.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/**
	 * Host of the picture server for the web test; the image path is appended to it.
	 */
	private static final String HOST = "https://pt-static.platform-one.example";

	/** Each test has its own storage folders, while FileProvider keeps the first ones it saw for the process. */
	@Before
	public void forgetFileProviderRoots() throws Exception {
		// Reached by reflection because the field is private; clearing it makes the next uri
		// lookup rebuild its roots from this test's folders.
		Field cache = FileProvider.class.getDeclaredField("sCache");
		cache.setAccessible(true);
		((Map<?, ?>) cache.get(null)).clear();
	}

	/** Runs the share screen that BeldelinShare started; gives back the picture's uri, having answered the chooser. */
	private static Uri shareScreen(MobpalActivity game) throws Exception {
		// A one-element array lets the await lambda, which can capture only effectively final
		// locals, hand back the intent it found.
		final Intent[] started = new Intent[1];
		// peek leaves the intent queued, so this waits until the next started intent is one for
		// BeldelinActivity; it does not skip other intents.
		TestSupport.await(() -> (started[0] = shadowOf(game).peekNextStartedActivity()) != null
				&& started[0].getComponent() != null && started[0].getComponent().getClassName().equals(BeldelinActivity.class.getName()));
		// setup runs create, start and resume, and during these the screen opens the chooser for a
		// result.
		BeldelinActivity screen = Robolectric.buildActivity(BeldelinActivity.class, started[0]).setup().get();
		ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
		// The chooser wraps the real SEND intent in EXTRA_INTENT.
		Intent send = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The chooser is answered with RESULT_OK, which the web test later sees as the callback's
		// code.
		shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, null);
		return send.getParcelableExtra(Intent.EXTRA_STREAM);
	}

	@Test
	public void webPictureIsCachedAndShared() throws Exception {
		MobpalActivity game = TestSupport.launch();
		final Object[] result = new Object[2];
		// The nanoTime remainder gives a file name between 0 and 99999, so the md5-named cache
		// file differs from run to run.
		String url = HOST + "/img/" + System.nanoTime() % 100000 + ".png";
		// The callback stores code and message so the asserts can read them after the screen is
		// done.
		BeldelinShare.getInstance().shareWebImg(game, "My score", "42", url, 12, 20, 10, 0xFF0000FF,
				(code, msg) -> { result[0] = code; result[1] = msg; });
		Uri picture = shareScreen(game);
		// Whatever the source, the shared file is Images/img.png under external files, exposed
		// through the com.beldelin.fileprovider authority.
		assertEquals("content://com.beldelin.fileprovider/external_files/Images/img.png", picture.toString());
		assertEquals(Activity.RESULT_OK, result[0]);
		assertEquals("share complete", result[1]);
		File dir = game.getExternalFilesDir("Images");
		assertTrue(new File(dir, "img.png").length() > 0);
		// The downloaded picture is also kept under the md5 of its url, apart from the img.png
		// copy that is shared.
		assertTrue(new File(dir, BeldelinUtil.md5(url) + ".png").length() > 0);
	}

	@Test
	public void savedPictureIsSharedFromItsFile() throws Exception {
		MobpalActivity game = TestSupport.launch();
		Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		// The bitmap is written as the given name plus .png in the Images folder, and its path is
		// returned.
		String path = BeldelinShare.getInstance().saveImgInGameDir(game, shot, "shot");
		assertEquals(new File(game.getExternalFilesDir("Images"), "shot.png").getPath(), path);
		assertTrue(new File(path).length() > 0);
		// A null callback is passed because this test checks only the shared uri.
		BeldelinShare.getInstance().shareLocalImg(game, "Look", "", path, 0, 0, 0, 0, null);
		// A local file is also shared through the img.png copy, not under its own name.
		assertTrue(shareScreen(game).toString().endsWith("/Images/img.png"));
	}

	@Test
	public void unreachablePictureGivesShareError() throws Exception {
		MobpalActivity game = TestSupport.launch();
		final Object[] result = new Object[2];
		// This host cannot be reached, so the picture fails to load and no share screen is needed.
		BeldelinShare.getInstance().shareWebImg(game, "t", "", "https://nowhere.platform-one.example/img/1.png", 0, 0, 0, 0,
				(code, msg) -> { result[0] = code; result[1] = msg; });
		// The wait is on the message, which the callback sets after the code, so both are in
		// place.
		TestSupport.await(() -> result[1] != null);
		assertEquals(-1, result[0]);
		assertEquals("share pic error", result[1]);
	}
}
