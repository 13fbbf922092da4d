package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import com.torlaria.platform.android.common.BeldelinActivityUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

public class TorlaRia {
    private static Activity context;
	private static String action = "";

    static Bundle metaData = new Bundle();

    //购买时候的监听函数
    static PurchaseDialogListener BELDELIN_PURCHASE_DIALOG_LISTENER = null;
    //购买成功cp的包的监听函数
    static PurchaseListener BELDELIN_PURCHASE_SUCCESS_LISTENER = null;

    /**
     * An "h5" pay type counts as available even without the SDK. Class.forName throws instead of
     * returning null, so a missing class ends in the catch and gives false.
     */
    static boolean hasUmfPay() {
        try {
            if ("h5".equals(metaData.getString("Beldelin.umf_paytype"))) {
                return true;
            } else if (Class.forName("com.umf.pay.sdk.UmfPay") != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Both the SDK class and a non-empty weixin app id are required.
     */
    static boolean hasWeixinPay() {
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            return !(TextUtils.isEmpty(metaData.getString("Beldelin.weixin_appid")));
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The Weixin SDK is called through reflection so that it stays optional. Failures are only
     * logged.
     */
    public static void weixinPurchase(Context context,String productId,int id) {
        try {
            if (hasWeixinPay()) {
                Class kClass = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
                Object wxPayment = kClass.getMethod("instance").invoke(kClass);
                kClass.getMethod("purchase", Context.class,String.class,int.class).invoke(wxPayment,context,productId,id);
            }
        } catch (Exception e) {
            Log.e("TorlaRia", "wxPurchase Error", e);
        }
    }

    /**
     * When the Naver class is missing, a message is shown and the purchase is closed with code 0.
     * The activity is started only if it resolves, and the context must be an Activity.
     */
    public static void naverPurchase(Context context,String productId) {
        Class klass = null;
        try {
            klass = Class.forName("com.beldelin.platform.android.naver.NaverIAPActivity");
        } catch (ClassNotFoundException e) {
            BeldelinUtil.logd("TorlaRia", "naver lib not available");
            BeldelinToastUtil.showMessage(context, "Please add naver SDK.");
            purchaseClose("naverPurchase");
        }
        if (klass!= null) {
            Intent i = new Intent();
            i.setClass(context, klass);
            PackageManager mPackageManager = context.getPackageManager();
            List list = mPackageManager.queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // setFlags replaces the flags set on the previous line, so only CLEAR_TOP is in
                // effect.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // A null productId is sent as the text "null".
                i.putExtra("goodsId", ""+productId);
                i.putExtra("isLandscape",
                        context.getResources().getDisplayMetrics().widthPixels > context
                                .getResources().getDisplayMetrics().heightPixels);
                BeldelinActivityUtil.startActivity((Activity) context,i);
            }
        }
    }

    /**
     * Both the login class and the pay class must be present.
     */
    static boolean hasTiantianzhuan() {
        try {
            if (Class.forName("com.twm.login.LoginActivity") != null &&
                    Class.forName("com.twm.pt.gamecashflow.PayActivity") != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    /**
     * Only the login class is checked here before the pay bridge is loaded. Failures are only
     * logged.
     */
    public static void tiantianzhuanPurchase(Activity context,String productId) {
        try {
            if (Class.forName("com.twm.login.LoginActivity") != null) {
                Class thiz = Class.forName("com.beldelin.platform.android.payBytiantianzhuan.PayByTiantianzhuanIAP");
                Method m = thiz.getDeclaredMethod("purchase",Activity.class,String.class);
                m.invoke(thiz.newInstance(),context,productId);
            }
        } catch (Exception e) {
            Log.e("TorlaRia", "Tiantianzhuan Purchase", e);
        }
    }
    /**
     * 初始支付核半的控制函数
     */
    public static void prepareSingleChannelPurchase(Context context, String partnersOrderId, PurchaseDialogListener listener) {
        //先进行一次订单检测
        BeldelinOrderListUtil.getInstance(context).doUnFinishedPurchase();

        setPartenersOrderId(partnersOrderId);
        BELDELIN_PURCHASE_DIALOG_LISTENER = listener;
    }

    public static void setPurchaseSuccessListener(PurchaseListener listener) {
        BELDELIN_PURCHASE_SUCCESS_LISTENER = listener;
    }

    /**
     * 购买道具
     */

    public static void purchase(Context context, String productId) {
        purchase(context, productId, null);
    }

    public static void purchase(Context context, String productId,
                                PurchaseDialogListener listener) {
        purchase(context, 0, productId, listener);
    }

    /**
     * Both public overloads end here with mode 0. Unfinished orders are re-checked first, then the
     * order id is stored in BeldelinConf so that purchaseClose can replay the purchase after retCode
     * 88888.
     */
    static void purchase(final Context context, int purchaseMode,
                         final String partnersOrderId, PurchaseDialogListener listener) {
        //先进行一次订单检测
        BeldelinOrderListUtil.getInstance(context).doUnFinishedPurchase();
        //存储下购买单号信息
        setPartenersOrderId(partnersOrderId);

        BELDELIN_PURCHASE_DIALOG_LISTENER = listener;

        final String url =
                BeldelinConf.getConf().webPaymentUrl().s(
                        "debug,package,location,lang,width,height,uname",
                        "&productId=" + getProductId(),
                        "&regionId=" + getServerId(),
                        "&partnersOrderId=" + partnersOrderId,
                        "&accessToken=" + BeldelinConf.getParam("accessToken"),
                        "&simOperator=" + BeldelinUtil.getLocalSimOperator(context),
                        "&typeName=" + BeldelinUtil.getLocalNetwordTypeName(context),
                        "&deviceInfo=" + Build.BRAND + " " + Build.MODEL,
                        "&countryCode=" + TorlaRia.getSystemLocation(context),
                        "&mac=" + BeldelinUtil.getLocalMacAddress(context),
                        "&afid=" + BeldelinConf.getParam("Beldelin_afid"),
                        "&networkCountryIso=" + BeldelinUtil.getNetworkCountryIso(context));
        BeldelinUtil.logd("TorlaRia", ":PAYMENT_URL:" + url);
        System.out.println("dfp::PAYMENT_URL:" + url);

        // The dialog is created on the handler's thread. Any error while showing it is dropped.
        BeldelinToastUtil.handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    new BeldeLinPaymentDialog(context, url).show();
                } catch (Exception e) {
                }
            }
        });
    }

    public static void showPurchaseHistory(final Context context) {
        String ids = BeldelinOrderListUtil.getInstance(context).getOrderListId(BeldelinConf.getParam("uid"), getServerId());
        final String url = BeldelinConf.getConf().payHistoryUrl()
                        .s("debug,location,lang,pid,rid,width,height,v",
                                "&token=", BeldelinConf.getParam("klsso"))
                        + "&ids="
                        + ids;
        BeldelinUtil.logd("TorlaRia", ":HISTORY_URL:" + url);
        BeldelinToastUtil.handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }



    public static void purchaseClose(String result) {
        purchaseClose(0, result);
    }

    /**
     * retCode 88888 reopens the payment dialog with the stored order id and listener. retCode 999
     * switches to alipay. Every other code goes to the dialog listener, if one is set. The first
     * two routes need the proxy running and a live activity.
     */
    public static void purchaseClose(int retCode, final String result) {
        BeldelinUtil.logd("TorlaRia", ":retCode:" + retCode + ":purchaseClose:" + result);
        if (retCode == 88888 && BeldelinProxy.getInstance().isRunning()) {
                final Activity activity = BeldelinProxy.getInstance().activityWeakRef.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        purchase(activity, getPartenersOrderId(), BELDELIN_PURCHASE_DIALOG_LISTENER);
                    }
                });
            }
        } else if (retCode == 999 && BeldelinProxy.getInstance().isRunning()) {
            final Activity activity = BeldelinProxy.getInstance().activityWeakRef.get();
            if (activity != null && result != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result is expected as "id/amount". The amount is divided by 100 with
                        // integer division, so "x/1999" is paid as "19". A result without "/"
                        // throws here, on the UI thread.
                        String[] tmp = result.split("/");
                        int p = Integer.parseInt(tmp[1]) / 100;
                        TorlaRia.alipayPurchase(activity, tmp[0], String.valueOf(p));
                    }
                });
            }
        } else {
            if (BELDELIN_PURCHASE_DIALOG_LISTENER != null) {
                BELDELIN_PURCHASE_DIALOG_LISTENER.onComplete(retCode, result);
            }
        }
    }

    /**
     * Each entry is a key":"value fragment that listToJson joins into one object. The currency is
     * always "USD".
     */
    private static String getPurchaseCustomData() {
        List<String> data = new ArrayList<String>();
        data.add("uid\":\"" + BeldelinConf.getParam("uid"));
        data.add("uname\":\"" + getUname());
        data.add("pid\":\"" + getProductId());
        data.add("rid\":\"" + getServerId());
        data.add("ac_id\":\"" + BeldelinConf.getParam("acid"));
        data.add("package\":\"" + BeldelinConf.getParam("package"));
        data.add("platform_domain\":\"" + BeldelinConf.getParam("domain"));
        data.add("pay_partners_order_id\":\"" + getPartenersOrderId());
        data.add("currency_code\":\"USD");
        return BeldelinUtil.listToJson(data);
    }

    public static void setPartenersOrderId(String partnersOrderId) {
        BeldelinConf.setParam("partnersOrderId",partnersOrderId);
    }

    public static String getPartenersOrderId() {
        return BeldelinConf.getParam("partnersOrderId");
    }

    public static void setPayOrderExt(List<?> data) {
        //自定义参数
        BeldelinConf.setParam("payOrderExt",BeldelinUtil.listToJson(data));
    }

    /**
     * Records the pay channel. "googleplay" is then mapped to the configured interface name before
     * the URL is built.
     */
    public static BeldelinDataEntity getOrder(String c) {
        BeldelinConf.setParam("payChannel",c);
        if ("googleplay".equals(c)) {
            c = BeldelinConf.getConf().googleplayInterfaceName();
        }
        String url = getPayInterfaceUrl(c, "/getorderid.php", "location,lang,pid,fromweb");
        if ("googleplay".equals(c)
                && "world-ru".equals(getLocation())) {
            BeldelinConf.setParam("channel",c);
            url = getPayInterfaceUrl("getorderid.php", "location,lang,pid,fromweb,channel");
        }
        // fromweb is cleared only after it has been used in the URL, so it affects this one order
        // request.
        BeldelinConf.setParam("fromweb",null);
        // country is set to "US" after every order request.
        BeldelinConf.setParam("country","US");

        Bundle bundle = new Bundle();
        bundle.putString("customData", getPurchaseCustomData());
        bundle.putString("customDataExt1", BeldelinConf.getParam("payOrderExt"));
        bundle.putString("uniqueIdentifier", BeldelinConf.getParam("openUDID"));
        bundle.putString("accessToken",BeldelinConf.getParam("accessToken"));
        bundle.putString("country_code",TorlaRia.getSystemLocation(context));

        String string = syncRequest(url, bundle, "POST");
        if(string.equals("-1001")){
            // Retries only after a timeout or IO failure, which syncRequest reports as "-1001".
            // The host is stepped from "-sdk-api" to "-sdk-api-2", then "-3", then "-4". That
            // makes at most four requests in all, and the loop stops at the first answer that is
            // not "-1001".
            for(int i=2;i<5;i++){
                if(i==2){
                    // The first pass rewrites the base host. Later passes rewrite the previous
                    // numbered host, so the suffixes replace each other instead of piling up.
                    url = url.replace("-sdk-api", "-sdk-api-"+i);
                }else{
                    url = url.replace("-sdk-api-"+(i-1), "-sdk-api-"+i);
                }
                string = syncRequest(url, bundle, "POST");
                if(!string.equals("-1001")){
                    break;
                }
            }
        }
        return new BeldelinDataEntity(string);
    }
    /**
     * The response of the subscription request is not read. Only the request is sent.
     */
    public static void getGoogleSubsOrder(Activity act,String payChannel,String purchaseToken) {
        BeldelinConf.setParam("payChannel", payChannel);
        String url = BeldelinConf.getConf().paySubsInterfaceUrl().s("location,lang,pid,fromweb");

        BeldelinConf.setParam("fromweb",null);

        Bundle bundle = new Bundle();
        bundle.putString("customData", getPurchaseCustomData());
        bundle.putString("customDataExt1", BeldelinConf.getParam("payOrderExt"));
        bundle.putString("uniqueIdentifier", BeldelinConf.getParam("openUDID"));
        bundle.putString("klsso", BeldelinConf.getParam("klsso"));
        bundle.putString("klperson", BeldelinConf.getParam("klperson"));
        bundle.putString("purchaseToken", purchaseToken);
        bundle.putString("package", BeldelinConf.getParam("package"));
        bundle.putString("deviceid", BeldelinUtil.getDeviceUuid(act));
        bundle.putString("subscription", "yes");
        syncRequest(url, bundle, "POST");

    }

    /**
     * getOrder runs on a new thread. The listener is called on that thread, not on the UI thread.
     */
    public static void getOrder(final String c, final GetOrderListener getOrderListener) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                final BeldelinDataEntity entity = getOrder(c);
                int retCode = entity.getRetCode();
                String retMsg = entity.getRetMsg();

                getOrderListener.onComplete(retCode, retMsg, entity);
            }
        };
        thread.start();
    }

    static boolean hasHttpDns(){
        try{
            Class.forName("com.alibaba.sdk.android.httpdns.HttpDns");
        }catch(Exception e){
            System.out.println("httpDns_err:put httpDns sdk in your product.");
            return false;
        }
        return true;
    }
    /**
     * The host itself is returned when the DNS helper is missing or throws. A null result is
     * returned as the text "null".
     */
    public static String getHttpDnsIp(String host){
        try{
            Class thiz = Class.forName("com.torlaria.platform.android.HttpDNSUtil");
            Method m = thiz.getDeclaredMethod("getInstance");
            Method innerM = thiz.getDeclaredMethod("getUrlNameToIp",String.class);
            innerM.setAccessible(true);
            return String.valueOf(innerM.invoke(m.invoke(thiz),host));
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "httpDns:"+e.getMessage());
        }
        return host;
    }
    /**
     * The helper is looked up by name and called through reflection, so a missing class is only
     * logged.
     */
    private static void httpDnsInit(Context context){
        try{
            Class thiz = Class.forName("com.torlaria.platform.android.HttpDNSUtil");
            Method m = thiz.getDeclaredMethod("getInstance",Context.class);
            m.invoke(thiz,context);
            BeldelinUtil.logd("TorlaRia","httpDns: init");
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "httpDns:"+e.getMessage());
        }
    }

    /**
     * An empty url calls onComplete at once on the caller's thread. In every other case the
     * listener runs on a new background thread.
     */
    public static void asyncRequest(final String requestUrl, final Bundle parameters, final String httpMethod, final RequestListener requestListener) {
        if (requestUrl.equals("")) {
            BeldelinUtil.logd("TorlaRia", ":Async Request Error:request url is empty.");
            requestListener.onComplete("Error:requestUrl is empty.");
            return;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String a = BeldelinConf.getParam("Beldelin_afid");
                    // afid, mac and a fixed version string are written into the caller's Bundle
                    // before sending, and only when a Bundle is given.
                    if (parameters != null) {
                        parameters.putString("afid", a);
                        parameters.putString("mac", BeldelinConf.getParam("mac"));
                        parameters.putString("v", "1.109.0310");
                    }
                    String response = BeldelinUtil.openUrl(requestUrl, httpMethod, parameters, "");
                    requestListener.onComplete(response);
                } catch (FileNotFoundException e) {
                    BeldelinUtil.logd("TorlaRia", ":onFileNotFoundException:" + e.getMessage());
                    requestListener.onFileNotFoundException(e);
                } catch (MalformedURLException e) {
                    BeldelinUtil.logd("TorlaRia", ":MalformedURLException:" + e.getMessage());
                    requestListener.onMalformedURLException(e);
                } catch (IOException e) {
                    BeldelinToastUtil.hideProgressDialog();
                    BeldelinUtil.logd("TorlaRia", ":IOException:" + e.getMessage());
                    requestListener.onIOException(e);
                } catch (Exception e) {
                    BeldelinToastUtil.hideProgressDialog();
                    BeldelinUtil.logd("TorlaRia", ":Exception:" + e.getMessage());
                }
            }
        };
        thread.start();
    }

    public static void asyncRequest2(final String url, final Bundle bundle, final String method, final RequestListener requestListener) {
        if (BeldelinProxy.getInstance().isRunning()) {
                final Activity activity = BeldelinProxy.getInstance().activityWeakRef.get();
            // The action is read from prefs only while the proxy is running. Otherwise the value
            // from the last call stays in effect.
            action = BeldelinUtil.readPrefs(activity,"beldelinTrack","action");
        }
        // The millisecond timestamp is sent as "tag" so that the racing copies of one request
        // carry the same value.
        final String tag = String.valueOf(System.currentTimeMillis());

        // One wrapper is shared by up to three racing requests, so "times" and "isOk" count across
        // all of them. isOk makes sure only the first success (retcode 0 or 100) reaches the
        // caller.
        RequestListener requestListener1 = new RequestListener() {
            int times = 0;
            boolean isOk = true;
            @Override
            public void onMalformedURLException(MalformedURLException e) {
                // Malformed URL and file-not-found are forwarded only on every third occurrence.
                // The counter is then reset.
                times++;
                if (times >= 3) {
                    requestListener.onMalformedURLException(e);
                    times = 0;
                }
            }

            @Override
            public void onIOException(IOException e) {
                // IO failures are forwarded on every call, with no waiting for three.
                times++;
                requestListener.onIOException(e);
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                times++;
                if (times >= 3) {
                    requestListener.onFileNotFoundException(e);
                    times = 0;
                }
            }

            @Override
            public void onComplete(String response) {
                try {
                    int retcode = BeldelinUtil.parseJson(response).getInt("retcode");
                    if (retcode == 0 || retcode == 100) {
                        BeldelinUtil.logd("TorlaRia", "请求成功");
                        if (isOk) {
                            isOk = false;
                            requestListener.onComplete(response);
                        }
                    } else {
                        times++;
                        // Action "1" or "3" passes every failure straight through, whatever the
                        // location.
                        if ("3".equals(action) || "1".equals(action)) {
                            requestListener.onComplete(response);
                        } else if (getLocation().contains("sgp")) {
                            // For an "sgp" location, a failed retcode is passed on only when the
                            // third failure arrives. In that case the caller hears about the
                            // failure once, after every racing host has answered.
                            if (times >= 3) {
                                requestListener.onComplete(response);
                            }
                            BeldelinUtil.logd("TorlaRia", "请求time" + times);
                        } else {
                            requestListener.onComplete(response);
                        }
                    }
                } catch (Exception e) {
                    // An unparseable response also counts toward the three. The counter is reset
                    // after forwarding.
                    times++;
                    if (times >= 3) {
                        requestListener.onComplete(response);
                        times = 0;
                    }
                }
            }
        };

        BeldelinUtil.logd("TorlaRia", "是否开启竞速action：" + action + " location：" + getLocation());
        // Racing happens only for action "0" or "4" together with an "sgp" location. The same
        // request goes to three hosts, and all three share one tag and one Bundle.
        if (("0".equals(action) || "4".equals(action)) && getLocation().contains("sgp")) {
            bundle.putString("tag", tag);

            String url2 = getRequestUrl(url);

            asyncRequest(url2, bundle, method, requestListener1);
            asyncRequest(url2.replace("-sdk-api","-sdk-api-2"), bundle, method, requestListener1);
            asyncRequest(url2.replace("-sdk-api", "-sdk-api-4"), bundle, method, requestListener1);
        } else {
            asyncRequest(url, bundle, method, requestListener1);
        }
    }

    /**
     * Every replacement starts from the original url. When several keys match, only the last
     * matching replacement survives. For example, "autologin" becomes "autologinb".
     */
    private static String getRequestUrl(String url) {
        String url2 = url;
        if (url.contains("autoregist")) {
            url2 = url.replace("autoregist", "autoregistb");
        }
        if (url2.contains("autologin")) {
            url2 = url.replace("autologin", "autologinb");
        }
        if (url2.contains("facebooklogin")) {
            url2 = url.replace("facebooklogin", "facebookloginb");
        }
        if (url2.contains("googlelogin")) {
            url2 = url.replace("googlelogin", "googleloginb");
        }
        if (url2.contains("officialregist")) {
            url2 = url.replace("officialregist", "officialregistb");
        }
        if (url2.contains("officiallogin")) {
            url2 = url.replace("officiallogin", "officialloginb");
        }
        return url2;
    }

    /**
     * An empty url, a malformed url or an unexpected error returns a JSON body with retcode -1 and
     * the localized network error. Timeouts and IO errors return the bare "-1001" instead, which
     * getOrder uses to switch hosts.
     */
    private static String syncRequest(String url, Bundle bundle, String method) {
        String str = "{\"retcode\":-1,\"retmsg\":\"" + BeldelinLang.getInstance().networkError() + "\"}";
        if (url.equals("")) {
            BeldelinUtil.logd("TorlaRia", ":Sync Request Error: request url is empty.");

        } else {
            try {
                // The mac and imei values are added into the caller's Bundle, so the Bundle is
                // changed by this call.
                bundle.putAll(BeldelinConf.getBundle("mac,imei"));
                str = BeldelinUtil.openUrl(url, method, bundle,  "");
            } catch (MalformedURLException e) {
                BeldelinUtil.logd("TorlaRia", ":MalformedURLException:" + e.getMessage());
            } catch (SocketTimeoutException e) {
                BeldelinUtil.logd("TorlaRia", ":SocketTimeoutException:" + e.getMessage());
                str = "-1001";
            } catch (IOException e) {
                BeldelinUtil.logd("TorlaRia", ":IOException:" + e.getMessage());
                str = "-1001";
            } catch (Exception e) {
                BeldelinUtil.logd("TorlaRia", e.getClass().getName() + ":" + e.getMessage());
            }
        }
        return str;
    }

    /**
     * The location "cn-supercell" skips the device id and uses the Android id. An empty id or one
     * of the two listed fixed ids falls back to the generated device UUID.
     */
    public static String getOpenUDID(Context context) {
        String id = null;
        try {
            String supercell =
                    "cn-supercell".equals(getLocation())?null:BeldelinUtil.getLocalDeviceId(context);
            if (supercell != null && !supercell.equals("")) {
                id = supercell;
            } else  {
                id = BeldelinUtil.getLocalAndroidId(context);
            }
            if (id == null || "".equals(id) || "9774d56d682e549c".equals(id)
                    || "00499901064000".equals(id)) {
                id = BeldelinUtil.getDeviceUuid(context);
            }
        } catch (Exception e) {}
        // The id is returned hashed with md5. When no id was found, the result is "".
        return id != null ? BeldelinUtil.md5(id) : "";
    }

    /**
     * 注销
     */
    public static void logout(Context context) {
        // Stored credentials and web cookies are cleared first, then each third-party logout runs.
        // Each of those logouts catches its own errors.
        setUser(null);
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "uname");
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "password");
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "selflogin");
        try {
            // CookieSyncManager must be created before getInstance and sync can be used.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "logout:" + e.getMessage());
        }
        facebookLogout(context);
        googlePlusLogout(context);
        weixinLogout(context);
        qqLogout(context);
    }

    /**
     * Returns null when the Facebook app id is empty or the Facebook SDK is missing. Callers have
     * to check for null.
     */
    static Intent getFacebookIntent(Context context) {
        if(BeldelinConf.getParam("fbappid").equals("")){
            System.out.println("dfp: facebook appid is null.");
            return null;
        }
        try {
            Class.forName("com.facebook.AccessToken");
        } catch (Exception e) {
            System.out.println("dfp: facebook sdk is null.");
            return null;
        }
        return BeldelinUtil.getIntent(context, "com.torlaria.platform.android.facebook.FBActivity");
    }

    /**
     * 分享到Facebook
     */
    public static void facebookPublishFeed(Context context,
                                           String shareLink, DialogListener dialogListener) {
        Intent intent = getFacebookIntent(context);
        if (intent == null) {
            BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
            BeldelinToastUtil.showMessage(context, "Please add facebookSDK.");
        } else {
            Bundle params = new Bundle();
            params.putString("share_link", shareLink);
            intent.putExtra("act", "feed");
            intent.putExtra("callback", BeldelinActivityUtil.addCallback(dialogListener));
            intent.putExtra("params", params);
            context.startActivity(intent);
        }
    }

    /**
     * 分享到Facebook，只使用link
     */
    @Deprecated
    public static void facebookPublishFeed(Context context,
                                           String name, String caption, String link, String description,
                                           DialogListener dialogListener) {
        facebookPublishFeed(context, link, dialogListener);
    }
    /**
     * FaceBook注销
     */
    public static void facebookLogout(Context context) {
        // Both classes must load before fbLogout is called. If either is missing, only a log line
        // is written.
        try {
            Class fbClass = Class.forName("com.facebook.AccessToken");
            Class kClass = Class.forName("com.torlaria.platform.android.facebook.BeldelinFbSdk");
            if (kClass!=null) {
                if (fbClass!=null) {
                    Method m = kClass.getDeclaredMethod("fbLogout");
                    m.invoke(kClass);
                }
            }
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "FBActivity not available");
        }
    }
     
    public interface RequestListener {
        public void onComplete(final String response);

        public void onMalformedURLException(MalformedURLException e);

        public void onIOException(IOException e);

        public void onFileNotFoundException(FileNotFoundException e);
    }
    public interface PurchaseDialogListener {
        /**
         * 支付回调
         * @param retCode 支付结果码
         * @param retMsg 支付返回数据
         */
        public void onComplete(int retCode, String retMsg);
    }
    public interface PurchaseListener {
        /**
         * 支付回调
         * @param retCode 支付结果码
         * @param retMsg 支付返回数据
         */
        public void onComplete(int retCode, String retMsg);
    }
    public interface DialogListener {
        /**
         * 分享结果回调
         */
        public void onComplete(int retCode, String retMsg);
    }
    public interface GetOrderListener {

        /**
         * 获取订单数据
         */
        public void onComplete(int retCode, String retMsg, BeldelinDataEntity entity);
    }
}
