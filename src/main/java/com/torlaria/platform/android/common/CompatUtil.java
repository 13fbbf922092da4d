/*
 * Sends version-specific platform calls to helper classes only when the running SDK level supports
 * them. On lower levels, each call does nothing.
 */
package com.torlaria.platform.android.common;

import android.app.Activity;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * 构建版本兼容代码
 *
 */
public class CompatUtil {
	
	static void requestPermissions(Activity activity, String[] permissions, int requestCode){
		// Runtime permission requests exist only from API 23 (M). Below that, permissions are
		// granted at install, so nothing is requested.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			CompatUtil23.requestPermissions(activity, permissions, requestCode);
		}
	}
	
	/**
	 * 是否允许第三方cookies
	 * 
	 * @param acceptThridCooikes 
	 * 
	 * @see android.webkit.CookieManager#setAcceptThirdPartyCookies(WebView, boolean)
	 */
	public static void setAcceptThirdPartyCookies(CookieManager cookieManager, WebView webView, boolean acceptThridCooikes){
		// Below API 21 the call is skipped, and the cookie manager's third-party setting stays
		// unchanged.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			CompatUtil21.setAcceptThirdPartyCookies(cookieManager, webView, acceptThridCooikes);
		}
	}
}
