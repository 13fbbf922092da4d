/*
 * Wraps the Play Billing client as one shared instance that connects lazily, clears pending in-app
 * purchases, runs purchase and subscription-replacement flows, and consumes completed purchases. A
 * purchase runs in this order: purchase() resets the tracking extras and the finish listener, and
 * bindService connects and consumes leftovers. A worker thread then fetches an order through
 * TorlaRia, and doGooglePurchase launches the flow and records curSku and the order id in prefs.
 * onPurchasesUpdated closes the purchase and hands each result to consume. consume sends the
 * purchase data through platFormPurchase and then consumes it. The billingClient, curSku,
 * mPurchaseTyep, extParams, mFinishedListener and activity fields are shared by all of these steps
 * and threads.
 */
package com.torlaria.platform.android.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.torlaria.platform.android.BeldelinConf;
import com.torlaria.platform.android.BeldelinDataEntity;
import com.torlaria.platform.android.BeldelinLang;
import com.torlaria.platform.android.BeldelinOrderListUtil;
import com.torlaria.platform.android.TorlaRia;
import com.torlaria.platform.android.BeldelinToastUtil;
import com.torlaria.platform.android.BeldelinTrackingUtills;
import com.torlaria.platform.android.BeldelinUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BillingClients built with setListener(this) deliver purchase results to onPurchasesUpdated;
 * updateSubsPurchases builds its client with updatedListener instead.
 */
public class GooglePlaySdk implements PurchasesUpdatedListener {
	private static final String TAG = "beldelin.GooglePlaySdk";
	/**
	 * Public codes accepted by setReplaceSkusProrationMode, each mapped to a
	 * BillingFlowParams.ProrationMode value.
	 */
	public static final int KL_IMMEDIATE_WITH_TIME_PRORATION = 10001;
	public static final int KL_IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 10002;
	public static final int KL_IMMEDIATE_WITHOUT_PRORATION = 10003;
	public static final int KL_DEFERRED = 10004;
	

	/**
	 * Shared connection. It is set to null on disconnect so the next call rebuilds it, and
	 * updateSubsPurchases replaces it outright.
	 */
	private BillingClient billingClient;
	/**
	 * Sku type of the last flow whose launch returned OK; consume reads it to decide whether to
	 * add subscription fields and acknowledge. Starts as INAPP.
	 */
	private String mPurchaseTyep = BillingClient.SkuType.INAPP;
	private Map<String, String> goods = new HashMap<>();
	/**
	 * Overwritten by the callback that getPurchases passes to bindService.
	 */
	List<Purchase> purchases = new ArrayList<>();
	/**
	 * Prefix for tracking action names, e.g. "GoogleVPayment" and "GoogleVConsumePurchase".
	 */
	public final String payTag = "GoogleV";
	/**
	 * Static, so one proration mode is shared by every caller; updateSubsPurchases reads it when
	 * replacing a subscription.
	 */
	private static int subsMode = BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION;//订阅替换模式
	
	/**
	 * Returns the eagerly created instance; the constructor is private, so this is the only way to
	 * get one.
	 */
	public static GooglePlaySdk getInstance() {
		return instance;
	}

