/*
 * Checks picking a picture from the gallery and uploading it. AvatarUploader supplies the upload
 * address and keeps the JSON answer passed to onComplete; pickScreen grants storage permission and
 * starts BeldelinActivity with the uploader as its control. The screen opens a PICK intent for a
 * result, and the test answers with a media store uri or with a cancel. Either way it reads the
 * uploader's result and expects the screen to be finishing.
 */
package com.torlaria.platform.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;
import com.torlaria.platform.android.BeldelinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImgUploaderTest {

	/** The game's part: where its pictures go, and what it does with the answer. */
	static class AvatarUploader extends ImgUploader {
		/**
		 * Raw JSON from onComplete; it stays null until an answer arrives, and the first test
		 * waits on that.
		 */
		String result;

		AvatarUploader() {
			// Upload address; the url in the answer is expected under the uploads folder of the
			// same host.
			super("https://pt-static.platform-one.example/upload");
		}

		@Override
		public void onComplete(String result) {
			this.result = result;
		}
	}

	/** Starts the picker screen as the game does, with storage permission granted. */
	private static BeldelinActivity pickScreen(MobpalActivity game, AvatarUploader uploader) {
		// Granted before the screen is built, because setup runs its create step straight away.
		shadowOf(game.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		BeldelinActivityUtil.start(game, uploader);
		// The intent that start sent from the game is the one used to build and set up the picker
		// screen.
		BeldelinActivity screen = Robolectric.buildActivity(BeldelinActivity.class,
				shadowOf(game).getNextStartedActivity()).setup().get();
		return screen;
	}

	@Test
	public void pickedPictureIsUploaded() throws Exception {
		MobpalActivity game = TestSupport.launch();
		// a picture in the gallery's media store
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "avatar.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// insert gives a content uri for a new media row, and its file is written next.
		Uri picked = game.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream out = game.getContentResolver().openOutputStream(picked);
		// Writes 3000 zero bytes: the content is not checked, only the size the server reports
		// back.
		out.write(new byte[3000]);
		out.close();

		AvatarUploader uploader = new AvatarUploader();
		BeldelinActivity screen = pickScreen(game, uploader);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Returns the picked uri as the result data, as a gallery would.
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
		TestSupport.await(() -> uploader.result != null);
		JSONObject answer = new JSONObject(uploader.result).getJSONObject("data");
		assertEquals(3000, answer.getInt("size"));
		// The uploaded name keeps the avatar stem and the png ending, under a numeric folder.
		assertTrue(answer.getString("url").matches("https://pt-static.platform-one.example/uploads/\\d+/avatar.*png"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void cancelledPickGivesSystemError() throws Exception {
		MobpalActivity game = TestSupport.launch();
		AvatarUploader uploader = new AvatarUploader();
		BeldelinActivity screen = pickScreen(game, uploader);
		// A canceled pick with no data is answered at once, so the result is read below with no
		// wait.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertEquals(-3, new JSONObject(uploader.result).getInt("retcode"));
		assertTrue(screen.isFinishing());
	}
}
