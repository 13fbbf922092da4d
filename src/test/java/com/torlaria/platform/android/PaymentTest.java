/*
 * Tests web payments. After a guest login, a Purchase with goodsType web opens a
 * BeldeLinPaymentDialog whose WebView loads a page from the server. The page's js2java bridge ends
 * the purchase through beldelinClose or goBack, and either path ends in OnPurchaseComplete naming
 * the call that closed it. findWebView and fetch are also used by other tests in this package.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldelin.TestSupport;
import com.torlaria.platform.android.common.JavaScriptInterface;
import com.beldelin.spark.SparkSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	/** A web item: the order answer 88888 opens the stand-in's payment page, whose bridge closes it. */
	private WebView openPaymentPage(String order) throws Exception {
		TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		// partnersOrderId links the loaded page and the completion message to this order.
		SparkSDK.Purchase("{\"itemName\":\"Gems\",\"goodsId\":\"gems_60\",\"goodsType\":\"web\",\"price\":600,"
				+ "\"appRate\":1,\"partnersOrderId\":\"" + order + "\"}");
		TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof BeldeLinPaymentDialog);
		return findWebView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
	}

	/**
	 * Searches children depth first and returns the first WebView found, or null if there is none.
	 */
	static WebView findWebView(View v) {
		if (v instanceof WebView) return (WebView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				WebView w = findWebView(((ViewGroup) v).getChildAt(i));
				if (w != null) return w;
			}
		}
		return null;
	}

	static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole stream a single token. An empty body would make
			// next() throw NoSuchElementException.
			return s.useDelimiter("\\A").next();
		}
	}

	@Test
	public void webPaymentPageClosesToTheGame() throws Exception {
		WebView web = openPaymentPage("P-web-1");
		// The shadow WebView only records the URL, so the page is fetched directly. It must
		// contain the order id and the bridge call that closes it.
		String page = fetch(shadowOf(web).getLastLoadedUrl());
		assertTrue(page, page.contains("P-web-1") && page.contains("js2java.beldelinClose()"));
		final JavaScriptInterface js2java = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("js2java");
		// The bridge is called from a separate thread, and join waits for it to finish before the
		// test waits for the game's message.
		Thread page1 = new Thread(js2java::beldelinClose); // the page's calls arrive off the UI thread
		page1.start();
		page1.join();
		String done = TestSupport.awaitUnity("OnPurchaseComplete");
		// The completion message names the bridge call and carries the order id.
		assertTrue(done, done.contains("BeldelinDialog beldelinClose") && done.contains("P-web-1"));
	}

	@Test
	public void goBackOnTheFirstPageClosesThePurchase() throws Exception {
		WebView web = openPaymentPage("P-web-2");
		((JavaScriptInterface) shadowOf(web).getJavascriptInterface("js2java")).goBack();
		// goBack on the first page ends the purchase, and the message names goBack.
		String done = TestSupport.awaitUnity("OnPurchaseComplete");
		assertTrue(done, done.contains("BeldelinDialog goBack"));
	}
}
