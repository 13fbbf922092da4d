package com.torlaria.platform.android.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Base of the js2java bridges of the SDK's web dialogs. JavaScript calls arrive off the UI thread,
 * so the web view and the dialog are handled on the main looper.
 */
public class JavaScriptInterface {

	protected Context context;
	protected Dialog dialog;
	protected WebView webView;
	protected String url;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public JavaScriptInterface(Context context, Dialog dialog, WebView webView, String url) {
		this.context = context;
		this.dialog = dialog;
		this.webView = webView;
		this.url = url;
	}

	/** The web view goes back a page; with no page to go back to, the dialog closes. */
	@JavascriptInterface
	public void goBack() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
				} else {
					dialog.dismiss();
				}
			}
		});
	}

	/** Closes the dialog. */
	@JavascriptInterface
	public void beldelinClose() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		});
	}
}
