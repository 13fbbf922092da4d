package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import com.torlaria.platform.android.common.RsaUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;

/**
 * @description : 主入口
 */
public class TorlaRia {
    // 版本号
    static final String _VERSION = "1.109.0310";
    /**
     * Bound to the main looper so the bind, real-name, phone and email dialogs are always shown on
     * the UI thread, whichever thread posts the message. Message codes are 1 = bind, 2 = real
     * name, 3 = phone, 4 = email; any other code is ignored.
     */
    static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) { // 显示绑定、实名等对话框
            switch (msg.what) {
            case 1:
                showBeldelinBindDialog();
                break;
            case 2:
                showRealNameDialog();
                break;
            case 3:
                showBindPhoneDialog();
                break;
            case 4:
                showBindEmailDialog();
                break;
            }
        }
    };
    /**
     * Starts true and is set true again in init; getUserId returns an empty string whenever this
     * is false.
     */
    public static boolean IS_LOGIN = true;

    private static final String TAG = "TorlaRia";
    // 应用的meta数据
    static Bundle metaData = new Bundle();
    // 保存用户信息

    static BeldelinEntity BELDELIN_USER_ENTITY = new BeldelinEntity();

    // 购买回调接口
    static PurchaseDialogListener BELDELIN_PURCHASE_DIALOG_LISTENER = null;
    static PurchaseListener BELDELIN_PURCHASE_SUCCESS_LISTENER = null;

    static BeldelinOrderListUtil orderListUtil = null;

    private static ExecutorService cachedThreadPool;
    private static LoginListener loginListener;
    static boolean LOGIN_DIALOG_SHOWING = false;
    private static boolean UPDATE_LAST_SERVER = true;
    private static boolean SEND_ROLE_INFO = false;
    private static String action = "";
    private static Activity context;
    private static Bitmap USER_CODE_BMP = null;
    public static boolean UNBIND_MOBILE = false;
    public static boolean UNBIND_EMAIL = false;
    /**
     * Sets both the phone and email unbind switches at once; use the two methods below to set them
     * separately.
     */
    public static void setUnbindSwitch(boolean isUnbindSwitch){
    	UNBIND_MOBILE = isUnbindSwitch;
    	UNBIND_EMAIL = isUnbindSwitch;
    }
    public static void mobileUnbindSwitch(boolean isUnbindSwitch){
    	UNBIND_MOBILE = isUnbindSwitch;
    }
    public static void emailUnbindSwitch(boolean isUnbindSwitch){
    	UNBIND_EMAIL = isUnbindSwitch;
    }
    public static boolean getMobileBindState(){
    	// A bind value of 9 means the phone is bound; any other value counts as unbound.
    	if(getUserEntity().getIsBindMobile() == 9){
    		return true;
    	}
    	return false;
    }
    public static boolean getEmailBindState(){
    	// Same rule as the phone: only the value 9 counts as bound.
    	if(getUserEntity().getIsBindEmail() == 9){
    		return true;
    	}
    	return false;
    }
    public static void setLocation(String location) {
    	String beldelinLocCode= BeldelinLocationsMap.getInstance().getBeldelinLocationCode(location);
    	BeldelinConf.setParam("location", beldelinLocCode);
    }
    
    public static String getLocation() {
    	String beldelinLocCode= BeldelinConf.getParam("location");
    	return beldelinLocCode;
    }
    public static void setLang(String lang) {
    	
    	// The mapped code is stored under both "lang" and "language"; getLang reads "language".
    	// BeldelinLang.getInstance is called only after both are stored.
    	String beldelinLangCode = BeldelinLangsMap.getInstance().getBeldelinLangCode(lang);
    	BeldelinConf.setParam("lang", beldelinLangCode);
    	BeldelinConf.setParam("language", beldelinLangCode);
    	BeldelinLang.getInstance();
    }
    
    public static String getLang() {
    	String beldelinLangCode = BeldelinConf.getParam("language");
    	return beldelinLangCode;
    }

    public static String getBindState() {
        return BeldelinConf.getParam("isbind");
    }
    public static String getSystemLang(Context context) {
    	Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String languageCode;
        // 语言代码
        if ("zh".equals(language)) {
            if ("CN".equals(country) || "SG".endsWith(country)) {
                languageCode = "zh-cn";
            } else {
                languageCode = "zh-tw"; // 默认为繁体
            }
        } else {
            languageCode = language;
        }
        // These checks run after the zh branch and replace the legacy codes that Locale reports
        // ("in", "iw", "ji") with the current ones ("id", "he", "yi").
        if ("in".equals(language)) {
        	languageCode = "id";
        }
        if ("iw".equals(language)) {
        	languageCode = "he";
        }
        if ("ji".equals(language)) {
        	languageCode = "yi";
        }
        return languageCode;
    }

    /**
     * Always returns true. An empty uid leaves IS_LOGIN as it is, and a uid that matches the
     * stored one only ever sets it to true, never false.
     */
    public static boolean checkUid(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return true;
        }
        if (uid.equals(BeldelinConf.getParam("uid"))) {
            IS_LOGIN = true;
        }
        return true;
    }

    public static interface PurchaseListener {
        public void onComplete(int retCode, String retMsg);
    }

    public static interface PurchaseDialogListener {
        public void onComplete(int retCode, String retMsg);
    }

    public static interface DialogListener {
        public void onComplete(int retCode, String retMsg);
    }

    public static interface LoginListener {
        public void onComplete(int retCode, String retMsg, BeldelinEntity userInfo);
    }
    public static interface GetServerListListener {
        public void onComplete(int retCode, String retMsg, ArrayList<BeldelinServerListEntity> serverList,
        		String data);
    }
    public static interface RequestListener {
        /**
         * Called when a request completes with the given response.
         */
        public void onComplete(String response);
        /**
         * Called when a request has a network or request error.
         */

        public void onIOException(IOException e);

        public void onFileNotFoundException(FileNotFoundException e);

        public void onMalformedURLException(MalformedURLException e);

    }

    /**
     * The request runs on a new thread, so the listener is called off the UI thread. On retcode 0,
     * retmsg is replaced by the "data" object as a JSON string. Any exception, including a bad
     * response, is reported as -1.
     */
    public static void getCountyInfoByIP(final DialogListener listener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    String url = BeldelinConf.getConf().trackReport().s() 
                                    + "?act=info.ipsearch";
                    String resp = BeldelinUtil.openUrl(url, "POST",
                            new Bundle(), "");
                    JSONObject obj = new JSONObject(resp);
                    BeldelinUtil.logd(TAG, "ip response:"+resp);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    if (retcode == 0) { // 成功
                        retmsg = obj.getJSONObject("data")
                                .toString();
                    }
                    listener.onComplete(retcode, retmsg);
                } catch (Exception e) {
                    listener.onComplete(-1, "get info err." + e.getMessage());
                }
            }
        }).start();
    }

    /**
     * Prefers the network country, upper-cased in a fixed locale, for example "us" becomes "US".
     * When that is empty it falls back to the locale's country, which may itself be empty.
     */
    public static String getSystemLocation(Context context) {
        String countryCode = BeldelinUtil.getNetworkCountryIso(context);
        // 国家代码
        if (TextUtils.isEmpty(countryCode)) {
        	countryCode = context.getResources().getConfiguration().locale.getCountry();
        }else {
            countryCode = countryCode.toUpperCase(Locale.ENGLISH);
		}
        return countryCode;
    }
    public static void setCompany(String cp){
        BeldelinConf.setParam("company", cp);
    }
    public static String getDomain(){
    	return BeldelinConf.getParam("domain");
    }
    public static String getProductId(){
    	return BeldelinConf.getParam("pid");
    }
    public static void setProductId(String pid){
        BeldelinConf.setParam("pid", pid);
    }
    public static String getServerId(){
    	return BeldelinConf.getParam("rid");
    }
    public static String getProductAreaInfo(){
    	return BeldelinConf.getParam("product_area_info");
    }
    private static Bundle productAreas = new Bundle();
    public static void printProductAreas(){
    	System.out.println("productArea size:" + productAreas.size());
    	for(String key : productAreas.keySet()){
    		System.out.println("key:" + key +" nodeName:"+ productAreas.getString(key));
    	}
    }
    /**
     * Only areas whose "nodecode" is non-empty are kept, mapped from area name to node code. If a
     * value is not a JSON object, the loop stops there but keeps the areas added before it.
     */
    public static void initProductAreasInfo(){
    	try{
    		String productAreaInfo = getProductAreaInfo();
			JSONObject jsonObj = new JSONObject(productAreaInfo);
			Iterator<String> keys = jsonObj.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				BeldelinUtil.logd(TAG, "beldelin node:" + key);
				String nodeCode = "";
				if(jsonObj.getJSONObject(key).has("nodecode")){
					nodeCode = jsonObj.getJSONObject(key).getString("nodecode");
				}
				if (!TextUtils.isEmpty(nodeCode)) {
					productAreas.putString(key, nodeCode);
				}
			}
        BeldelinUtil.logd(TAG, "beldelin defalt areaName:" + BeldelinConf.getParam("areaName"));
		}catch(Exception e){
            BeldelinUtil.logd(TAG, e.getMessage());
		}
    }
    /**
     * Returns false until initProductAreasInfo has added this area name. On true, the area's node
     * code is applied through setProductNode.
     */
    public static boolean setProductArea(String areaName){
    	if(productAreas.containsKey(areaName)){
    		setProductNode(productAreas.getString(areaName),areaName);
    		return true;
    	}
		return false;
    }
    
    public static String getProductArea(){
    	return BeldelinConf.getParam("areaName");
    }
    /**
     * Returns false only when parsing fails. A node code that is missing from the location info
     * still returns true and changes nothing. The three params are written only as a set.
     */
    public static boolean setProductNode(String nodecode,String areaName){
		try {
            // Reads the key "lacotionInfo" exactly as spelled here; the name must match the key
            // the location info is stored under.
            JSONObject jsonObject = new JSONObject(BeldelinConf.getParam("lacotionInfo"));
			if (jsonObject.has(nodecode)) {
                BeldelinConf.setParam("httpHead", jsonObject.getString(nodecode));
                BeldelinConf.setParam("location",nodecode);
                BeldelinConf.setParam("areaName",areaName);
			}
		} catch (Exception e) {
            BeldelinUtil.logd("Beldelin_setProductNode", e.getMessage());
			return false;
		}
		return true;
    }
    private static boolean needSetProductArea = true;
    public static boolean setLoginType(String logintype){
    	// Only "0", "1" and "2" are accepted; anything else, including null, returns false and
    	// keeps the current value.
    	if(Arrays.asList(new String[]{"1", "0", "2"}).contains(logintype)){
    		BeldelinConf.setParam("login_interface", logintype);
    		return true;
    	}
		return false;
    }
    /**
     * A null user is replaced with an empty entity. Only uname and autoName are copied into the
     * config; the entity itself becomes the global user.
     */
    public static void setUser(BeldelinEntity user) {
        if (user == null) {
            user = new BeldelinEntity();
        }
        BeldelinConf.setParam("uname", user.getUname());
        BeldelinConf.setParam("autoName", user.getAutoName());
        BELDELIN_USER_ENTITY = user;
    }
    
    public static void setLogId(String logid) {
    	BeldelinConf.setParam("Beldelin_afid", logid);
    }
    
    public static String getAutoName(){
    	return BeldelinConf.getParam("autoName");
    }
    
    public static void setGamecode(String text){
    	if(TextUtils.isEmpty(text)){
    		BeldelinConf.setParam("gamecode","");
    	}else{
    		BeldelinConf.setParam("gamecode",text);
    	}
    }
    public static void setGoogelLoginText(String text){
        if(TextUtils.isEmpty(text)){
            BeldelinConf.setParam("googleText","Sign in with Google");
        }else{
            BeldelinConf.setParam("googleText",text);
        }
    }
    public static String getUserId() {
        return IS_LOGIN ? BeldelinConf.getParam("uid") : "";
    }
    
    public static String getUname() {
        return BeldelinConf.getParam("uname");
    }
    public static BeldelinEntity getUserEntity() {
        return BELDELIN_USER_ENTITY;
    }
    /**
     * Returns 0 when the value is missing or not all digits. A digit string beyond the int range
     * makes Integer.valueOf throw.
     */
    public static int  getIndulgeTime(){
    	String time = BeldelinConf.getParam("indulgeTime");
    	if(TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)){
    		return 0;
    	}else{
    		return Integer.valueOf(time);
    	}
    }
    public static boolean isDebug(){
    	return Boolean.parseBoolean(BeldelinConf.getParam("debug"));
    }
    public static String getPayInterfaceUrl(String ... params){
    	return  BeldelinConf.getConf().payInterfaceUrl().s(params);
    }

    // 获取应用信息meta
    static void initMetaData(Context context) {
        // Runs only while metaData is empty, so once the manifest values are loaded later calls do
        // nothing. If the manifest has no meta-data, each call tries again.
        if (metaData.isEmpty()) {
            try {
                ApplicationInfo applicationInfo = context
                        .getPackageManager().getApplicationInfo(
                                context.getPackageName(),
                                PackageManager.GET_META_DATA);
                if (applicationInfo != null && applicationInfo.metaData != null && !applicationInfo.metaData.isEmpty()){
                	metaData.putAll(applicationInfo.metaData);
                }
            } catch (Exception e) {
                Log.i("TorlaRia", "initMetaData Exception:" + e.getMessage());
            }
        }
    }

    public static String getAccessToken() {
        return BeldelinConf.getParam("accessToken");
    }

    /**
     * Fetches the phone rules on a background thread with a 5000 ms timeout. The "t" param carries
     * the current time, so every request URL is different.
     */
    private static void initPhoneRules(final Context activity) {
        BeldelinUtil.logd("beldelin_phone_resp:", "begin");
        new Thread() {
            @Override
            public void run() {
                try {
                    String url = BeldelinConf.getConf().getPhoneRules().s();
                    System.out.println("phone rules" + url);
                    BeldelinUtil.logd("beldelin_phone_resp:", url);
                    Bundle params = new Bundle();
                    params.putInt("Timeout", 5000);
                    params.putString("t",System.currentTimeMillis() + "");
                    String resp = BeldelinUtil.openUrl(url, "GET", params, "");
                    BeldelinUtil.logd("beldelin_phone_resp:", resp);
                    JSONObject obj = BeldelinUtil.parseJson(resp);
                    JSONObject data = obj.getJSONObject("default");
                    String item = null;
                    Iterator<String> keys = data.keys();
                    StringBuffer keyBuffer = new StringBuffer();

                    while (keys.hasNext()) {
                        item = keys.next();
                        String value = data.optString(item);
                        // The keys are joined with a trailing "#", for example "us#cn#", and saved
                        // under "beldelin_phone_country".
                        keyBuffer.append(item + "#");
                        BeldelinUtil.savePrefs(activity,
                                "beldelin_phone_rules", item, value);
                    }
                    BeldelinUtil.savePrefs(activity, "beldelin_phone_country",
                            "keys", keyBuffer.toString());
                    // "isSave" is written last, so it is present only after every rule and the key
                    // list have been saved. A failure partway through leaves partial rules without
                    // the flag.
                    BeldelinUtil.savePrefs(activity, "beldelin_phone_rules",
                            "isSave", "true");
                } catch (Exception e) {
                    Log.d("beldelin_phone:", "getLocationConf Exception: "
                            + e.getMessage());
                }
            }
        }.start();
    }

    public static void init(final Context context) {
        initMetaData(context);
        // The returned bundle is thrown away; the call is made only so that BeldelinConf is loaded
        // before any params are set.
        BeldelinConf.getBundle("").clear();//激活KunlunConf
        BeldelinConf.getConf();
        BeldelinConf.setParam("pid",metaData.get("Beldelin.productId"));
        BeldelinConf.setParam("Beldelin.company.url",metaData.get("Beldelin.company.url"));
        BeldelinConf.setParam("package",context.getPackageName());
        BeldelinConf.setParam("debug",metaData.getBoolean("Beldelin.debugMode"));
        BeldelinConf.setParam("location",getLocation());
        BeldelinConf.setParam("pid",metaData.get("Beldelin.productId"));
        BeldelinConf.setParam("package",context.getPackageName());
        BeldelinConf.setParam("width",context.getResources().getDisplayMetrics().widthPixels);
        BeldelinConf.setParam("height",context.getResources().getDisplayMetrics().heightPixels );
        BeldelinConf.setParam("density",context.getResources().getDisplayMetrics().density );
        BeldelinConf.setParam("mac",BeldelinUtil.getLocalMacAddress(context));
        BeldelinConf.setParam("imei",BeldelinUtil.getLocalDeviceId(context) );
        BeldelinConf.setParam("openUDID",getOpenUDID(context) );
        BeldelinConf.setParam("fbappid",metaData.get("com.facebook.sdk.ApplicationId") );
        BeldelinConf.setParam("country_code", getSystemLocation(context));
        BeldelinConf.setParam("wifi", BeldelinUtil.isWifiConnect(context) ? "1":"0");
        BeldelinConf.setParam("device_type", "android");
        // The device data is encrypted once here and stored as "data"; initServer encrypts it
        // again for each request.
        BeldelinConf.setParam("data",RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey)
                , getDeviceData(context)));
        // Overwrites the location set earlier with getLocation and sets httpHead to match. These
        // defaults are in place before initLocation runs below.
        BeldelinConf.setParam("location", "us");
        BeldelinConf.setParam("httpHead", "pt-us");
        BeldelinConf.setParam("unionid", "");
        BeldelinConf.setParam("subunionid", "");
        BeldelinConf.setParam("ip", "");
        BeldelinConf.setParam("loginStyle", metaData.get("Beldelin.loginStyle"));
        BeldelinConf.setParam("showRegist",metaData.get("Beldelin.showRigestBtn"));
        BeldelinConf.setParam("autoName", BeldelinUtil.readPrefs(context,
                "beldelin_swift_account", "uname"));
        BeldelinConf.setParam("httpDNS_urls",metaData.get("HttpDns.Urls"));

        // Runs after all the params above are set, so it sees the default location and httpHead.
        BeldelinConf.initLocation();
        orderListUtil=BeldelinOrderListUtil.getInstance(context);
        SEND_ROLE_INFO = metaData.getBoolean("Beldelin.sendRoleInfo");
        // Logging follows the same manifest debug flag that is stored as "debug".
        BeldelinUtil.ENABLE_LOG = metaData.getBoolean("Beldelin.debugMode");
        LOGIN_DIALOG_SHOWING = false;
        System.out.println("Beldelin swift sdk version:" + _VERSION);
        BeldelinTrackingUtills.getInstance(context);
        BeldelinTrackingUtills.init(context);
        initPhoneRules(context);
        IS_LOGIN = true;
        if(metaData.containsKey("Beldelin.needSetProductArea")){
        	needSetProductArea = metaData.getBoolean("Beldelin.needSetProductArea");
        }
        // Delayed by 500 ms on BeldelinToastUtil's handler so that the config checks and the token
        // refresh run after init has returned.
        BeldelinToastUtil.handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                checkConfig(context);
                String fcmToken = BeldelinNoticeUtil.refreshToken(context);
                BeldelinUtil.logd(TAG, "Fcm token:"+fcmToken);
            }
        }, 500);

    }

    private static void checkConfig(final Context context) {
        // Setting Beldelin.notShowConfigNotice in the manifest turns off every check below,
        // including the debug notice.
        if (TorlaRia.metaData.getBoolean("Beldelin.notShowConfigNotice")) {
            return;
        }
        if (TorlaRia.isDebug()) {
            BeldelinToastUtil.showMessage(context, "您正在使用DEBUG模式");
        }

        Intent intent = new Intent(context, BeldelinActivity.class);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Warns only when the query returns an empty list; a null result shows nothing.
        if (list != null && list.size() <= 0) {
            BeldelinToastUtil
                    .showMessage(
                            context,
                            "请在AndroidManifest.xml中添加配置\n"
                                    + "<activity android:name=\"com.beldelin.platform.android.BeldelinActivity\"\n"
                                    + "android:configChanges=\"orientation|screenSize|locale|layoutDirection\"\n"
                                    + "android:theme=\"@style/android:Theme.Translucent.NoTitleBar.Fullscreen\"/>");
        }

        // The Google meta-data checks apply only when hasGooglePlus is true; each missing key
        // shows its own notice.
        if (hasGooglePlus(context)) {

            if (!TorlaRia.metaData.containsKey("com.google.android.gms.games.SERVER_CLIENTID")) {
                BeldelinToastUtil.showMessage(
                        context,
                        "请在AndroidManifest.xml中添加配置\n"
                                + "<meta-data android:name=\"com.google.android.gms.games.SERVER_CLIENTID\"\n"
                                + " android:value=\"@string/server_clientid\"/>\n"
                                + "用于GoogleSdk的登录");
            }
            if (!TorlaRia.metaData.containsKey("GoogleSdk.loginType")) {
                BeldelinToastUtil.showMessage(
                        context,
                        "请在AndroidManifest.xml中添加配置\n"
                                + "<meta-data android:name=\"GoogleSdk.loginType\" android:value=\"new|old|two\"/>\n"
                                + "用于设置GoogleSdk的登录方式");
            }
        }
    }

    public static void initServer(String serverid, Context context) {
        BeldelinConf.setParam("rid", serverid);
        // Set to true just before the test, so the request is always sent when serverid is not
        // empty. An empty serverid is still stored as "rid" but sends nothing.
        UPDATE_LAST_SERVER = true;
        if (UPDATE_LAST_SERVER) {
            if (!TextUtils.isEmpty(serverid)) {
                Bundle params = BeldelinConf.getBundle("location,"
						+ "lang," + "pid," + "rid," + "uid," + "uname,"
						+ "package");
                params.putString("act", "User.login");
                // The timestamp is in seconds, for example 1700000000123 ms becomes "1700000000".
                params.putString("timestamp", (String.valueOf(System.currentTimeMillis() / 1000L)));
                params.putString("device_type", "android");
                params.putString("subunionid", "");
                params.putString("ip", "");
                params.putString("unionid", "");
                params.putString("wifi", BeldelinUtil.isWifiConnect(context) ? "1":"0");
                params.putString("data",RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey)
                        , getDeviceData(context)));
                params.putString("auto_name", BeldelinConf.getParam("autoName"));
                params.putString("accesstoken", getAccessToken());
                // The manifest flag Beldelin.needSetProductArea can turn this off, and then
                // country_code and area are left out of the request.
                if(needSetProductArea){
                params.putString("country_code", getSystemLocation(context));
                params.putString("area", BeldelinConf.getParam("areaName"));
                }
                // The response is only logged; the caller gets no result from this call.
                TorlaRia.asyncRequest(BeldelinConf.getConf().mobileCenterUrl().s(), params, "GET", new RequestListener() {
                    @Override
                    public void onComplete(String response) {
                        BeldelinUtil.logd(TAG, ":initServer:onComplete:"
                                + response);
                    }

                    @Override
                    public void onIOException(IOException e) {
                        BeldelinUtil.logd(TAG, ":initServer:" + e.getMessage());
                    }

                    @Override
                    public void onFileNotFoundException(
                            FileNotFoundException e) {
                        BeldelinUtil.logd(TAG, ":initServer:" + e.getMessage());
                    }

                    @Override
                    public void onMalformedURLException(
                            MalformedURLException e) {
                        BeldelinUtil.logd(TAG, ":initServer:" + e.getMessage());
                    }
                });
            }
        }
    }


    public static void getServerList(Context context, final GetServerListListener getServerListListener,
										final boolean isParseJson) {
		// Clears no state of its own; the listener is the only way the result comes back.
		UPDATE_LAST_SERVER = true;
        Bundle params = BeldelinConf.getBundle(
				"location,lang,pid,uid,package");
		params.putString("act", "User.getServersLista");
		params.putString("send_info",""+SEND_ROLE_INFO);
        params.putString("accesstoken", getAccessToken());
        params.putString("version_name", BeldelinUtil.getApplicationVersion(context));
        params.putString("version_code", BeldelinUtil.getApplicationVersionCode(context)+"");
        if(needSetProductArea){
        params.putString("country_code", getSystemLocation(context));
        params.putString("area", BeldelinConf.getParam("areaName"));
        }
        TorlaRia.asyncRequest(BeldelinConf.getConf().mobileCenterUrl().s(), params, "GET", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinUtil.logd(TAG, response);
				// These default to 0 and "success". If parsing fails partway through, the listener
				// still gets whatever values were read before the exception.
				int retcode = 0;
				String retmsg = "success";
				String data = "";
				BeldelinServerListEntity serverListEntity = new BeldelinServerListEntity();
				ArrayList<BeldelinServerListEntity> serverList = new ArrayList<BeldelinServerListEntity>();
				try {
					JSONObject obj = BeldelinUtil.parseJson(response);
					retcode = obj.getInt("retcode");
					retmsg = obj.getString("retmsg");
					if (retcode == 0) {
						data = obj.optString("data");
						// The "data" field arrives zlib-compressed; the unpacked text is passed to
						// the listener even when isParseJson is false.
						data = BeldelinUtil.unZlib(data);
						// The server list stays empty unless parsing is requested and unpacking
						// returned text.
						if (data != null && isParseJson) {
							serverList = serverListEntity.parse(data);
						}
					}
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, ":getServerList error:"
							+ e.getMessage());
				}
                getServerListListener.onComplete(retcode, retmsg,
                        serverList, data);
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(TAG, ":getServerList:" + e.getMessage());
				// Network errors are reported as -2 (IO), -3 (file not found) and -4 (bad URL),
				// always with a null list and empty data.
				getServerListListener.onComplete(-2, "Connect network failure. Please try again.", null, "");
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd(TAG, ":getServerList:" + e.getMessage());
				getServerListListener.onComplete(-3, "Connect network failure. Please try again.", null, "");
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd(TAG, ":getServerList:" + e.getMessage());
				getServerListListener.onComplete(-4, "Connect network failure. Please try again.", null, "");
			}
		});

	}


    /**
     * Replaces the global user entity with one built from these arguments before making the same
     * request as the three-argument overload.
     */
    public static void getServerList(final Context context, final GetServerListListener getServerListListener,
										final boolean isParseJson, String userId,
                                    String username, String accessToken){
    	BeldelinEntity user = new BeldelinEntity();
    	user.setUserId(userId);
    	user.setUname(username);
    	user.setAccessToken(accessToken);
    	TorlaRia.setUser(user);
    	TorlaRia.getServerList(context, getServerListListener, isParseJson);
    }

}
