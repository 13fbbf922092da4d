/*
 * Checks Google Play purchases and related data. loggedIn launches the game and signs in; buy
 * sends a Purchase request as JSON from the script side and returns the OnPurchaseComplete
 * message. The tests cover an unpaid purchase, a paid one credited by the server, a saved order
 * file replayed by doUnFinishedPurchase, product details sent to Lua, and the advertising id in
 * the tracker's request fields. BillingClient.testPaid turns paid purchases on and is reset in a
 * finally block, so other tests see unpaid purchases.
 */
package com.torlaria.platform.android.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseSignature;
import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.BeldelinOrderListUtil;
import com.torlaria.platform.android.BeldelinUtil;
import com.torlaria.platform.android.TorlaRia;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayTest {

	private static Activity loggedIn() throws Exception {
		Activity activity = TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		return activity;
	}

	private static String buy(String sku) throws Exception {
		// The partnersOrderId is built from the sku, so each purchase carries its own.
		SparkSDK.Purchase(new JSONObject().put("itemName", "Gems").put("goodsId", sku).put("goodsType", "1")
				.put("price", 499).put("appRate", 1).put("partnersOrderId", "p-" + sku).toString());
		return TestSupport.awaitUnity("OnPurchaseComplete");
	}

	@Test
	public void unpaidPurchaseReachesTheGameAsCanceled() throws Exception {
		loggedIn();
		String answer = buy("gem_unpaid");
		// An unpaid purchase must reach the game with code -1005.
		assertTrue(answer, answer.contains("\"code\":-1005"));
	}

	@Test
	public void paidPurchaseIsCheckedAtTheServer() throws Exception {
		Activity activity = loggedIn();
		// Static switch that makes the billing client report the purchase as paid; it lasts for
		// the JVM, hence the reset below.
		BillingClient.testPaid = true;
		try {
			String answer = buy("gem_paid");
			assertTrue(answer, answer.contains("\"code\":0"));
			// The order id is kept in prefs named ggOrder plus the product id, under the sku as
			// key.
			final String orderId = BeldelinUtil.readPrefs(activity, "ggOrder" + TorlaRia.getProductId(), "gem_paid");
			// paidCoins rises above zero once the server has credited this order.
			TestSupport.await(() -> PlatformServer.paidCoins(orderId) > 0);
		} finally {
			BillingClient.testPaid = false;
		}
	}

	@Test
	public void savedOrderIsRetried() throws Exception {
		Activity activity = loggedIn();
		TorlaRia.setPayOrderExt(Collections.singletonList("goodsId\":\"gem_saved"));
		// Uses a real order id from the server, so the replayed file refers to an order the server
		// knows.
		final String orderId = BeldelinUtil.parseJson(TorlaRia.getOrder("googleplay").getData()).getString("order_id");
		// an order file left by a run that ended before the server answered
		String purchase = new JSONObject().put("orderId", "GPA.1").put("productId", "gem_saved").put("purchaseToken", "t-" + orderId).toString();
		Bundle order = new Bundle();
		order.putString("channel", "googleplay");
		order.putString("signture_data", purchase);
		// The signature is made over the same purchase JSON that goes in signture_data.
		order.putString("signture", PurchaseSignature.sign(purchase));
		order.putString("order_id", orderId);
		order.putString("user_id", TorlaRia.getUserId());
		order.putString("time", String.valueOf(System.currentTimeMillis()));
		// the folder it keeps orders in (its first context's, kept for the JVM)
		Field folder = BeldelinOrderListUtil.class.getDeclaredField("orderList");
		folder.setAccessible(true);
		File dir = (File) folder.get(BeldelinOrderListUtil.getInstance(activity));
		// The bundle is written URL-encoded to a file named after the order id.
		File saved = BeldelinUtil.writeFile(dir + "/" + orderId, BeldelinUtil.encodeUrl(order));
		BeldelinOrderListUtil.getInstance(activity).doUnFinishedPurchase();
		// Each poll idles the main looper for a second so that posted retry work runs; the file is
		// gone once the order is finished.
		TestSupport.await(() -> {
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			return PlatformServer.paidCoins(orderId) > 0 && !saved.exists();
		});
	}

	@Test
	public void productDetailsReachLua() throws Exception {
		TestSupport.launch();
		// Two product ids go in, and the reply lists their details in the same order, checked by
		// index below.
		MobpalActivity.GetVoucherRealTimeInfoAll("{\"productIds\":[{\"productId\":\"gem_a\"},{\"productId\":\"gem_b\"}]}");
		JSONObject lua = new JSONObject(TestSupport.awaitUnity("OnGetVoucherRealTimeInfoAll"));
		// The details come as a JSON string inside param1, so they are parsed a second time.
		JSONArray details = new JSONObject(lua.getString("param1")).getJSONArray("skuDetailsList");
		assertEquals("gem_b", details.getJSONObject(1).getString("productId"));
		assertTrue(details.getJSONObject(0).getString("price").startsWith("$"));

		// An empty id list gives an answer carrying emptyerror instead of details.
		MobpalActivity.GetVoucherRealTimeInfoAll("{\"productIds\":[]}");
		assertTrue(TestSupport.awaitUnity("OnGetVoucherRealTimeInfoAll").contains("\"emptyerror\""));
	}

	@Test
	public void advertisingIdReachesTrackingData() throws Exception {
		final Activity activity = TestSupport.launch();
		// the tracker's request fields (start.php, login report), read off the main thread as the tracker does
		final Method fields = Class.forName("com.torlaria.platform.android.BeldelinSdkTracker").getDeclaredMethod("getParam", Context.class);
		fields.setAccessible(true);
		final String[] gaid = new String[1];
		Thread reader = new Thread(() -> {
			try {
				gaid[0] = ((Bundle) fields.invoke(null, activity)).getString("gaid");
			} catch (Exception e) {
				// The exception text is stored so that the assert message shows it.
				gaid[0] = e.toString();
			}
		});
		reader.start();
		// join waits for the reader, so gaid[0] is set before the assert.
		reader.join();
		// A gaid is 36 characters of lowercase hex and dashes, in UUID form.
		assertTrue(gaid[0], gaid[0].matches("[0-9a-f-]{36}"));
	}
}
