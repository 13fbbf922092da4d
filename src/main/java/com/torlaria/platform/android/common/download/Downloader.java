/*
 * Downloads one APK over HTTP into a file under the external storage download folder, resuming
 * from the bytes already on disk, and reports progress through a Handler. The constructor checks
 * the path and storage, then loads or creates the URL's row via DownloadDBHelper and saves it if
 * any identifying field changed. download() compares the file with the stored total and starts a
 * MyThread when needed; the thread sends a Range request, records the total on first response,
 * appends chunks and updates the row after each one. The shared state field links them: 1 keeps
 * the thread reading, stop() sets 0 to end its loop, and each outcome is sent as a Handler message
 * whose what equals the state.
 */
package com.torlaria.platform.android.common.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.torlaria.platform.android.BeldelinUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载器
 */
public class Downloader {
	private final static String TAG = "com.beldelin.platform.android.common.download.Downloader";
	private DownloadInfo downloadInfo;
	private DownloadDBHelper dao;
	private Handler mHandler;
	private File file;
	/**
	 * Values used: -1 setup failed, 0 idle or stopped, 1 running, 2 complete, -2 transfer failed
	 * or ended short, -3 closing the file failed, -4 unacceptable response. volatile because
	 * stop() writes it from another thread while the download loop reads it.
	 */
	private volatile int state = 0;
	/**
	 * When false the thread skips per-chunk progress messages; completion and error messages are
	 * still sent.
	 */
	private boolean sendMsg = true;

	public Downloader(Context context, String appName, String packageName, String versionCode, String versionName, String downloadUrl, String userId,
			Handler mHandler) {
		boolean dbChanged = false;
		String fileName = packageName + "." + versionName;// apk文件的名称(不包含.apk后缀)
		String savepath = Environment.getExternalStorageDirectory() + "/beldelin/download/" + fileName + ".apk";
		this.file = new File(savepath);// 本地保存的文件
		this.mHandler = mHandler;
		File baseDir = new File(Environment.getExternalStorageDirectory() + "/beldelin/download");
		// Example: packageName "../x" with versionName "1" gives a path whose canonical form lies
		// outside the download folder, so setup fails with -1. Appending the separator also
		// rejects a sibling folder whose name merely begins with "download".
		if (!isInsideDir(baseDir, this.file)) {
			state = -1;
			this.mHandler.sendEmptyMessage(-1);
			return;
		}
		boolean isCreate = false;
		if (BeldelinUtil.isWrite(context)) {
			if (!file.getParentFile().exists())
				isCreate = file.getParentFile().mkdirs();
			else
				isCreate = true;
		} else {
			isCreate = false;
		}
		// On either early return dao and downloadInfo stay null, which download() detects and
		// reports as -1.
		if (!isCreate) {
			state = -1;
			this.mHandler.sendEmptyMessage(-1);
			return;
		}
		this.dao = DownloadDBHelper.getInstance(context);
		// An existing row supplies sizes and progress; the checks below only refresh the
		// identifying fields.
		downloadInfo = this.dao.getInfo(downloadUrl);// 毎次都从DB中重新读取数据
		if (downloadInfo == null) {
			downloadInfo = new DownloadInfo(appName, packageName, versionCode, versionName, downloadUrl, 0l, 0l, 0l, userId, 0);
			dbChanged = true;
		}
		if (!appName.equals(downloadInfo.getAppName())) {
			downloadInfo.setAppName(appName);
			dbChanged = true;
		}
		// The stored package name is trimmed and lower-cased, so the comparison uses that form.
		if (!packageName.trim().toLowerCase().equals(downloadInfo.getPackageName())) {
			downloadInfo.setPackageName(packageName.trim().toLowerCase());
			dbChanged = true;
		}
		if (!versionCode.equals(downloadInfo.getVersionCode())) {
			downloadInfo.setVersionCode(versionCode);
			dbChanged = true;
		}
		if (!versionName.equals(downloadInfo.getVersionName())) {
			downloadInfo.setVersionName(versionName);
			dbChanged = true;
		}
		if (!userId.equals(downloadInfo.getUserId())) {
			downloadInfo.setUserId(userId);
			dbChanged = true;
		}
		// Saved only on change, avoiding a REPLACE, which renews the row's _id, on every
		// construction.
		if (dbChanged) {
			this.dao.saveInfo(downloadInfo);
		}
		BeldelinUtil.logd(TAG, this.downloadInfo + " state=" + state);
	}

