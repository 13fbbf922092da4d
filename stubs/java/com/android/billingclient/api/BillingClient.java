// Stand-in for Play Billing 3.x's client: a local Play account that answers every billing flow unpaid unless a test has set testPaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class BillingClient {
	private static final String TAG = "BillingStandIn";
	private static final int SERVICE_DISCONNECTED = -1;
	private static final int DEVELOPER_ERROR = 5;
	private static final int ITEM_ALREADY_OWNED = 7;
	private static final String[] PRICES = {"0.99", "1.99", "4.99", "9.99", "19.99", "49.99", "99.99"};

	/**
	 * Set by tests alone: while false (always outside the tests) every billing flow ends as
	 * canceled with no purchase; while true it buys the product.
	 */
	public static volatile boolean testPaid = false;

	/** The purchases not yet consumed, by purchase token, and each one's type. */
	private static final Map<String, Purchase> owned = new LinkedHashMap<>();
	private static final Map<String, String> ownedTypes = new LinkedHashMap<>();

	private final Context context;
	private final PurchasesUpdatedListener listener;
	private volatile boolean ready;

	private BillingClient(Context context, PurchasesUpdatedListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder(context);
	}

	public static final class SkuType {
		public static final String INAPP = "inapp";
		public static final String SUBS = "subs";

		private SkuType() {
		}
	}

	/**
	 * Only five of the library's response codes are public here. SERVICE_DISCONNECTED,
	 * DEVELOPER_ERROR and ITEM_ALREADY_OWNED are private constants of the client, with the
	 * library's values, and the rest are absent.
	 */
	public static final class BillingResponseCode {
		public static final int OK = 0;
		public static final int USER_CANCELED = 1;
		public static final int BILLING_UNAVAILABLE = 3;
		public static final int ERROR = 6;
		public static final int ITEM_NOT_OWNED = 8;

		private BillingResponseCode() {
		}
	}

	public static class Builder {
		private final Context context;
		private PurchasesUpdatedListener listener;

		private Builder(Context context) {
			this.context = context;
		}

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Does nothing here, so build succeeds without it; the library's build throws
		 * IllegalArgumentException unless pending purchases were enabled.
		 */
		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			if (context == null || listener == null) {
				throw new IllegalArgumentException("A context and a PurchasesUpdatedListener are needed");
			}
			return new BillingClient(context, listener);
		}
	}

	/**
	 * Always reports OK on the next main-looper turn and stays ready from then on, unlike the
	 * library, which binds to the Play Store service, can fail to connect and can later
	 * disconnect.
	 */
	public void startConnection(final BillingClientStateListener stateListener) {
		post(new Runnable() {
			@Override
			public void run() {
				ready = true;
				stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
			}
		});
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Answers at once from static maps shared by every client in the process, not from the
	 * purchases cached for the device's Play account.
	 */
	public Purchase.PurchasesResult queryPurchases(String skuType) {
		if (!ready) {
			return new Purchase.PurchasesResult(disconnected(), null);
		}
		List<Purchase> list = new ArrayList<>();
		synchronized (owned) {
			for (Map.Entry<String, Purchase> e : owned.entrySet()) {
				if (ownedTypes.get(e.getKey()).equals(skuType)) list.add(e.getValue());
			}
		}
		return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), list);
	}

	/** Every asked id is on sale, at a price tier taken from its name; asking for none is an error. */
	public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!ready) {
					responseListener.onSkuDetailsResponse(disconnected(), null);
					return;
				}
				String type = params.getType();
				if (!SkuType.INAPP.equals(type) && !SkuType.SUBS.equals(type)) {
					responseListener.onSkuDetailsResponse(result(DEVELOPER_ERROR, "Unknown sku type " + type), null);
					return;
				}
				if (params.getSkusList() == null || params.getSkusList().isEmpty()) {
					responseListener.onSkuDetailsResponse(result(DEVELOPER_ERROR, "No sku asked"), null);
					return;
				}
				List<SkuDetails> details = new ArrayList<>();
				try {
					for (String sku : params.getSkusList()) {
						String price = priceOf(sku);
						JSONObject json = new JSONObject();
						json.put("productId", sku);
						json.put("type", type);
						json.put("price", "$" + price);
						json.put("price_amount_micros", Math.round(Double.parseDouble(price) * 1000000));
						json.put("price_currency_code", "USD");
						json.put("title", sku + " (" + context.getPackageName() + ")");
						json.put("description", sku);
						if (SkuType.SUBS.equals(type)) json.put("subscriptionPeriod", "P1M");
						details.add(new SkuDetails(json.toString()));
					}
				} catch (JSONException e) {
					responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR, e.getMessage()), null);
					return;
				}
				responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
			}
		});
	}

	/**
	 * Starts the flow and answers OK; its outcome reaches the PurchasesUpdatedListener later on the
	 * main thread: canceled with no purchase, or, while testPaid, the new purchase.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		if (!ready) {
			return disconnected();
		}
		SkuDetails details = params.getSkuDetails();
		if (details == null) {
			return result(DEVELOPER_ERROR, "No SkuDetails to buy");
		}
		final String sku = details.getSku();
		final String type = details.getType();
		final BillingResult outcome;
		final List<Purchase> bought;
		// No purchase screen is shown; the outcome is chosen here from ownership and testPaid,
		// whereas the library's outcome comes from the user in Play's purchase UI.
		if (SkuType.INAPP.equals(type) && ownedSku(sku) != null) {
			outcome = result(ITEM_ALREADY_OWNED, "Item is already owned");
			bought = null;
		} else if (!testPaid) {
			outcome = result(BillingResponseCode.USER_CANCELED, "User canceled");
			bought = null;
		} else {
			try {
				Purchase purchase = newPurchase(activity.getPackageName(), sku);
				synchronized (owned) {
					if (params.getOldSku() != null) {
						owned.remove(params.getOldSkuPurchaseToken());
						ownedTypes.remove(params.getOldSkuPurchaseToken());
						Log.d(TAG, "replaces " + params.getOldSku() + " (proration mode " + params.getProrationMode() + ")");
					}
					owned.put(purchase.getPurchaseToken(), purchase);
					ownedTypes.put(purchase.getPurchaseToken(), type);
				}
				outcome = result(BillingResponseCode.OK, "");
				bought = new ArrayList<>(Collections.singletonList(purchase));
			} catch (JSONException e) {
				return result(BillingResponseCode.ERROR, e.getMessage());
			}
		}
		Log.d(TAG, "billing flow for " + sku + ": " + outcome);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onPurchasesUpdated(outcome, bought);
			}
		});
		return result(BillingResponseCode.OK, "");
	}

	/** Removes the purchase from the account. */
	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!ready) {
					responseListener.onConsumeResponse(disconnected(), params.getPurchaseToken());
					return;
				}
				boolean removed;
				synchronized (owned) {
					removed = owned.remove(params.getPurchaseToken()) != null;
					ownedTypes.remove(params.getPurchaseToken());
				}
				responseListener.onConsumeResponse(removed ? result(BillingResponseCode.OK, "")
						: result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token"), params.getPurchaseToken());
			}
		});
	}

	/** Marks the purchase acknowledged (its JSON says so and is signed again). */
	public void acknowledgePurchase(final AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!ready) {
					responseListener.onAcknowledgePurchaseResponse(disconnected());
					return;
				}
				BillingResult res;
				synchronized (owned) {
					Purchase p = owned.get(params.getPurchaseToken());
					if (p == null) {
						res = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
					} else {
						try {
							String json = new JSONObject(p.getOriginalJson()).put("acknowledged", true).toString();
							owned.put(params.getPurchaseToken(), new Purchase(json, PurchaseSignature.sign(json)));
							res = result(BillingResponseCode.OK, "");
						} catch (JSONException e) {
							res = result(BillingResponseCode.ERROR, e.getMessage());
						}
					}
				}
				responseListener.onAcknowledgePurchaseResponse(res);
			}
		});
	}

	/** The price (in dollars) of a product of this stand-in store: a tier taken from its id. */
	public static String priceOf(String sku) {
		return PRICES[Math.abs(sku.hashCode() % PRICES.length)];
	}

	private static Purchase ownedSku(String sku) {
		synchronized (owned) {
			for (Purchase p : owned.values()) {
				if (p.getSku().equals(sku)) return p;
			}
		}
		return null;
	}

	private static Purchase newPurchase(String packageName, String sku) throws JSONException {
		SecureRandom random = new SecureRandom();
		String orderId = String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d",
				random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
		JSONObject json = new JSONObject();
		json.put("orderId", orderId);
		json.put("packageName", packageName);
		json.put("productId", sku);
		json.put("purchaseTime", System.currentTimeMillis());
		json.put("purchaseState", Purchase.PurchaseState.PURCHASED);
		json.put("purchaseToken", UUID.randomUUID().toString() + "." + UUID.randomUUID().toString().replace("-", ""));
		json.put("acknowledged", false);
		String originalJson = json.toString();
		return new Purchase(originalJson, PurchaseSignature.sign(originalJson));
	}

	private static BillingResult result(int code, String message) {
		return new BillingResult(code, message);
	}

	private static BillingResult disconnected() {
		return result(SERVICE_DISCONNECTED, "Service disconnected: call startConnection first");
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