	/**
	 * Builds updatedListener. For an OK result with a non-null list, it passes each purchase to
	 * handlePurchase for acknowledgement, and it stops if billingClient has been nulled by a
	 * disconnect.
	 */
	private GooglePlaySdk() {
		updatedListener = new PurchasesUpdatedListener() {
			@Override
			public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
					for (Purchase purchase : purchases) {
						System.out.println("google 订阅消耗商品");
						if(billingClient==null) return;
						handlePurchase(billingClient,purchase);
					}
				}
			}
		};
	}

	/**
	 * Receives a response code, its text and a payload; through callback() the text comes from the
	 * message tables.
	 */
	public interface FinishedListener<T> {
		public void onFinished(int code, String errtxt, T data);
	}
	/**
	 * Receives the raw Play response code and the sku details list, which can be null.
	 */
	public interface QuerySkuListener {
		public void onFinished(int code, List<SkuDetails> skus);
	}
	
	Activity activity;
	/**
	 * Drops the call when the listener is null; otherwise it posts to the handler and picks the
	 * text. Codes at or below -1000 index iabhelper_msgs by -1000 minus code, so -1005 gives index
	 * 5, "-1005:User cancelled". Codes 0 to 8 index iab_msgs, so 3 gives "3:Billing Unavailable".
	 * Anything else becomes "code:Unknown"; for example 9 gives "9:Unknown", and -1011 lands past
	 * the table as "-1011:Unknown IAB Helper Error".
	 */
	private <T> void callback(final FinishedListener<T> listen, final int code, final T data) {
		if (listen == null) return;
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {
					String errtxt = "";
					if (code <= -1000) {
						int i = -1000 - code;
						if (0<=i && i< iabhelper_msgs.length)
							errtxt = iabhelper_msgs[i];
						else
							errtxt = String.valueOf(code) + ":Unknown IAB Helper Error";
					} else if (0<= code && code<iab_msgs.length)
						errtxt = iab_msgs[code];
					else
						errtxt = String.valueOf(code) + ":Unknown";
					
					listen.onFinished(code, errtxt, data);
			}
		});

	}
	// google InApp return
	private static final String[] iab_msgs = {
		"0:OK",
		"1:User Canceled",
		"2:Unknown",
		"3:Billing Unavailable",
		"4:Item unavailable",
		"5:Developer Error",
		"6:Error",
		"7:Item Already Owned",
		"8:Item not owned"
	};
	
	// google InApp Helper return
	private static final String[] iabhelper_msgs = {
		"0:OK/",
		"-1001:Remote exception during initialization",
		"-1002:Bad response received",
		"-1003:Purchase signature verification failed",
		"-1004:Send intent failed",
		"-1005:User cancelled",
		"-1006:Unknown purchase response",
		"-1007:Missing token",
		"-1008:Unknown error",
		"-1009:Subscriptions not available",
		"-1010:Invalid consumption attempt"
	};
	/**
	 * Static initialisers run in textual order, so this instance is built after both message
	 * tables exist.
	 */
	private static final GooglePlaySdk instance = new GooglePlaySdk();
	/**
	 * Tracking extras sent with each report; purchase() replaces it with a fresh bundle holding
	 * goodsId.
	 */
	Bundle extParams = new Bundle();
	PurchasesUpdatedListener updatedListener;
	/**
	 * Null from the start of purchase() until doGooglePurchase sets it after launching the flow;
	 * onPurchasesUpdated calls it to hide the dialog and close the purchase.
	 */
	private FinishedListener<com.android.billingclient.api.Purchase> mFinishedListener = null;
	/**
	 * Stores the activity, which onPurchasesUpdated later uses for tracking. Without a client it
	 * builds one and connects. A successful setup runs consumeAllPurchases, which queries and
	 * consumes pending in-app purchases before the listener runs. A failed setup gives the
	 * listener the raw code and debug message on a new thread, bypassing callback's text mapping.
	 * With a client already present it skips connecting and goes straight to consumeAllPurchases.
	 */
	public void bindService(final Activity activity, final FinishedListener<List<Purchase>> listener) {
		this.activity = activity;
		String errtag = BeldelinTrackingUtills.getInstance(activity).getErrTag("GoogleVPayment");
		if (this.billingClient ==null) {
			this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					BeldelinUtil.logd(TAG, "mServiceConn onServiceConnected");
					if(billingResult.getResponseCode()==BillingClient.BillingResponseCode.OK) consumeAllPurchases(activity, listener);
					else if (listener != null) {
						 Thread thread = new Thread(){
							@Override
							public void run() {
								listener.onFinished(billingResult.getResponseCode(),billingResult.getDebugMessage(),null);
							}
						};
						thread.start();
					}
				} 
				@Override
				public void onBillingServiceDisconnected() {
					// Clearing the client here makes the next bindService build and connect a
					// fresh one.
					billingClient =null;
				}
			});
		} else {
			BeldelinUtil.logd("dfp:beldelin", "billclent != null");
			consumeAllPurchases(activity, listener);
		}
	}
	
	 //消耗所有未消耗的消耗品
	private void consumeAllPurchases(final Activity activity,final FinishedListener<List<Purchase>> listener){
		if (this.billingClient!=null) {
			consumeGoods(activity, listener);
			return;
		}
		this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK) consumeGoods(activity, listener);
			}
			@Override
			public void onBillingServiceDisconnected() {
				billingClient = null;
			}
		});
	}
	
	/**
	 * Runs on a background thread, and the listener is called on that same thread. A null list
	 * gives ERROR and an empty list gives ITEM_NOT_OWNED; either way the listener gets the list
	 * and nothing is consumed. Otherwise each purchase goes through consume with reporting enabled
	 * before the listener gets OK. consume only starts consumeAsync, so the listener can run
	 * before consumption completes.
	 */
	private void consumeGoods(final Activity activity,final FinishedListener<List<Purchase>> listener){
		Thread thread = new Thread(){
			public void run() {
				// 获取未完被finished的订单 , inapp:消耗性 subs：订阅性
				Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
				int responseCode;
				List<Purchase> purchases = purchasesResult.getPurchasesList();
				
				if(purchases==null)
					responseCode=BillingClient.BillingResponseCode.ERROR;
				else if(purchases.size()>0)
					responseCode=BillingClient.BillingResponseCode.OK;
				else
					responseCode =BillingClient.BillingResponseCode.ITEM_NOT_OWNED;

				if(responseCode!=BillingClient.BillingResponseCode.OK) {
					if(listener!=null) listener.onFinished(responseCode,"",purchases);
					return;
				}
				for (Purchase purchase : purchases) {
					consume(activity, purchase,true);
				}				
				
				if(listener!=null) {
					if(purchases.size()<0) responseCode=BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
					else responseCode =BillingClient.BillingResponseCode.OK;
					listener.onFinished(responseCode,"",purchases);
				}
			}
		};
		thread.start();
	}
	//根据商品类型获取商品列表
	public List<Purchase> getPurchases(Activity activity, final String type) {
		bindService(activity, new FinishedListener<List<Purchase>>() {
			@Override
			public void onFinished(int code, String errtxt, List<Purchase> data) {
				if(billingClient==null) return;
				Purchase.PurchasesResult purchasesResult= billingClient.queryPurchases(type);
				purchases = purchasesResult.getPurchasesList();
			}
		});
		return purchases;
	}
	//获取可领赠品
	public void getPromotions(Activity activity,final FinishedListener<List<Purchase>> listen) {
		bindService(activity, new FinishedListener<List<Purchase>>() {
			@Override
			public void onFinished(int code, String errtxt, List<Purchase> data) {
				List<Purchase> purchaseList = new ArrayList<>();
				if(data!=null) {
					for (Purchase purchase : data) {
						String extraData = purchase.getDeveloperPayload();
						if (TextUtils.isEmpty(extraData)) purchaseList.add(purchase);
					}
				}
				if(data==null) code=BillingClient.BillingResponseCode.ERROR;
				else if(purchaseList.size()>0) code=BillingClient.BillingResponseCode.OK;
				else code=BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
				callback(listen, code, purchaseList);
			}
		});
	}
	
	/**
	 * When isPurchaseItem is set, it builds a bundle from the purchase and the order id that
	 * doGooglePurchase saved in prefs for this sku, then passes it to platFormPurchase. For SUBS
	 * it acknowledges, and it then starts consumeAsync for every purchase type. It returns 0 on
	 * every path shown, and billingClient must be non-null.
	 */
	private int consume(final Activity activity, final Purchase purchase,boolean isPurchaseItem) {
		BeldelinTrackingUtills.getInstance(activity).reportAction(payTag + "ConsumePurchase", purchase.getOrderId(), "", extParams);
		final String errtag = BeldelinTrackingUtills.getInstance(activity).getErrTag(payTag + "ConsumePurchase");
		final String successtag = BeldelinTrackingUtills.getInstance(activity).getSuccessTag(payTag + "ConsumePurchase");
		if(isPurchaseItem){
			final String transcationID = BeldelinUtil.readPrefs(activity, "ggOrder" +TorlaRia.getProductId(), purchase.getSku());
			Bundle productBundle = new Bundle();
			productBundle.putString("channel", "googleplay");
			productBundle.putString("signture_data", purchase.getOriginalJson());
			productBundle.putString("signture", purchase.getSignature());
			// Joins sku and order id with three underscores, so sku gem_100 with order A1 gives
			// "gem_100___A1".
			productBundle.putString("goods_id", purchase.getSku()+"___"+transcationID);
			productBundle.putString("order_id",transcationID);
			productBundle.putString("country_code", TorlaRia.getSystemLocation(activity));
			productBundle.putString("pay_partners_order_id", TorlaRia.getPartenersOrderId());
			if(BillingClient.SkuType.SUBS.equals(mPurchaseTyep)){
				productBundle.putString("subscription","new");
				productBundle.putString("purchaseToken",purchase.getPurchaseToken());
			}
			String ret = BeldelinOrderListUtil.getInstance(activity).platFormPurchase(productBundle);
			// A response containing "-1001" is retried with times set to "-sdk-api-2", "-3" and
			// "-4", stopping at the first response without it: at most four calls in total.
			if(ret.contains("-1001")) {
				for(int i=2;i<5;i++){
					productBundle.putString("times","-sdk-api-"+i);
					ret = BeldelinOrderListUtil.getInstance(activity).platFormPurchase(productBundle);		
					if(!ret.contains("-1001")) break;
				}
			}
			BeldelinUtil.logd(TAG,"platFormPurchase return:"+ret);
			BeldelinOrderListUtil.getInstance(activity).doUnFinishedPurchase();
			// Compares the text before the first colon, so "0:..." and "400:..." are not reported
			// as errors; a response with no colon is compared whole.
			if(!"0".equals(ret.split(":")[0])&&!"400".equals(ret.split(":")[0]))
				BeldelinTrackingUtills.getInstance(activity).reportAction(errtag,purchase.getOrderId(), "", extParams);			 
		}
		
		// Uses the type of the last launched flow, not the purchase's own type, to decide on
		// acknowledgement.
		if(BillingClient.SkuType.SUBS.equals(mPurchaseTyep))
			consumeSubs(activity,purchase);		
		
		ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();	
		// On OK it removes the saved order id, clears curSku so purchase() accepts a new sku, and
		// reports success; otherwise it reports the code and debug message as an error.
		ConsumeResponseListener listener = new ConsumeResponseListener(){
			@Override
			public void onConsumeResponse(BillingResult billingResult, String str) {		
				if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK){
					BeldelinUtil.logd(TAG, "消耗商品：" + billingResult.getResponseCode());
					BeldelinUtil.removePrefs(activity, "ggOrder" +TorlaRia.getProductId(), purchase.getSku());
					curSku = "";
					BeldelinTrackingUtills.getInstance(activity).reportAction(successtag, purchase.getOrderId(), "", extParams);
				}else
					BeldelinTrackingUtills.getInstance(activity).reportError(errtag,billingResult.getResponseCode()+billingResult.getDebugMessage(), "GooglePlaySdk.consume");						
			}		
		};
		billingClient.consumeAsync(params, listener);
		return 0;
	}
	
	/**
	 * Runs consume on a new thread. Purchases with an empty order id are only consumed, without
	 * the platFormPurchase report. The code returned by consume goes through callback, so 0
	 * reaches the listener as "0:OK".
	 */
	public void consumePurchase(final Activity activity, final Purchase purchase, final FinishedListener<Purchase> listener) {
		Thread thread = new Thread(){
			public void run() {
				int consumeCode =0;
				if(TextUtils.isEmpty(purchase.getOrderId()))
					consumeCode =consume(activity, purchase,false);
				else
					consumeCode = consume(activity, purchase,true);
				callback(listener, consumeCode, purchase);
			}
		};
		thread.start();
	}
	
	/**
	 * Token of the subscription being replaced, set in updateSubsPurchases before the details
	 * query and read in its callback.
	 */
	String oldToken = "";
	/**
	 * Non-empty while a flow is outstanding: set after launchBillingFlow returns OK, and cleared
	 * in onPurchasesUpdated and after a successful consume.
	 */
	String curSku = "";
	public void purchase(final Activity activity, final String sku,final int age,
			final String puschaseType,final String goodsType) {
		BeldelinToastUtil.showProgressDialog(activity, "", BeldelinLang.getInstance().loading());
		mFinishedListener = null;
		extParams = new Bundle();
		extParams.putString("goodsId", sku);
		BeldelinTrackingUtills.getInstance(activity).reportAction(payTag + "Payment", sku, "", extParams);
		// A still-pending sku blocks a new purchase, although the Payment action has already been
		// reported above.
		if (!TextUtils.isEmpty(curSku)) {
			BeldelinUtil.logd(TAG, "purchase failed,last sku:" + curSku + " havent done.");
			return;
		}
		bindService(activity, new FinishedListener<List<Purchase>>() {
			@Override
			public void onFinished(int retCode, String errtxt, List<Purchase> data) {
				if (billingClient==null || !billingClient.isReady()) {
					String successtag = BeldelinTrackingUtills.getInstance(activity).getSuccessTag(payTag + "Payment");
					BeldelinTrackingUtills.getInstance(activity).reportAction(successtag, sku, "", extParams);
				}
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						// Each entry joins a key and value with quote-colon-quote, e.g.
						// goodsId":"gem_100. support is false only when bindService returned
						// BILLING_UNAVAILABLE, and age is added only when positive.
						List<String> extMsgList = new ArrayList<String>();
						extMsgList.add("goodsId\":\"" + sku);
						extMsgList.add("afid\":\"" +BeldelinConf.getParam("Beldelin_afid"));
						extMsgList.add("goodsType\":\"" +goodsType);
						extMsgList.add("deviceInfo\":\"" + (Build.BRAND + " " + Build.MODEL));
						extMsgList.add("support\":\"" +(retCode !=BillingClient.BillingResponseCode.BILLING_UNAVAILABLE));
						extMsgList.add("V\":\"3");
						if (age > 0) extMsgList.add("age\":\"" + age);
						TorlaRia.setPayOrderExt(extMsgList);
						// Runs on the worker thread. Code 88888 closes with its message and no
						// toast. Any other non-zero code shows a toast, closes and reports an
						// error. Code 0 parses order_id from the data, reports it and launches the
						// Google flow; a parse failure closes with -1006.
						BeldelinDataEntity ret = TorlaRia.getOrder("googleplay");
						BeldelinTrackingUtills.getInstance(activity).reportAction(payTag + "GetOrder", sku, "", extParams);
						String successtag = BeldelinTrackingUtills.getInstance(activity).getSuccessTag(payTag + "GetOrder");
						String errtag = BeldelinTrackingUtills.getInstance(activity).getErrTag(payTag + "GetOrder");
						if (ret.getRetCode() == 88888) {
							BeldelinToastUtil.hideProgressDialog();
							TorlaRia.purchaseClose(88888, ret.getRetMsg());
						} else if (ret.getRetCode() != 0) {
							BeldelinToastUtil.hideProgressDialog();
							BeldelinToastUtil.showMessage(activity, ret.getRetMsg());
							TorlaRia.purchaseClose(ret.getRetCode(), ret.getRetMsg());
							BeldelinTrackingUtills.getInstance(activity).reportAction(errtag, ret.getData() + ret.getRetMsg(), "", extParams);
						} else {
							try {
								String orderId = BeldelinUtil.parseJson(ret.getData()).getString("order_id");
								BeldelinTrackingUtills.getInstance(activity).reportAction(successtag, orderId, "", extParams);
								doGooglePurchase(ret);
								BeldelinToastUtil.hideProgressDialog();
							} catch (Exception e) {
								TorlaRia.purchaseClose(-1006, "Unknown purchase response");
								BeldelinUtil.logd(TAG, e.getMessage());
							}
						}
					}

					// Queries details for the single sku with the caller's type; only an OK result
					// with at least one entry launches the flow, on the UI thread, using the first
					// entry.
					private void doGooglePurchase(final BeldelinDataEntity ret) {
						ArrayList<String> skuList = new ArrayList<>();
						skuList.add(sku);
						getSkuDetails(activity, skuList, puschaseType, new QuerySkuListener() {
							@Override
							public void onFinished(int responseCode, List<SkuDetails> skuDetailsList) {
								if(skuDetailsList!=null) BeldelinUtil.logd("dfp:google", "start_querry" + skuDetailsList.size());
								else BeldelinUtil.logd("dfp:google",  "start_querry err");
								if(responseCode==BillingClient.BillingResponseCode.OK&&skuDetailsList!=null&&skuDetailsList.size()>0){
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
											BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
											// Only a successful launch records curSku, the
											// purchase type and the order id in prefs keyed by
											// sku, which consume later reads back.
											if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK) {
												try {
													curSku = sku;
													mPurchaseTyep = puschaseType;
													String orderId = BeldelinUtil.parseJson(ret.getData()).getString("order_id");
													BeldelinTrackingUtills.getInstance(activity).reportAction(payTag +"Purchase", orderId, "", extParams);
													BeldelinUtil.savePrefs(activity, "ggOrder" +  TorlaRia.getProductId(), sku, orderId);
												} catch (Exception e) {
													TorlaRia.purchaseClose(-1006, "Unknown purchase response");
													BeldelinUtil.logd(TAG, e.getMessage());
												}
											}
											// Set whether or not the launch succeeded, so the next
											// onPurchasesUpdated hides the dialog and closes with
											// its code.
											mFinishedListener = new FinishedListener<Purchase>() {
												@Override
												public void onFinished(int retCode, String s, Purchase purchase) {
													BeldelinToastUtil.hideProgressDialog();	 
													TorlaRia.purchaseClose(retCode, s);
												}
											};
										}
									});
								}
							}
						});
					}
				});
				thread.start();
				String lang = TorlaRia.getLang();
				if ("jp".equals(lang) || "ja".equals(lang)) {
				}	 
			}
		});
	} 	
	
	/**
	 * With a client it queries the requested type directly. Otherwise it connects first and then
	 * queries INAPP regardless of type. A disconnect during that connection gives the listener
	 * -1001 and a null list.
	 */
	public void getSkuDetails(Activity activity,ArrayList<String> skuList,String type,QuerySkuListener listen){
		if(billingClient!=null){
			SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
			params.setSkusList(skuList).setType(type);
			billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
				@Override
				public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
					listen.onFinished(billingResult.getResponseCode(),skuDetailsList);
				}
			});
		}else {
			this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
					billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
						@Override
						public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
							listen.onFinished(billingResult.getResponseCode(),skuDetailsList);
						}
					});
				}
				@Override
				public void onBillingServiceDisconnected() {
					listen.onFinished(-1001,null);
				}
			});
		}
		
	}
	
	//订阅服务端同步
	public void getSubsPurchases(Activity activity,Bundle productList){
		List<Purchase> purchasesList = getPurchases(activity, BillingClient.SkuType.SUBS);
		if(purchasesList==null||purchasesList.size()<=0) return;
		for(int i=0;i<purchasesList.size();i++){
			if(productList.containsKey(purchasesList.get(i).getSku())){
				//拉取此订单
				List<String> extMsgList = new ArrayList<String>();
				extMsgList.add("goodsId\":\"" + purchasesList.get(i).getSku());
				extMsgList.add("support\":\"" +true);
				extMsgList.add("V\":\"3");
				TorlaRia.setPayOrderExt(extMsgList);
				TorlaRia.setPartenersOrderId(productList.getString(purchasesList.get(i).getSku()));
				TorlaRia.getGoogleSubsOrder(activity,"google",purchasesList.get(i).getPurchaseToken());
				//消耗
				consumeSubs(activity, purchasesList.get(i));
			}
		}
	}
	//消耗订阅商品
	public void consumeSubs(final Activity activity,Purchase purchase){
		if (!purchase.isAcknowledged()) {
			AcknowledgePurchaseParams acknowledgePurchaseParams =
					AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.getPurchaseToken())
							.build();
			billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
				@Override
				public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
					BeldelinUtil.logd(TAG, "订阅消耗商品：" + billingResult.getResponseCode());
				}
			});
		}
	}
	//替换订阅
	public void updateSubsPurchases(final Activity activity,final String oldSkuID,final String newSkuID,final TorlaRia.PurchaseListener listener){
		this.billingClient = BillingClient.newBuilder(activity).setListener(updatedListener).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK){
					List<String> skuList = new ArrayList<> ();
					skuList.add(newSkuID);
					SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
					Purchase.PurchasesResult queryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
					List<Purchase> purchases = queryResult.getPurchasesList();
					oldToken="";
					if(purchases!=null) {
						for(Purchase purchase :purchases) {
							if(purchase.getSku().equals(oldSkuID)) {
								oldToken = purchase.getPurchaseToken();
								break;
							}
						}
					}
					billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
						@Override
						public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
							BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
									.setSkuDetails(skuDetailsList.get(0))
									.setOldSku(oldSkuID, oldToken)
									.setReplaceSkusProrationMode(subsMode)
									.build();
							billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
							// The listener gets 0 only when the launch returns OK, and -1 on
							// disconnect; other outcomes do not call it.
							if(billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK){
								listener.onComplete(0,"update subs success.");
								BeldelinUtil.logd(TAG,"update subs success.");
							}
						}
					});
				}
			}
			@Override
			public void onBillingServiceDisconnected() {
				listener.onComplete(-1,"connect google err.");
				BeldelinUtil.logd(TAG,"connect google err.");
			}
		});
	}

	/**
	 * OK with a list closes the purchase as success, reports the order id saved for curSku and
	 * consumes each purchase on its own thread. USER_CANCELED closes with -1005 and its table
	 * text; other codes pass through with the debug message. All three paths then clear curSku.
	 */
	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		String errtag = BeldelinTrackingUtills.getInstance(activity).getErrTag("GoogleVPurchase");
		String successtag = BeldelinTrackingUtills.getInstance(activity).getSuccessTag("GoogleVPurchase");
		if (billingResult.getResponseCode()== BillingClient.BillingResponseCode.OK && purchases != null){
            if(mFinishedListener != null) mFinishedListener.onFinished(0,"success",null);
            if (!TextUtils.isEmpty(curSku)) {
            	String orderId = BeldelinUtil.readPrefs(activity, "ggOrder" +  TorlaRia.getProductId(), curSku);
            	BeldelinTrackingUtills.getInstance(activity).reportAction(successtag, orderId, "", extParams);
            }
            for (final Purchase purchase : purchases) {
            	new Thread(new Runnable() {
					@Override
					public void run() {
						consume(activity, purchase,true);
					}
				}).start();
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            if(mFinishedListener != null) mFinishedListener.onFinished(-1005,iabhelper_msgs[5],null);
            String cancelTag = BeldelinTrackingUtills.getInstance(activity).getCancelTag("GoogleVPurchase");
			BeldelinTrackingUtills.getInstance(activity).reportAction(cancelTag, iabhelper_msgs[5], "", extParams);
        }  else {
            if(mFinishedListener != null) mFinishedListener.onFinished(billingResult.getResponseCode(),billingResult.getDebugMessage(),null);
			BeldelinTrackingUtills.getInstance(activity).reportAction(errtag, billingResult.getResponseCode()+billingResult.getDebugMessage(), "", extParams);
        }
        // Clearing here lets purchase() start again even while the consume threads are still
        // running.
        curSku = "";
	}
	/**
	 * Acknowledges only purchases in the PURCHASED state that are not yet acknowledged; pending
	 * purchases are left alone.
	 */
	void handlePurchase(BillingClient billingClient,Purchase purchase) {
		// 已购买但尚未确认的订单进行确认
		if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams acknowledgePurchaseParams =
						AcknowledgePurchaseParams.newBuilder()
								.setPurchaseToken(purchase.getPurchaseToken())
								.build();
				billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
					@Override
					public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
						BeldelinUtil.logd(TAG, "订阅消耗商品：" + billingResult.getResponseCode());
					}
				});
			}
		}
	}

	/**
	 * Maps a KL_ code to a proration mode, so 10004 gives DEFERRED; any unrecognised value, such
	 * as 42, falls back to time proration.
	 */
	public void setReplaceSkusProrationMode(int mode){
		switch (mode) {
			case KL_IMMEDIATE_WITH_TIME_PRORATION:
				subsMode =  BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION;
					break;
			case KL_IMMEDIATE_AND_CHARGE_PRORATED_PRICE:
				subsMode =  BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE;
					break;
			case KL_IMMEDIATE_WITHOUT_PRORATION:
				subsMode =  BillingFlowParams.ProrationMode.IMMEDIATE_WITHOUT_PRORATION;
					break;
			case KL_DEFERRED:
				subsMode = BillingFlowParams.ProrationMode.DEFERRED;
					break;
			default:
					subsMode = BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION;
					break;
			}
	}

	/**
	 * These lifecycle hooks accept calls and do nothing.
	 */
	public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {}
	
	public void onResume(Activity activity) {}
	
	public void onDestroy(Activity activity) {}

}