	private static boolean isInsideDir(File baseDir, File target) {
		try {
			String basePath = baseDir.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 开始或继续下载，返回当前状态（已下载完毕时返回2）
	 */
	public int download() {
		if (this.dao == null || this.downloadInfo == null) {
			state = -1;
			this.mHandler.sendEmptyMessage(-1);
			return state;
		}
		sendMsg = true;
		if (file.exists()) {
			// This case returns 2 without sending a Handler message; a totalSize of 0 means the
			// total is not yet known, so an empty file never counts as complete.
			if (file.length() == downloadInfo.getTotalSize() && downloadInfo.getTotalSize() > 0) {
				state = 2;
				return state;
			} else {
				// The resume offset comes from the actual file length rather than the stored
				// progress.
				downloadInfo.setCompeleteSize(file.length());
				downloadInfo.setLastModified(file.lastModified());
			}
		} else {// 文件不存在
			state = 0;
			// With the file gone, the row is dropped and counters reset, so the thread re-learns
			// the total and saves a new row.
			this.dao.delete(downloadInfo.getDownloadUrl());
			downloadInfo.setTotalSize(0L);
			downloadInfo.setCompeleteSize(0L);
			downloadInfo.setLastModified(0L);
			downloadInfo.setIsSend(0);
		}
		// Only a state of 0 or below starts a thread; if one is already running (state 1) the call
		// just reports 1 again.
		if (state <= 0) {
			state = 1;
			new MyThread().start();
		}
		this.mHandler.sendEmptyMessage(state);
		return state;
	}

	public File getFile() {
		return file;
	}

	public void stop() {
		state = 0;
	}

	public void hide() {
		sendMsg = false;
	}

	public class MyThread extends Thread {
		@Override
		public void run() {
			RandomAccessFile randomAccessFile = null;
			InputStream is = null;
			HttpURLConnection connection = null;
			try {
				// "rwd" makes each content write reach storage synchronously, so file.length(),
				// used below as progress, reflects written data.
				randomAccessFile = new RandomAccessFile(file, "rwd");
				connection = (HttpURLConnection) new URL(downloadInfo.getDownloadUrl()).openConnection();
				connection.setRequestMethod("GET");
				if (downloadInfo.getCompeleteSize() < 0)
					downloadInfo.setCompeleteSize(0l);
				connection.setRequestProperty("Range", "bytes=" + (downloadInfo.getCompeleteSize()) + "-");// 设置获取实体数据的范围
				// A 200 instead of 206 means the server ignored the range and is sending the whole
				// file, so progress and the file are reset to zero before writing from the start.
				if (downloadInfo.getCompeleteSize() > 0 && connection.getResponseCode() == HttpURLConnection.HTTP_OK) {// 服务器返回完整内容，从头下载
					downloadInfo.setCompeleteSize(0l);
					randomAccessFile.setLength(0);
				}
				if (downloadInfo.getTotalSize() <= 0) {
					int total = connection.getContentLength();// 得到总大小
					int code = connection.getResponseCode();
					String type = connection.getContentType();
					if (total <= 1024 || code <= 0 || !("application/octet-stream".equals(type) || "application/vnd.android.package-archive".equals(type))) {// 如果总大小不超过1k或返回的状态码不大于0或返回的数据类型不是二进制类型
						state = -4;
						mHandler.sendEmptyMessage(state);
						return;
					}
					if (code == 416) {
						total = 0;// 该文件已下载完毕
					}
					// Example: resuming at 1000 bytes with a Content-Length of 4000 gives a total
					// of 5000. A 416 makes the total equal the bytes already held.
					downloadInfo.setTotalSize(downloadInfo.getCompeleteSize() + total);
					dao.saveInfo(downloadInfo);
					BeldelinUtil.logd(TAG, "saveInfo=>" + downloadInfo + " state=" + state);
				}
				if (downloadInfo.getCompeleteSize() < downloadInfo.getTotalSize()) {
					randomAccessFile.seek(downloadInfo.getCompeleteSize());
					is = connection.getInputStream();// 得到流
					byte[] buffer = new byte[4096];
					int length = -1;
					// state is checked after each read, so stop() takes effect at most one
					// 4096-byte chunk later.
					while ((length = is.read(buffer)) != -1 && state == 1) {
						randomAccessFile.write(buffer, 0, length);
						// Progress is written to the row after each chunk, so a later Downloader
						// for the same URL resumes from this point.
						downloadInfo.setCompeleteSize(file.length());
						downloadInfo.setLastModified(file.lastModified());
						dao.updataInfos(downloadInfo.getCompeleteSize(), downloadInfo.getLastModified(), downloadInfo.getDownloadUrl());// 更新数据库中的下载信息
						// 把当前进度发送到主线程
						if (sendMsg) {
							Message msg = Message.obtain();
							msg.what = 1;
							msg.obj = downloadInfo;
							mHandler.sendMessage(msg);
						}
					}
				}
				// The completion message carries the URL, unlike progress messages, which carry
				// the DownloadInfo.
				if (downloadInfo.getCompeleteSize() >= downloadInfo.getTotalSize()) {
					state = 2;
					Message msg = Message.obtain();
					msg.what = state;
					msg.obj = downloadInfo.getDownloadUrl();
					mHandler.sendMessage(msg);
				} else if (state == 1) {
					state = -2;
					mHandler.sendEmptyMessage(state);
				}
			} catch (Exception e) {
				e.printStackTrace();
				state = -2;
				mHandler.sendEmptyMessage(state);
			} finally {
				// 关闭资源
				try {
					if (is != null)
						is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (randomAccessFile != null)
						randomAccessFile.close();
				} catch (Exception e) {
					e.printStackTrace();
					// A failure to close the file replaces any earlier outcome with -3 and sends a
					// further message.
					state = -3;
					mHandler.sendEmptyMessage(state);
				}
				if (connection != null)
					connection.disconnect();//断开该链接
			}
		}
	}
}
