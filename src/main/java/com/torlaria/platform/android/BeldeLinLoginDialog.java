package com.torlaria.platform.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.torlaria.platform.widget.BaseDialog;

/**
 * A web page in a dialog: the user center, a message's page, the start and exit pages. showWeb
 * fills the screen; showDialog shows the page as a window in the middle. The page talks to it
 * through the JavaScript object js2java: beldelinClose() closes it, goBack() goes back a page (or
 * closes it on the first one), and beldelinCallback(code, msg) closes it with a result code (the
 * exit page sends -11 or -12 when the user confirms the exit). The listener, when there is one,
 * hears onComplete(code, msg) once, when the dialog closes: 0 "close" unless the page sent a
 * code, -1 when the page could not be loaded.
 */
public class BeldeLinLoginDialog extends BaseDialog {

	private final Context mContext;
	private final String mUrl;
	private WebView mWebView;
	private TorlaRia.DialogListener listener;
	private boolean asWindow = false;
	private boolean reported = false;
	private int resultCode = 0;
	private String resultMsg = "close";
	private final Handler handler = new Handler(Looper.getMainLooper());

	public BeldeLinLoginDialog(Context context, String url) {
		super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		this.mContext = context;
		this.mUrl = url;
	}

	/** Shows the page full screen. */
	public void showWeb(TorlaRia.DialogListener listener) {
		this.listener = listener;
		this.asWindow = false;
		show();
	}

	/** Shows the page as a window in the middle of the screen. */
	public void showDialog(TorlaRia.DialogListener listener) {
		this.listener = listener;
		this.asWindow = true;
		show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout root = new FrameLayout(mContext);
		mWebView = new WebView(mContext);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// The start and exit pages are cached files (file:// URLs).
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.setWebViewClient(new PageClient());
		mWebView.addJavascriptInterface(new PageInterface(), "js2java");
		FrameLayout.LayoutParams lp;
		if (asWindow) {
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			root.setBackgroundColor(Color.parseColor("#80000000"));
			mWebView.setBackgroundColor(Color.TRANSPARENT);
			lp = new FrameLayout.LayoutParams(dm.widthPixels * 9 / 10, dm.heightPixels * 9 / 10, Gravity.CENTER);
		} else {
			root.setBackgroundColor(Color.WHITE);
			lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
		}
		root.addView(mWebView, lp);
		setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mWebView.loadUrl(mUrl);
	}

	@Override
	public void onBackPressed() {
		goBack();
	}

	private void goBack() {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			close(0, "close");
		}
	}

	/** Closes the dialog with this result, unless it has already closed. */
	private void close(int code, String msg) {
		if (reported)
			return;
		resultCode = code;
		resultMsg = msg;
		dismiss();
	}

	@Override
	public void dismiss() {
		if (mWebView != null) {
			mWebView.destroy();
			mWebView = null;
		}
		super.dismiss();
		if (!reported) {
			reported = true;
			if (listener != null)
				listener.onComplete(resultCode, resultMsg);
		}
	}

	private class PageClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("http") || url.startsWith("file:")) {
				return false;
			}
			// Other schemes (a store, mail) open in their own app.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			} catch (Exception e) {
				Log.d("BeldeLinLoginDialog", "no app for " + url);
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			close(-1, description);
		}
	}

	/** The page's calls arrive off the UI thread; each is handed to it. */
	final class PageInterface {

		@JavascriptInterface
		public void beldelinClose() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					close(0, "close");
				}
			});
		}

		@JavascriptInterface
		public void goBack() {
			handler.post(new Runnable() {
				@Override
				public void run() {
					BeldeLinLoginDialog.this.goBack();
				}
			});
		}

		@JavascriptInterface
		public void beldelinCallback(final int code, final String msg) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					close(code, msg);
				}
			});
		}
	}
}
