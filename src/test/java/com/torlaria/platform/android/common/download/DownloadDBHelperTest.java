/*
 * Checks that a download row saved through DownloadDBHelper can be updated by url and read back
 * both by url and by package name.
 */
package com.torlaria.platform.android.common.download;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadDBHelperTest {

	@Test
	public void rowIsSavedUpdatedAndFoundByUrlAndPackage() {
		DownloadDBHelper db = DownloadDBHelper.getInstance(RuntimeEnvironment.getApplication());
		String url = "https://pt-static.platform-one.example/game.apk";
		// 4096 is the total size read back below; the user id u1 must survive as well.
		db.saveInfo(new DownloadInfo("Game", "com.example.game", "2", "1.1", url, 4096L, 0L, 0L, "u1", 0));
		// Sets the completed size to 1024 and last modified to 77 for the row with this url, while
		// the total stays at 4096.
		db.updataInfos(1024L, 77L, url);

		DownloadInfo byUrl = db.getInfo(url);
		assertEquals(1024L, byUrl.getCompeleteSize());
		assertEquals(4096L, byUrl.getTotalSize());
		assertEquals(77L, byUrl.getLastModified());
		assertEquals("u1", byUrl.getUserId());
		assertEquals(url, db.getInfoByPackage("com.example.game").getDownloadUrl());
	}
}
