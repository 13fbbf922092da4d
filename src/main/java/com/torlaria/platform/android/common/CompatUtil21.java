/*
 * Holds the API 21 third-party cookie call, which CompatUtil reaches only after its SDK level
 * check.
 */
package com.torlaria.platform.android.common;

import android.webkit.CookieManager;
import android.webkit.WebView;

/**
 * 构建版本兼容代码
 *
 */
class CompatUtil21 {
	
	/**
	 * 是否允许第三方cookies
	 * 
	 * @param acceptThridCooikes 
	 * 
	 * @see android.webkit.CookieManager#setAcceptThirdPartyCookies(WebView, boolean)
	 */
	static void setAcceptThirdPartyCookies(CookieManager cookieManager, WebView webView, boolean acceptThridCooikes){
		// Applies the setting to this one WebView only.
		cookieManager.setAcceptThirdPartyCookies(webView, acceptThridCooikes);
	}
}
