/*
 * Runs installer downloads keyed by URL, shows their progress in dialogs and opens the system
 * installer when a file is complete. getInstance hands out one shared instance, init sets its
 * flags and listener, and start either reuses the Downloader stored for the URL or creates one,
 * after an optional confirmation dialog. Each Downloader reports back through mHandler, which
 * keeps progress dialogs, install prompts and failure toasts on the main thread. Listener codes
 * used here are 0 start, 2 finish, 3 setuping, -101 download fail and -102 cancel. The static
 * setupComplete later reports a finished install once per package and records the outcome.
 */
package com.torlaria.platform.android.common.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;

import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.widget.BeldelinDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

public class BeldelinDownloadManager {
	private static final String TAG = "BeldelinDownloadManager";

	/**
	 * Volatile so that, with the double-checked locking in getInstance, other threads see a fully
	 * built instance.
	 */
	private static volatile BeldelinDownloadManager defaultInstance;
	/**
	 * Replaced on every start call and used by the handler, dialogs and intallApk, so it belongs
	 * to the most recent caller.
	 */
	private Context mContext;

	/**
	 * One Downloader per download URL; entries are added in startDownload and not removed in this
	 * class.
	 */
	private Map<String, Downloader> downloaders = new HashMap<String, Downloader>();
	/**
	 * Dialogs keyed by download URL, plus the key "loading" for the indeterminate wait dialog.
	 */
	private Map<String, ProgressDialog> ProgressDialogs = new HashMap<String, ProgressDialog>();
	private boolean cancelable = true;
	private boolean showNotice = true;
	private boolean backgroundable = true;
	/**
	 * Set true by start and false when the user cancels or backgrounds a download; showProgress
	 * only shows dialogs while it is true.
	 */
	private boolean show;

	private static String NOTICE_LANAGE_1 = "Notice";// 下載提示
	private static String NOTICE_LANAGE_2 = "Ready to download";// 準備下載
	private static String NOTICE_LANAGE_3 = "Cancel";// 取消
	private static String NOTICE_LANAGE_4 = "Continue";// 繼續
	private static String NOTICE_LANAGE_5 = "Version";// 軟件版本
	private static String NOTICE_LANAGE_6 = "Downloading";// 正在下載
	private static String NOTICE_LANAGE_7 = "File size";// 軟件大小
	private static String NOTICE_LANAGE_8 = "Cancel download";// 取消下載
	private static String NOTICE_LANAGE_9 = "Running in the background";// 後台運行
	private static String NOTICE_LANAGE_10 = "Download failed";// 下載失敗

	public static BeldelinDownloadManager getInstance() {
		if (defaultInstance == null) {
			synchronized (BeldelinDownloadManager.class) {
				if (defaultInstance == null) {
					defaultInstance = new BeldelinDownloadManager();
				}
			}
		}

		// Runs on every call, not only at creation: "tw" selects traditional text, any location
		// starting with "cn" selects simplified text, anything else keeps the current strings.
		if ("tw".equals(TorlaRia.getLocation())) {
			NOTICE_LANAGE_1 = "下載提示";
			NOTICE_LANAGE_2 = "準備下載";
			NOTICE_LANAGE_3 = "取消";
			NOTICE_LANAGE_4 = "繼續";
			NOTICE_LANAGE_5 = "軟件版本";
			NOTICE_LANAGE_6 = "正在下載";
			NOTICE_LANAGE_7 = "軟件大小";
			NOTICE_LANAGE_8 = "取消下載";
			NOTICE_LANAGE_9 = "後台運行";
			NOTICE_LANAGE_10 = "下載失敗";
		} else if (TorlaRia.getLocation().startsWith("cn")) {
			NOTICE_LANAGE_1 = "下载提示";
			NOTICE_LANAGE_2 = "准备下载";
			NOTICE_LANAGE_3 = "取消";
			NOTICE_LANAGE_4 = "继续";
			NOTICE_LANAGE_5 = "软件版本";
			NOTICE_LANAGE_6 = "正在下载";
			NOTICE_LANAGE_7 = "软件大小";
			NOTICE_LANAGE_8 = "取消下载";
			NOTICE_LANAGE_9 = "后台运行";
			NOTICE_LANAGE_10 = "下载失败";
		}

		return defaultInstance;
	}

