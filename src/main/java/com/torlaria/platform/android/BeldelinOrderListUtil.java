/*
 * Keeps unfinished purchase orders on disk and resends them to the payment server until it gives a
 * final answer. platFormPurchase writes each new order as a file under beldelin_order_list in the
 * app's files directory before posting it. It deletes that file for retcodes 0, 205, 400 and 603
 * and leaves it for any other outcome. A looper thread started by doUnFinishedPurchase rereads
 * every stored file on a growing delay schedule and feeds each one back through platFormPurchase.
 * getInstance must first be called with a usable context, because it sets the directory the other
 * methods read.
 */
package com.torlaria.platform.android;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Order list util. Saved order list file. You can actively initiate a renewal request.
 */
public class BeldelinOrderListUtil {

    private static final String TAG = "BeldelinOrderListUtil";
    private static BeldelinOrderListUtil instance;
    /**
     * Created on the worker thread that doUnFinishedPurchase starts, and reused by its later
     * calls.
     */
    private Handler mHandler;
    private static final String PAY_REGION = "https://pay-region.example/checkorder.php";

    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // If the directory was never set, the message is left unhandled and the retry chain
            // stops.
            if (mHandler != null && orderList != null) {
                // if msg.what = 0, cancel all Post Messages and Messages.
                BeldelinUtil.logd(TAG, "callback:" + msg.what);
                if (msg.what == 0) {
                    // Message 0 restarts the chain: pending retries are dropped and only the next
                    // step is scheduled, so repeated calls do not stack several chains.
                    mHandler.removeCallbacksAndMessages(null);
                } else {
                    File[] listFiles = orderList.listFiles();
                    if (listFiles != null) {
                        for (File listFile : listFiles) {
                            Bundle bundle = BeldelinUtil.decodeUrl(BeldelinUtil.readFile(listFile));
                            // filePath makes saveOrderDate reuse this file instead of writing a
                            // new one; the decoded bundle already carries its time, which selects
                            // that branch.
                            bundle.putString("filePath", listFile.getPath());
                            platFormPurchase(bundle);
                        }
                    }
                    BeldelinUtil.logd(TAG, "handleList:" + (listFiles != null ? listFiles.length : 0));
                }
                // Message n schedules message n+1 after nums[n]. Message 1 runs 2000 ms after
                // message 0 and message 2 runs 5000 ms after that. Message 15, scheduled 1800000
                // ms after message 14, is the last, because 15 is not below the array length of
                // 15.
                if (msg.what < nums.length) {
                    mHandler.sendEmptyMessageDelayed(msg.what + 1, nums[msg.what]);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Delays in milliseconds between order list retries.
     */
    private static final int[] nums = {
            2000, 5000, 5000, 10000, 10000, 10000, 20000, 20000, 40000, 60000, 120000, 300000, 600000, 1200000, 1800000
    };
    /**
     * Directory holding one file per pending order, named by the md5 of the order's encoded query
     * string.
     */
    private File orderList;

    /**
     * Init order list util.
     *
     * @param context context.
     * @return order list util.
     */
    public static synchronized BeldelinOrderListUtil getInstance(Context context) {
        if (instance == null) {
            instance = new BeldelinOrderListUtil();
        }
        // Only the first call with a usable context sets the directory; later contexts are
        // ignored.
        if (instance.orderList == null && context != null && context.getFilesDir() != null) {
            instance.orderList = new File(context.getFilesDir() + "/beldelin_order_list/");
            instance.orderList.mkdirs();
        }
        return instance;
    }

    /**
     * Cannot directly initialization.
     */
    private BeldelinOrderListUtil() {
    }

    /**
     * Restarts the scheduled retries; the first one runs after 2000 milliseconds.
     */
    public synchronized void doUnFinishedPurchase() {
        if (mHandler == null) {
            new Thread() {
                public void run() {
                    Looper.prepare();
                    mHandler = new Handler(Looper.myLooper(), callback);
                    mHandler.sendEmptyMessage(0);
                    Looper.loop();
                }
            }.start();
        } else {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Get the ID of the unfinished order list.
     *
     * @param uid uid. If uid is empty, return all orders.
     * @param rid rid. If rid is empty, return all orders.
     * @return order id list. Splice with commas.
     */
    String getOrderListId(String uid, String rid) {
        StringBuilder allorders = new StringBuilder();
        // An empty uid or rid matches every file. Matching order ids are joined with commas and
        // the trailing comma is removed: orders A and B give A,B, and no match gives an empty
        // string.
        File[] pays = orderList.listFiles();
        if (pays != null) {
            for (File pay : pays) {
                Bundle bundle = BeldelinUtil.decodeUrl(BeldelinUtil.readFile(pay));
                if ((TextUtils.isEmpty(uid) || uid.equals(bundle.get("user_id"))) && (TextUtils.isEmpty(rid) || rid.equals(bundle.get("rid")))) {
                    allorders.append(bundle.get("order_id")).append(",");
                }
            }
        }
        if (allorders.length() > 0) {
            allorders.deleteCharAt(allorders.length() - 1);
        }
        return allorders.toString();
    }

    /**
     * Actively initiate a payment request.
     *
     * @param parameters         order data.
     * @param purchaseListener purchase listener.
     */
    public void platFormPurchase(final Bundle parameters, final TorlaRia.PurchaseListener purchaseListener) {
        new Thread() {
            public void run() {
                String purchaseIntentResp = platFormPurchase(parameters);

                String[] packageResps = purchaseIntentResp.split(":");
                // Every purchase, successful or not, restarts the retry schedule so any kept order
                // file is resent.
                doUnFinishedPurchase();
                if (purchaseListener != null) {
                    // The code is the text before the first colon, and isDigitsOnly rejects the
                    // minus sign, so a negative code such as -2 reaches the listener as -1. Only
                    // the second part is passed as the message, so -1001:Error:IOException reports
                    // Error.
                    int code = TextUtils.isDigitsOnly(packageResps[0]) ? Integer.valueOf(packageResps[0]) : -1;
                    purchaseListener.onComplete(code, packageResps.length > 1 ? packageResps[1] : "Error data.");
                }
            }
        }.start();
    }

    String url = "";

    /**
     * Actively initiate a payment request.
     *
     * @param paramMap order data.
     * @return <code>[retcode]:[result]</code>
     */
    public String platFormPurchase(Bundle paramMap) {
        if (paramMap == null) {
            return "-1:Parameters is null.";
        }
        String channel = paramMap.getString("channel");

        if (TextUtils.isEmpty(channel)) {
            return "-2:Channel is null.";
        }

        // The resolved url is kept in the instance field and rewritten there when times is
        // present.
        url = getPlatFormUrl(channel);
        if (TextUtils.isEmpty(url)) {
            return "-4:Url is empty.";
        }

        // The order is written to disk before the request, so a network failure leaves a file for
        // the retry thread.
        File file = saveOrderDate(paramMap);

        // purchase over 2 hours
        if (url.equals(PAY_REGION) && (file != null && file.exists())) {
            try {
                long time = Long.parseLong(paramMap.getString("time"));
                // 2 * 3600 * 1000 is 7,200,000 ms. An older order for the regional endpoint loses
                // its file, yet this request is still sent once; a missing or unparsable time
                // leaves the file in place.
                if (System.currentTimeMillis() - time > 2 * 3600 * 1000) {
                    file.delete();
                }
            } catch (Exception e) {
            }
        }
        try {
            if (paramMap.containsKey("times") ) {
                // Its value replaces the -sdk-api part of the url, and the key is removed so it is
                // not posted.
                url = url.replace("-sdk-api", paramMap.getString("times"));
                paramMap.remove("times");
            }
            String resp = BeldelinUtil.openUrl(url, "POST", paramMap, "");
            JSONObject jsonResponse = BeldelinUtil.parseJson(resp);


            int retcode = jsonResponse.getInt("retcode");
            String retmsg = jsonResponse.getString("retmsg");
            JSONObject data = jsonResponse.optJSONObject("data");
            // These four codes are treated as final, so their order file is deleted; any other
            // retcode keeps the file for the next retry pass.
            if (retcode == 0 || retcode == 205 || retcode == 400 || retcode == 603) {
                if (file != null && file.exists()) {
                    file.delete();
                    BeldelinUtil.logd(TAG, ":delete file:" + file);
                }
            }
            if (retcode == 0 && data != null) {
                if (TorlaRia.BELDELIN_PURCHASE_SUCCESS_LISTENER != null) {
                    TorlaRia.BELDELIN_PURCHASE_SUCCESS_LISTENER.onComplete(0,resp);
                }
                BeldelinSdkTracker.paySucc(data.optString("pay_coins"), data.optString("history_id"), channel);
            }
            return retcode + ":" + retmsg;
        } catch (IOException e) {
            // Network errors return -1001. Other failures, including a response without retcode or
            // retmsg, return -5. In both cases the order file stays.
            return "-1001:Error:" + e.getClass().getSimpleName();
        } catch (Exception e) {
            BeldelinUtil.logd(TAG, ":platFormPurchase error:" + e.getMessage());
            return "-5:Error:" + e.getClass().getSimpleName() + ".Please wait.";
        }
    }

    private String getPlatFormUrl(String channel) {
        // Specifies the purchase URL.
        String location = BeldelinConf.getConf().sdkPayInterfaceUrl().s("location");
        // A non-empty location setting overrides the channel choice and gets the channel appended
        // as a query parameter. Otherwise googleplay orders use the configured pay interface and
        // every other channel uses the regional constant.
        if (!"".equals(location)) {
            return location + "&channel=" + channel;
        }

        if ("googleplay".equals(channel)) {
            return TorlaRia.getPayInterfaceUrl(BeldelinConf.getConf().googleplayInterfaceName(), "/payinterfacev4.php");
        } else {
            return PAY_REGION;
        }
    }

    /**
     * Save order data. If the order does not exist, a cache order and the renewal task are created.
     * <p>
     * This method supports reentrant.
     *
     * @param paramMap order data.
     * @return Persistent order data file.
     */
    private synchronized File saveOrderDate(Bundle paramMap) {
        // Missing user_id, user_name and rid are filled from the current session before anything
        // is written, so the stored order keeps them.
        if (TextUtils.isEmpty(paramMap.getString("user_id"))) {
            paramMap.putString("user_id", TorlaRia.getUserId());
        }
        if (TextUtils.isEmpty(paramMap.getString("user_name"))) {
            paramMap.putString("user_name", TorlaRia.getUname());
        }
        if (TextUtils.isEmpty(paramMap.getString("rid"))) {
            paramMap.putString("rid", TorlaRia.getServerId());
        }
        File file = null;
        if (paramMap.containsKey("filePath")) {
            file = new File(paramMap.getString("filePath"));
        }
        // A bundle without time is a new order: it is stamped and written to a file named by the
        // md5 of its encoded query, so an identical query maps to the same file. Retried bundles
        // from the handler carry time and filePath and take the other branch.
        if (!paramMap.containsKey("time")) {
            paramMap.putString("time", System.currentTimeMillis() + "");
            String queryString = BeldelinUtil.encodeUrl(paramMap);
            file = BeldelinUtil.writeFile(orderList + "/" + BeldelinUtil.md5(queryString), queryString);
            BeldelinUtil.logd(TAG, ":writeFile:" + file + paramMap);
        } else if (file != null && file.exists()) {
            // Order files older than 7 days are dropped.
            paramMap.remove("filePath");
            // filePath is removed so it is not posted. An unparsable time leaves saveTime at 0,
            // which counts as older than 7 days (604,800,000 ms) and deletes the file.
            long saveTime = 0;
            try {
                saveTime = Long.parseLong(paramMap.getString("time"));
            } catch (Exception e) {
            }
            if ((System.currentTimeMillis() - saveTime) > 7 * 24 * 3600 * 1000) {
                file.delete();
            }
        }

        // These config values are added after the file is written, so they go out with every
        // request but are never stored with the order.
        paramMap.putString("ac_id", BeldelinConf.getParam("acid"));
        paramMap.putString("pid", BeldelinConf.getParam("pid"));
        paramMap.putString("package", BeldelinConf.getParam("package"));
        paramMap.putString("pay_platform", BeldelinConf.getParam("domain"));
        paramMap.putString("uniqueIdentifier",BeldelinConf.getParam("openUDID"));

        return file;
    }
}
