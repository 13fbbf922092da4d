/*
 * Checks the APK download flow of TorlaRia.downloadApk. The first test holds the file server at
 * 8000 bytes and cancels from the progress dialog. It then downloads again and expects the request
 * to resume at byte 8000, the row to reach 20000 of 20000, and an install intent for the saved
 * APK. Once the package-added receiver runs, it expects an install report and the row marked as
 * sent. The second test asks for a PNG and expects failure with an empty file and no stat 2. Stats
 * from the callback are kept in a list, so a test can wait on any one code.
 */
package com.torlaria.platform.android.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.beldelin.TestSupport;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	/**
	 * Host of the file server; the 20000 asserts below match the number in the APK file name.
	 */
	private static final String HOST = "https://pt-static.platform-one.example";

	@Test
	public void cancelledDownloadResumesWithRangeInstallsAndReportsTheInstall() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone's shared storage
		final List<Integer> stats = new ArrayList<>();
		final String url = HOST + "/files/game-20000.apk";
		final DownloadDBHelper db = DownloadDBHelper.getInstance(activity);
		// The server stops after 8000 bytes until the latch is released, so the cancel below lands
		// part-way through the file.
		CountDownLatch stall = PlatformServer.holdNextFileAt(8000);
		TorlaRia.downloadApk(activity, "2.0", url, true, (stat, msg) -> stats.add(stat));
		// Waits for 8000 saved bytes and a showing progress dialog whose max is 19: 20000 bytes
		// divided by 1024 is 19.53, cut to 19 whole KB.
		TestSupport.await(() -> db.getInfo(url) != null && db.getInfo(url).getCompeleteSize() == 8000
				&& ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()
				&& ((ProgressDialog) ShadowDialog.getLatestDialog()).getMax() == 19); // the progress of 19 KB
		((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // cancel download
		// Waits for stat -102 from the cancel before the held response is released.
		TestSupport.await(() -> stats.contains(-102));
		// Releasing the held response lets the download thread end on its own.
		stall.countDown();
		// Waits until every Downloader.MyThread has ended, so the second run starts from a settled
		// row.
		TestSupport.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof Downloader.MyThread));
		// The first request asked for the whole file, starting at byte 0.
		assertEquals("bytes=0-", PlatformServer.lastRange());
		assertEquals(8000, db.getInfo(url).getCompeleteSize());

		// Same url again; the 8000 bytes saved in the row decide where the range starts.
		TorlaRia.downloadApk(activity, "2.0", url, false, (stat, msg) -> stats.add(stat));
		TestSupport.await(() -> stats.contains(3));
		// The resumed request starts at the saved size.
		assertEquals("bytes=8000-", PlatformServer.lastRange());
		DownloadInfo row = db.getInfo(url);
		assertEquals(20000, row.getCompeleteSize());
		assertEquals(20000, row.getTotalSize());
		Intent install = shadowOf(activity).getNextStartedActivity(); // the latest
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The APK is saved as package name plus version under beldelin/download.
		assertTrue(install.getData().getPath().endsWith("/beldelin/download/com.beldelin.sdk.2.0.apk"));

		// Android hands the install to the manifest's receiver (Robolectric's sendBroadcast ignores its data filter)
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + activity.getPackageName()));
		// The first receiver the manifest gives for PACKAGE_ADDED; its class is built by
		// reflection and called directly.
		ResolveInfo receiver = activity.getPackageManager().queryBroadcastReceivers(added, 0).get(0);
		((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(activity.getApplicationContext(), added);
		// The receiver marks the row as sent once the install is reported.
		TestSupport.await(() -> db.getInfo(url).getIsSend() == 1);
		assertTrue(PlatformServer.reports().stream().anyMatch(r -> r.startsWith("convert.install")
				&& r.contains("packageName=com.beldelin.sdk")));
	}

	@Test
	public void aFileThatIsNoApkFails() throws Exception {
		MobpalActivity activity = TestSupport.launch();
		final List<Integer> stats = new ArrayList<>();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String url = HOST + "/img/123.png";
		TorlaRia.downloadApk(activity, "3.0", url, false, (stat, msg) -> stats.add(stat));
		// Waits for stat -101, the code given when the download is refused.
		TestSupport.await(() -> stats.contains(-101));
		// opened, then refused by its type and size: nothing written, no install
		File apk = new File(Environment.getExternalStorageDirectory(), "beldelin/download/com.beldelin.sdk.3.0.apk");
		assertTrue(apk.exists() && apk.length() == 0);
		assertTrue(stats.toString(), !stats.contains(2));
	}
}