	/**
	 * Returns this so the call can be chained after getInstance; the listener may be null because
	 * every use checks it.
	 */
	public BeldelinDownloadManager init(boolean cancelable, boolean showNotice, boolean backgroundable, TorlaRia.DownloadListener downloadListener) {
		this.cancelable = cancelable;
		this.showNotice = showNotice;
		this.backgroundable = backgroundable;
		this.downloadListener = downloadListener;
		return this;
	}

	public void start(final Context context, final String appName, final String packageName, final String versionCode, final String versionName, final String downloadUrl) {

		mContext = context;
		show = true;
		// Forgets dialogs from an earlier run so new ones are built on the new context.
		ProgressDialogs.clear();

		Downloader downloader = downloaders.get(downloadUrl);
		if (downloadListener != null) {
			downloadListener.onChangeStat(0, "start");
		}
		// A known URL skips the prompt; download() returning 2 means the file is already complete,
		// so install starts at once.
		if (downloader != null) {
			int state = downloader.download();
			if (state == 2) {
				intallApk(downloadUrl);
			} else {
				if (downloadListener != null) {
					downloadListener.onChangeStat(state, "loading");
				}
			}
		} else {
			if (showNotice) {
				BeldelinDialog confirmDialog = new BeldelinDialog(context);
				// Back cannot close the prompt; only Continue or, when cancelable, Cancel
				// dismisses it.
				confirmDialog.setCancelable(false);
				confirmDialog.setTitle(NOTICE_LANAGE_1);
				confirmDialog.setMessage(NOTICE_LANAGE_2 + appName + "\n" + NOTICE_LANAGE_5 + versionName);
				if (cancelable) {
					confirmDialog.setNegativeButton(NOTICE_LANAGE_3, new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (downloadListener != null) {
								downloadListener.onChangeStat(-102, "cancel");
							}
						}
					});
				}

				confirmDialog.setPositiveButton(NOTICE_LANAGE_4, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload(context, appName, packageName, versionCode, versionName, downloadUrl);
					}
				});
				confirmDialog.show();
			} else {
				startDownload(context, appName, packageName, versionCode, versionName, downloadUrl);
			}
		}

	}

	/**
	 * Tied to the main looper so Downloader threads can post here and dialog work still happens on
	 * the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			// The wait dialog is created on the first message and reused until start clears the
			// map.
			ProgressDialog loadingDialog = ProgressDialogs.get("loading");
			if (loadingDialog == null) {
				loadingDialog = new ProgressDialog(mContext);
				loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				loadingDialog.setMessage("Loading...");
				ProgressDialogs.put("loading", loadingDialog);
			}

			switch (msg.what) {
			case 2:
				String downloadUrl = (String) msg.obj;
				if (downloadUrl != null) {
					intallApk(downloadUrl);
				}
				break;
			// what 1 with no info shows the wait dialog; with info it swaps to the progress bar.
			case 1:
				DownloadInfo downloadInfo = (DownloadInfo) msg.obj;
				if (downloadInfo != null) {
					loadingDialog.dismiss();
					showProgress(downloadInfo);
				} else {
					loadingDialog.show();
				}
				break;
			// Any other code, 0 and positive ones included, shows the failure toast, but only
			// negative codes notify the listener with -101.
			default:
				if(cancelable){
					loadingDialog.dismiss();
				}
				BeldelinToastUtil.showMessage(mContext, NOTICE_LANAGE_10);
				if (downloadListener != null && msg.what < 0) {
					if (loadingDialog != null && loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					downloadListener.onChangeStat(-101, "download fail");
				}

				break;
			}
		};
	};

	private void startDownload(final Context context, final String appName, final String packageName, final String versionCode, final String versionName, final String downloadUrl) {
		// Stays empty when nobody is logged in and is passed on to the Downloader.
		String userID = "";
		if (TorlaRia.isLogin()) {
			userID = TorlaRia.getUserId();
		}

		Downloader downloader = new Downloader(context, appName, packageName, versionCode, versionName, downloadUrl, userID, mHandler);
		// Stored before download() runs so the handler, the dialog buttons and intallApk can find
		// it by URL.
		downloaders.put(downloadUrl, downloader);
		int state = downloader.download();
		if (state == 2) {
			intallApk(downloadUrl);
		} else {
			if (downloadListener != null) {
				downloadListener.onChangeStat(state, "loading");
			}
		}
	}

	/**
	 * For a URI such as package:com.x.y the part after the colon is the package name, lowercased
	 * for the database lookup.
	 */
	public static void setupComplete(final Context context, Uri packageUri) {
		String packageName = packageUri.getSchemeSpecificPart().trim();
		final DownloadDBHelper db = DownloadDBHelper.getInstance(context);
		final DownloadInfo info = db.getInfoByPackage(packageName.toLowerCase());
		BeldelinUtil.logd(TAG, packageName + "=" + info);
		// isSend above 0 means already reported, so a package is sent at most once after success;
		// failures store -1 for I/O, -2 for file not found and -3 for a bad URL, which keeps them
		// eligible on the next install.
		if (info != null && info.getIsSend() <= 0) {
			// Only a download whose recorded size reached the total is reported.
			if (info.getCompeleteSize() >= info.getTotalSize()) {
				String url = "http://api.platform.example/?act=Convert.install&deviceId=" + BeldelinUtil.getDeviceUuid(context) + "&userId=" + info.getUserId() + "&packageName=" + packageName;
				TorlaRia.asyncRequest(url, null, "GET", new TorlaRia.RequestListener() {
					@Override
					public void onMalformedURLException(MalformedURLException e) {
						info.setIsSend(-3);
						db.saveInfo(info);
					}

					@Override
					public void onIOException(IOException e) {
						info.setIsSend(-1);
						db.saveInfo(info);
					}

					@Override
					public void onFileNotFoundException(FileNotFoundException e) {
						info.setIsSend(-2);
						db.saveInfo(info);
					}

					@Override
					public void onComplete(String response) {
						info.setIsSend(1);
						db.saveInfo(info);
					}
				});
			}
		}
	}

	private TorlaRia.DownloadListener downloadListener = null;

	/**
	 * Reports finish before checking anything, so the listener sees 2 even when no Downloader or
	 * file exists.
	 */
	private void intallApk(String downloadUrl) {
		if (downloadListener != null) {
			downloadListener.onChangeStat(2, "finish");
		}
		if (downloadUrl != null && downloaders.containsKey(downloadUrl)) {// 下载完成提示安装
			File apkfile = downloaders.get(downloadUrl).getFile();
			if (!apkfile.exists()) {
				return;
			}
			Intent i = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed because mContext need not be an Activity.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
			mContext.startActivity(i);
			if (downloadListener != null) {
				downloadListener.onChangeStat(3, "setuping");
			}
		}
	}

	private void showProgress(final DownloadInfo downloadInfo) {
		if (downloadInfo == null) {
			return;

		}
		// The first message for a URL builds its dialog; later messages only update progress.
		ProgressDialog dialog = ProgressDialogs.get(downloadInfo.getDownloadUrl());
		if (dialog == null) {
			dialog = new ProgressDialog(mContext);
			dialog.setCancelable(false);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setTitle(NOTICE_LANAGE_6 + " " + downloadInfo.getAppName());
			dialog.setProgress(0);
			// Sizes arrive in bytes and are shown in KB: a total of 2,560,000 gives max 2500 and
			// the message text plus "2500KB".
			int max = (int) (downloadInfo.getTotalSize() / 1024);
			dialog.setMax(max);
			dialog.setMessage(NOTICE_LANAGE_7 + max + "KB");
			if (cancelable) {
				dialog.setButton(NOTICE_LANAGE_8, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Downloader downloader = downloaders.get(downloadInfo.getDownloadUrl());
						if (downloader != null) {
							downloader.stop();
							// Clearing show keeps later progress messages from reopening this or
							// other dialogs until the next start.
							show = false;
							dialog.dismiss();
							if (downloadListener != null) {
								downloadListener.onChangeStat(-102, "cancel");
							}
						}
					}
				});
			}
			if (backgroundable) {
				dialog.setButton2(NOTICE_LANAGE_9, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Downloader downloader = downloaders.get(downloadInfo.getDownloadUrl());
						if (downloader != null) {
							// Only the dialog goes away; the Downloader is hidden, not stopped.
							downloader.hide();
							show = false;
							dialog.dismiss();
						}
					}
				});
			}

			ProgressDialogs.put(downloadInfo.getDownloadUrl(), dialog);

			// With show false the dialog is still built and stored, just not displayed.
			if (show) {
				dialog.show();
			}

		} else {
			if (show) {
				dialog.show();
			}
			dialog.setProgress((int) downloadInfo.getCompeleteSize() / 1024);

		}
		// At full size the dialog is dismissed and dropped, so a later download of the same URL
		// builds a fresh one.
		if (downloadInfo.getCompeleteSize() >= downloadInfo.getTotalSize() && dialog != null) {
			dialog.dismiss();
			ProgressDialogs.remove(downloadInfo.getDownloadUrl());
		}

	}
}
