/*
 * Static front end of the SDK. init and getProductInfo fill BeldelinConf from manifest metadata,
 * device data and a cached or downloaded init JSON, and later requests read their parameters back
 * from there. Account calls post bundles on worker threads through asyncRequest or the racing
 * asyncRequest2, copy the returned flags and tokens into BeldelinConf and the shared user entity,
 * and answer through the listener interfaces declared here. Login entry points store the Activity
 * and listener in static fields; checkBindState then walks the bind prompts through the
 * main-looper handler before reporting success. Payment and social channels are reached by
 * reflection, and purchase results go through purchaseClose.
 */
package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.LinearLayout;
import com.beldelin.sdk.R;
import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.android.common.RsaUtil;
import com.torlaria.platform.android.common.download.BeldelinDownloadManager;
import com.torlaria.platform.widget.BeldelinDialog;
import com.torlaria.platform.widget.usercenter.UserCenterUtil;
import com.torlaria.platform.widget.view.BeldelinBindDialog4new;
import com.torlaria.platform.widget.view.BeldelinBindDialog;
import com.torlaria.platform.widget.view.BeldelinLoginDialog4new;
import com.torlaria.platform.widget.view.BeldelinLoginDialog;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;


/**
 * @description : 主入口
 */
public class TorlaRia {
    // 版本号
    static final String _VERSION = "1.109.0310";
    /**
     * Bound to the main looper so that checkBindState, which is often reached from a request
     * worker thread, can open its dialogs on the UI thread by sending a what code instead of
     * touching views directly. Codes other than 1 to 4 are ignored.
     */
    static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) { // 显示绑定、实名等对话框
            // Code 1 opens the account bind dialog, 2 clears the real-name step, 3 opens the phone
            // bind and 4 the email bind. Each of those paths calls checkBindState again on
            // success, so one pass of the chain handles one pending state at a time.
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
     * Read by getUserId and isLogin. Every assignment in this class sets it to true: checkUid on a
     * matching uid, init, and saveUserInfo after a successful login.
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

    /**
     * Assigned in init from BeldelinOrderListUtil.getInstance; the other methods here call
     * getInstance directly rather than reading this field.
     */
    static BeldelinOrderListUtil orderListUtil = null;

    /**
     * Created on the first getUserCode call and reused by later calls; no method here shuts it
     * down.
     */
    private static ExecutorService cachedThreadPool;
    /**
     * The listener handed to the most recent BeldelinAppLogin, BeldelinAppReLogin or
     * login(Activity, …) call. checkBindState sends the final success to it and the bind dialogs
     * send their failures to it, so one of those entry points must run first or those calls would
     * reach a null field.
     */
    private static LoginListener loginListener;
    /**
     * While true, the wrappers built by getLoginListener and getRegistListener skip doSuccessLogin
     * after a successful result. init resets it to false.
     */
    static boolean LOGIN_DIALOG_SHOWING = false;
    private static boolean UPDATE_LAST_SERVER = true;
    /**
     * Copied from the Beldelin.sendRoleInfo manifest flag in init, false when the key is absent.
     * It decides whether sendRoleInfo posts the role to the server, and getServerList sends it as
     * the text true or false under send_info.
     */
    private static boolean SEND_ROLE_INFO = false;
    /**
     * Tracking action read from the beldelinTrack preferences by asyncRequest2 when BeldelinProxy
     * is running; otherwise it keeps its previous value, which starts empty. Values 0 and 4 enable
     * racing under an sgp location, and 1 and 3 make every error reply reach the caller.
     */
    private static String action = "";
    /**
     * Activity saved by the login entry points and autoRegist. The bind dialogs, saveUserInfo,
     * setTyUid, getOrder and the findAccount methods read it, so those calls expect a login entry
     * point to have run on the current Activity first.
     */
    private static Activity context;
    /**
     * Last bitmap decoded by getUserCode. It is recycled before every new request, so a bitmap
     * handed to an earlier listener must not be drawn after the next getUserCode call.
     */
    private static Bitmap USER_CODE_BMP = null;
    public static boolean UNBIND_MOBILE = false;
    public static boolean UNBIND_EMAIL = false;
    /**
     * Writes the same value to both the mobile and the email switch; the two methods below each
     * set one.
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
    /**
     * True only when the current user entity reports 9 for its mobile bind state; every other
     * value, 0 included, gives false.
     */
    public static boolean getMobileBindState(){
    	if(getUserEntity().getIsBindMobile() == 9){
    		return true;
    	}
    	return false;
    }
    /**
     * Same rule as getMobileBindState for the email flag: 9 means bound, any other value unbound.
     */
    public static boolean getEmailBindState(){
    	if(getUserEntity().getIsBindEmail() == 9){
    		return true;
    	}
    	return false;
    }
    /**
     * Maps the caller's location through BeldelinLocationsMap before storing it under location. A
     * later init overwrites this param with the us default, and analyticParameter or
     * setProductNode can replace it again, so a value set here lasts only until one of those runs.
     */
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
    /**
     * Builds the language code from the configuration locale. Chinese splits by country: CN or SG
     * give zh-cn, any other country such as TW or HK gives zh-tw. Other languages pass through as
     * the bare language code, so a French locale for France gives fr.
     */
    public static String getSystemLang(Context context) {
    	Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String languageCode;
        // 语言代码
        if ("zh".equals(language)) {
            if ("CN".equals(country) || "SG".equals(country)) {
                languageCode = "zh-cn";
            } else {
                languageCode = "zh-tw"; // 默认为繁体
            }
        } else {
            languageCode = language;
        }
        // Java's Locale can report the old ISO codes in, iw and ji for Indonesian, Hebrew and
        // Yiddish; these checks turn them into id, he and yi, replacing whatever was chosen above.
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
     * Returns true in every case. Its only effect is setting IS_LOGIN when the given uid equals
     * the stored uid param; an empty or different uid leaves the flag as it is.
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

    /**
     * Receives the purchaseClose results for the purchase started by purchase or
     * prepareSingleChannelPurchase. Code 0 is used both for normal closes and for cases such as a
     * missing payment SDK or a user who is not logged in, so the text tells them apart.
     */
    public static interface PurchaseDialogListener {
        public void onComplete(int retCode, String retMsg);
    }

    /**
     * Two-value callback used by dialogs, the Facebook activity bridge and the verification-code
     * requests; the meaning of retCode depends on the method that calls it.
     */
    public static interface DialogListener {
        public void onComplete(int retCode, String retMsg);
    }

    /**
     * Login result for every flow in this class. On network errors most callers pass -2 for I/O,
     * -3 for file not found and -4 for a malformed URL with a null entity; facebookAppLogin uses
     * its own mapping.
     */
    public static interface LoginListener {
        public void onComplete(int retCode, String retMsg, BeldelinEntity userInfo);
    }
    /**
     * serverList is null on network failures (codes -2, -3 and -4) but an empty list when parsing
     * fails (code -1); data holds the decompressed server payload or an empty string.
     */
    public static interface GetServerListListener {
        public void onComplete(int retCode, String retMsg, ArrayList<BeldelinServerListEntity> serverList,
        		String data);
    }
    /**
     * asyncRequest calls at most one of these methods per request, on its worker thread. An
     * exception that is none of the three I/O types, including one thrown from inside onComplete,
     * is only logged, so no method is called for it.
     */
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
     * Runs the lookup on a new thread and calls the listener from that thread, not the UI thread.
     * On retcode 0 the message is replaced by the data object as JSON text; any failure, including
     * a reply that is not JSON, yields -1 with the exception message appended.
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
     * Prefers the network country ISO, upper-cased so us becomes US; when it is empty it falls
     * back to the locale's country. A device without a SIM country and with a British English
     * locale gives GB.
     */
    public static String getSystemLocation(Context context) {
        String countryCode = BeldelinUtil.getNetworkCountryIso(context);
        // 国家代码
        if (TextUtils.isEmpty(countryCode)) {
        	countryCode = context.getResources().getConfiguration().locale.getCountry();
        }else {
            // Locale.ENGLISH keeps the upper-casing independent of the device's default locale,
            // whose case rules can map some letters differently.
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
    /**
     * Holds the product_area_info JSON that analyticParameter copies from the product's settings;
     * initProductAreasInfo parses it.
     */
    public static String getProductAreaInfo(){
    	return BeldelinConf.getParam("product_area_info");
    }
    /**
     * Maps area names to node codes. Filled by initProductAreasInfo and read by setProductArea;
     * entries are only ever added, so an area dropped from newer config stays here until the
     * process ends.
     */
    private static Bundle productAreas = new Bundle();
    /**
     * Writes the map to standard output for debugging and changes nothing.
     */
    public static void printProductAreas(){
    	System.out.println("productArea size:" + productAreas.size());
    	for(String key : productAreas.keySet()){
    		System.out.println("key:" + key +" nodeName:"+ productAreas.getString(key));
    	}
    }
    /**
     * Expects JSON shaped as {area: {nodecode: code}}. For {"asia":{"nodecode":"sgp"}} the map
     * gains asia mapped to sgp; areas whose nodecode is missing or empty are skipped.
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
				// getJSONObject throws when an area's value is not an object; the catch below then
				// ends the loop, keeping the entries added before it.
				if(jsonObj.getJSONObject(key).has("nodecode")){
					nodeCode = jsonObj.getJSONObject(key).getString("nodecode");
				}
				if (!TextUtils.isEmpty(nodeCode)) {
					productAreas.putString(key, nodeCode);
				}
			}
        BeldelinUtil.logd(TAG, "beldelin defalt areaName:" + BeldelinConf.getParam("areaName"));
		}catch(Exception e){
            // Parse failures, including an empty or missing product_area_info, are only logged.
            BeldelinUtil.logd(TAG, e.getMessage());
		}
    }
    /**
     * Unknown area names return false and change nothing. Known names return true even when
     * setProductNode reports false.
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
     * Looks the node code up in lacotionInfo, the location_struct JSON saved by analyticParameter,
     * which maps node codes to HTTP heads. On a hit it stores httpHead, location and areaName
     * together; an unknown code changes nothing but still returns true. Only a failure to parse
     * the stored JSON returns false.
     */
    public static boolean setProductNode(String nodecode,String areaName){
		try {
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
    /**
     * Starts true and is overwritten by init only when the Beldelin.needSetProductArea manifest
     * key exists. While true, country_code and area are added to the initServer, getServerList,
     * sendRoleInfo and getRequestParams requests.
     */
    private static boolean needSetProductArea = true;
    /**
     * Accepts only 0, 1 or 2 for login_interface; any other value, 6 included, returns false and
     * leaves the stored type. login(Activity, …) reads this param, and analyticParameter can later
     * replace it with the server value or the Beldelin_loginType manifest value.
     */
    public static boolean setLoginType(String logintype){
    	if(Arrays.asList(new String[]{"1", "0", "2"}).contains(logintype)){
    		BeldelinConf.setParam("login_interface", logintype);
    		return true;
    	}
		return false;
    }
    /**
     * A null user is replaced by a new BeldelinEntity, so BELDELIN_USER_ENTITY is not null after
     * this call. The entity's uname and autoName are copied into BeldelinConf, which getUname and
     * getAutoName read; logout calls this with null.
     */
    public static void setUser(BeldelinEntity user) {
        if (user == null) {
            user = new BeldelinEntity();
        }
        BeldelinConf.setParam("uname", user.getUname());
        BeldelinConf.setParam("autoName", user.getAutoName());
        BELDELIN_USER_ENTITY = user;
    }
    
    /**
     * Stored as Beldelin_afid; asyncRequest sends it as afid with every request, and purchase adds
     * it to the payment URL.
     */
    public static void setLogId(String logid) {
    	BeldelinConf.setParam("Beldelin_afid", logid);
    }
    
    public static String getAutoName(){
    	return BeldelinConf.getParam("autoName");
    }
    
    /**
     * Null or empty text is stored as an empty string.
     */
    public static void setGamecode(String text){
    	if(TextUtils.isEmpty(text)){
    		BeldelinConf.setParam("gamecode","");
    	}else{
    		BeldelinConf.setParam("gamecode",text);
    	}
    }
    /**
     * Null or empty text falls back to the English button label.
     */
    public static void setGoogelLoginText(String text){
        if(TextUtils.isEmpty(text)){
            BeldelinConf.setParam("googleText","Sign in with Google");
        }else{
            BeldelinConf.setParam("googleText",text);
        }
    }
    /**
     * Returns an empty string while IS_LOGIN is false, otherwise the stored uid.
     */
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
     * Returns 0 unless the stored value is all digits, so "120" gives 120 but "-5" or "1.5" give
     * 0. An all-digit value beyond the int range passes the check and makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static int  getIndulgeTime(){
    	String time = BeldelinConf.getParam("indulgeTime");
    	if(TextUtils.isEmpty(time) || !TextUtils.isDigitsOnly(time)){
    		return 0;
    	}else{
    		return Integer.valueOf(time);
    	}
    }
    /**
     * init stores the Beldelin.debugMode metadata boolean here; parseBoolean turns anything except
     * true, in any letter case, into false.
     */
    public static boolean isDebug(){
    	return Boolean.parseBoolean(BeldelinConf.getParam("debug"));
    }
    public static String getPayInterfaceUrl(String ... params){
    	return  BeldelinConf.getConf().payInterfaceUrl().s(params);
    }

    // 获取应用信息meta
    static void initMetaData(Context context) {
        // Copies the manifest metadata only while the static bundle is empty, so after a
        // successful load later calls do nothing. If the lookup fails or the app has no metadata,
        // the bundle stays empty and every getBoolean on it returns false.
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
     * Downloads phone rules on a new thread without blocking init. Each key of the default object
     * is saved to beldelin_phone_rules with its value, the joined key list goes to
     * beldelin_phone_country, and the isSave marker is written last; a failure at any point is
     * only logged, so this run writes isSave only after every earlier step succeeded.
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
                    // t carries the current time in milliseconds, so each request's query differs
                    // from the last.
                    params.putString("t",System.currentTimeMillis() + "");
                    String resp = BeldelinUtil.openUrl(url, "GET", params, "");
                    BeldelinUtil.logd("beldelin_phone_resp:", resp);
                    JSONObject obj = BeldelinUtil.parseJson(resp);
                    // getJSONObject throws when default is missing, which skips all saving below.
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
                    BeldelinUtil.savePrefs(activity, "beldelin_phone_rules",
                            "isSave", "true");
                } catch (Exception e) {
                    Log.d("beldelin_phone:", "getLocationConf Exception: "
                            + e.getMessage());
                }
            }
        }.start();
    }

    /**
     * Call early with a Context before any request: it loads metadata, then fills BeldelinConf
     * with the product, device and network values that later requests copy. It ends by starting
     * tracking, the phone rules download and a delayed config check.
     */
    public static void init(final Context context) {
        initMetaData(context);
        // The returned bundle is thrown away; the call is made only so that BeldelinConf is loaded
        // before any params are set.
        BeldelinConf.getBundle("").clear();//激活KunlunConf
        BeldelinConf.getConf();
        BeldelinConf.setParam("pid",metaData.get("Beldelin.productId"));
        BeldelinConf.setParam("Beldelin.company.url",metaData.get("Beldelin.company.url"));
        BeldelinConf.setParam("package",context.getPackageName());
        // Stored as a boolean; isDebug reads it back through its string form.
        BeldelinConf.setParam("debug",metaData.getBoolean("Beldelin.debugMode"));
        // The current location is written back here, but the us default further down replaces it
        // before init returns.
        BeldelinConf.setParam("location",getLocation());
        BeldelinConf.setParam("pid",metaData.get("Beldelin.productId"));
        BeldelinConf.setParam("package",context.getPackageName());
        BeldelinConf.setParam("width",context.getResources().getDisplayMetrics().widthPixels);
        BeldelinConf.setParam("height",context.getResources().getDisplayMetrics().heightPixels );
        BeldelinConf.setParam("density",context.getResources().getDisplayMetrics().density );
        BeldelinConf.setParam("mac",BeldelinUtil.getLocalMacAddress(context));
        BeldelinConf.setParam("imei",BeldelinUtil.getLocalDeviceId(context) );
        // Hashed device identifier, also sent as deviceid by sendRoleInfo and as uniqueIdentifier
        // in the order requests.
        BeldelinConf.setParam("openUDID",getOpenUDID(context) );
        BeldelinConf.setParam("fbappid",metaData.get("com.facebook.sdk.ApplicationId") );
        BeldelinConf.setParam("country_code", getSystemLocation(context));
        BeldelinConf.setParam("wifi", BeldelinUtil.isWifiConnect(context) ? "1":"0");
        BeldelinConf.setParam("device_type", "android");
        // Device JSON from getDeviceData, encrypted with the key RsaUtil loads; initServer,
        // getUserCode and getRequestParams build the same value when no device_data is cached.
        BeldelinConf.setParam("data",RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey)
                , getDeviceData(context)));
        // Fixed defaults for location and HTTP head that hold until analyticParameter reads the
        // init JSON or setProductNode picks a node; any earlier setLocation is lost here.
        BeldelinConf.setParam("location", "us");
        BeldelinConf.setParam("httpHead", "pt-us");
        BeldelinConf.setParam("u", "");
        BeldelinConf.setParam("u2", "");
        BeldelinConf.setParam("ip", "");
        BeldelinConf.setParam("loginStyle", metaData.get("Beldelin.loginStyle"));
        BeldelinConf.setParam("showRegist",metaData.get("Beldelin.showRigestBtn"));
        // Restores the auto-login name that saveUserInfo saved in an earlier session.
        BeldelinConf.setParam("autoName", BeldelinUtil.readPrefs(context,
                "beldelin_swift_account", "uname"));
        BeldelinConf.setParam("httpDNS_urls",metaData.get("HttpDns.Urls"));

        BeldelinConf.initLocation();
        orderListUtil=BeldelinOrderListUtil.getInstance(context);
        // getBoolean returns false for an absent key, so role reports and SDK logging both stay
        // off unless the manifest turns them on.
        SEND_ROLE_INFO = metaData.getBoolean("Beldelin.sendRoleInfo");
        BeldelinUtil.ENABLE_LOG = metaData.getBoolean("Beldelin.debugMode");
        LOGIN_DIALOG_SHOWING = false;
        System.out.println("Beldelin swift sdk version:" + _VERSION);
        BeldelinTrackingUtills.getInstance(context);
        BeldelinTrackingUtills.init(context);
        initPhoneRules(context);
        IS_LOGIN = true;
        // needSetProductArea keeps its current value, true on first load, unless the manifest sets
        // the key.
        if(metaData.containsKey("Beldelin.needSetProductArea")){
        	needSetProductArea = metaData.getBoolean("Beldelin.needSetProductArea");
        }
        // Delayed by 500 ms on BeldelinToastUtil's handler so that the config checks and the token
        // refresh run after init has returned.
        BeldelinToastUtil.handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                checkConfig(context);
                // Runs together with the config check 500 ms after init; the token is only logged
                // here.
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
        // Shows a reminder toast whenever the debug param parses as true.
        if (TorlaRia.isDebug()) {
            BeldelinToastUtil.showMessage(context, "您正在使用DEBUG模式");
        }

        // Checks that BeldelinActivity is declared: an empty resolve list means the manifest lacks
        // it, and a toast shows the entry to add.
        Intent intent = new Intent(context, BeldelinActivity.class);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // A null list skips the toast; only an empty list shows it.
        if (list != null && list.size() <= 0) {
            BeldelinToastUtil
                    .showMessage(
                            context,
                            "请在AndroidManifest.xml中添加配置\n"
                                    + "<activity android:name=\"com.beldelin.platform.android.BeldelinActivity\"\n"
                                    + "android:configChanges=\"orientation|screenSize|locale|layoutDirection\"\n"
                                    + "android:theme=\"@style/android:Theme.Translucent.NoTitleBar.Fullscreen\"/>");
        }

        // The Google checks run only when hasGooglePlus finds both the games APP_ID metadata and
        // the Google API client class.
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

    /**
     * Stores the server id as rid first, so getServerId and later requests see it even when no
     * request is sent. An empty id skips the network call.
     */
    public static void initServer(String serverid, Context context) {
        BeldelinConf.setParam("rid", serverid);
        UPDATE_LAST_SERVER = true;
        // The flag is set on the line above, so the serverid test alone decides whether a request
        // goes out.
        if (UPDATE_LAST_SERVER) {
            if (!TextUtils.isEmpty(serverid)) {
                // Starts from the BeldelinConf values for the listed keys and adds the login
                // fields below.
                Bundle params = BeldelinConf.getBundle("location,"
						+ "lang," + "pid," + "rid," + "uid," + "uname,"
						+ "package");
                params.putString("act", "User.login");
                // Unix time in seconds: the millisecond clock divided by 1000, with the remainder
                // dropped.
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
                // The reply is only logged; the caller gets no callback for success or failure.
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


    /**
     * Requests the server list for the current product and user and reports through the listener
     * on the request thread. With isParseJson false the caller gets only the decompressed data
     * string and an empty list.
     */
    public static void getServerList(Context context, final GetServerListListener getServerListListener,
										final boolean isParseJson) {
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
				// These default to 0 and "success". If parsing fails, the listener gets -1 and the
				// list stays empty.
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
						// The data field is compressed; unZlib returns the plain text that parse
						// turns into entities. A null result skips parsing and is passed on as
						// data.
						data = BeldelinUtil.unZlib(data);
						if (data != null && isParseJson) {
							serverList = serverListEntity.parse(data);
						}
					}
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, ":getServerList error:"
							+ e.getMessage());
					retcode = -1;
					retmsg = "Parse server list failed.";
				}
                // Runs on the worker thread for both success and parse failure.
                getServerListListener.onComplete(retcode, retmsg,
                        serverList, data);
			}

			@Override
			public void onIOException(IOException e) {
				BeldelinUtil.logd(TAG, ":getServerList:" + e.getMessage());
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
     * Builds a user from the given fields, installs it with setUser, then requests the list.
     * setUser copies only uname and autoName into BeldelinConf, while the request reads uid and
     * accessToken from BeldelinConf, so userId and accessToken given here reach only the entity.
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

	// 上报角色信息
	public static void sendRoleInfo(Context context, Bundle bundle) {
		// The tracking report below always runs; the server post only happens when SEND_ROLE_INFO
		// is set. The caller's bundle should carry roleId and may carry submitType, which defaults
		// to an empty string.
		final String logUrl = BeldelinConf.getConf().mobileCenterUrl().s("?act=User.submitRoleInfo");
		String submitType = bundle.containsKey("submitType") ? bundle.getString("submitType") : "";
		// bundle.getString returns null when roleId is absent, and that null is what the tracker
		// receives.
		BeldelinTrackingUtills.getInstance(context).reportAction(submitType, bundle.getString("roleId"), "", null);
		UPDATE_LAST_SERVER = true;
		if (SEND_ROLE_INFO) {
			final Bundle params = new Bundle();
			params.putString("productid", getProductId());
			params.putString("regionid", getServerId());
			params.putString("uid", BeldelinConf.getParam("uid"));
			params.putString("uname", getUname());
			params.putString("accesstoken", getAccessToken());
			params.putString("deviceid", getOpenUDID(context));
			params.putString("location", getLocation());
			params.putString("devicetype", "1");
			if (needSetProductArea) {
				params.putString("country_code", getSystemLocation(context));
				params.putString("area", BeldelinConf.getParam("areaName"));
			}
			// putAll comes after the defaults, so any key the caller supplies, such as uid or
			// location, replaces the value built here.
			params.putAll(bundle);
			// The post runs on its own thread; its reply is printed and any exception ignored, so
			// the caller learns nothing of the result.
			new Thread(new Runnable() {
				public void run() {
					try {
						String response = BeldelinUtil.openUrl(logUrl, "POST", params, "");
						System.out.println("roleInfo::" + response);
					} catch (Exception e) {
					}
				}
			}).start();
		}
	}

	/**
	 * Wraps a caller's listener. setUser runs first with whatever entity arrives, so a failure
	 * that carries a null entity leaves a fresh empty user in place. The caller is told before
	 * doSuccessLogin runs, and doSuccessLogin is skipped while LOGIN_DIALOG_SHOWING is set.
	 */
	static LoginListener getLoginListener(final Context context,
			final LoginListener loginListener) {
		return new LoginListener() {
			@Override
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo) {
				setUser(beldelinInfo);
				loginListener.onComplete(retCode, retMsg, beldelinInfo);
				if (retCode == 0 && !LOGIN_DIALOG_SHOWING) {
					doSuccessLogin(context, beldelinInfo.getIsNewUser());
				}
			}

		};

	}

	/**
	 * Same sequence as getLoginListener, for registration results.
	 */
	static RegistListener getRegistListener(final Context context,
			final RegistListener registListener) {
		return new RegistListener() {
			@Override
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo) {
				setUser(beldelinInfo);
				registListener.onComplete(retCode, retMsg, beldelinInfo);
				if (retCode == 0 && !LOGIN_DIALOG_SHOWING) {
					doSuccessLogin(context, beldelinInfo.getIsNewUser());
				}
			}

		};

	}

	/**
	 * When BeldelinProxy is running its weakly held Activity replaces the given context, which is
	 * null if that Activity was collected. It then starts the user module, records a reg or login
	 * event with the tracker depending on isNew, and retries unfinished purchases.
	 */
	static void doSuccessLogin(Context context, boolean isNew) {
		System.out.println("push init");
		if (BeldelinProxy.getInstance().isRunning()) {
			context = BeldelinProxy.getInstance().activityWeakRef.get();
		}
		BeldelinUser.getInstance().init(context);
		BeldelinSdkTracker.userLogin(context, isNew ? "reg" : "login", 0);
		BeldelinOrderListUtil.getInstance(context).doUnFinishedPurchase();
	}


	// 用户 登录
	public static void login(final Context context,String username, String password, String userCode,
			final LoginListener loginListener) {

		Bundle params = new Bundle();
		params.putString("username", username);
		// Only the MD5 of the password is sent.
		params.putString("userpass", BeldelinUtil.md5(password));
		params.putString("usercode", userCode);
		loginRequst(context, params, loginListener);

	}
	
	/**
	 * Adds u, u2 and the device UUID to the caller's bundle, which is changed in place. A reply
	 * goes through getLoginListener, so the user is installed and doSuccessLogin runs; network
	 * errors go straight to the caller with a null entity and leave the current user untouched.
	 */
	public static void loginRequst(final Context context, Bundle params, final LoginListener loginListener) {

		params.putAll(BeldelinConf.getBundle("u,u2"));
		params.putString("udid", BeldelinUtil.getDeviceUuid(context));
		final String url = BeldelinConf.getConf().loginRestUrl().s("location,lang,pid,package");

		asyncRequest(url, params, "POST", new RequestListener() {

			@Override
			public void onComplete(String response) {
				// BeldelinEntity parses the whole reply, so the code and message handed on come
				// from the server text.
				BeldelinEntity entity = new BeldelinEntity(response);
				getLoginListener(context, loginListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.", null);
			}

		});
	}

	/**
	 * 判断 登录是否成功
	 * 
	 * @return 获得 token 及 用户信息 都存在 为 ture 否则为false
	 */
	public static boolean isLogin() {

		// All three must hold: a user entity, a non-empty accessToken param and IS_LOGIN.
		return null != BELDELIN_USER_ENTITY &&  !TextUtils.isEmpty(getAccessToken()) && IS_LOGIN;
	}

	/**
	 * 生成 跳转 地址
	 */
	public static void redirectUrl(Context context, String ref){
		redirectUrl(context, ref, null);
	}
	public static void redirectUrl(Context context, String ref, final DialogListener listener) {
		BeldelinConf.getConf().webGoSkipUrl()
				.s("location,lang,pid,klsso,v", "&ref=", ref);

	}
	
	

	/**
	 * 显示 用户中心
	 * 
	 * @param context
	 */
	public static void showUserCenter(final Context context,
			final DialogListener dialogListener) {
		
        // Fails fast with -1 when no user center URL is configured and -10 when there is no token;
        // both callbacks run on the caller's thread.
        if(TextUtils.isEmpty(BeldelinConf.getConf().userCenterUrl().s())) {
        	dialogListener.onComplete(-1, "User center url not found");
        	return;
        }
		if (TextUtils.isEmpty(getAccessToken())) {
        	dialogListener.onComplete(-10, "Please login first");
			return;
        }
		// countryCode is the live device country from getSystemLocation while country_code is the
		// value stored by init, so the two can differ when the network country changed since init.
		final String url = BeldelinConf.getConf().userCenterUrl().s("location,lang,package",
				"&accessToken=" + getAccessToken(), "&regionId="+getServerId(), "&productId="+getProductId(),
				"&countryCode="+getSystemLocation(context), "&country_code="+BeldelinConf.getParam("country_code"));
		System.out.println("beldelin:dfp:usercenter");
		// The web dialog is built on the toast handler; if construction throws, the listener is
		// never called.
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {
				try {
					new BeldeLinLoginDialog(context, url).showWeb(dialogListener);
				} catch (Exception e) {
				}
			}

		});
	}
	
	/**
	 * 显示 帮助
	 * 
	 * @param activity
	 */
	public static void showHelpDialog(final Activity activity,
			final DialogListener listener) {

		// Builds the help dialog in code, so it must run on the UI thread. The left panel, with an
		// icon and a label, confirms and reports 0 to the listener; the right button only closes,
		// with no callback. Both are 120 by 38 dp converted with dip2px, 15 dp apart.
		final SwiftLang swiftLang = new SwiftLang();

		final BeldelinDialog dialog = new BeldelinDialog(activity);
		dialog.setTitle(swiftLang.helpDialogTitle());
		dialog.setMessage(swiftLang.helpDialogContent());

		LinearLayout bottomLayout = new LinearLayout(activity);
		dialog.setBottomView(bottomLayout);

		LinearLayout linearLayout = new LinearLayout(activity);
		bottomLayout.addView(linearLayout);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 左边
		LinearLayout linearLayoutLeft = new LinearLayout(activity);
		linearLayoutLeft.setLayoutParams(new LayoutParams(dialog.dip2px(activity, 120), dialog.dip2px(activity, 38)));
		linearLayoutLeft.setGravity(Gravity.CENTER);
		linearLayoutLeft.setBackgroundColor(Color.parseColor("#5d86b1"));

		linearLayout.addView(linearLayoutLeft);

		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(R.drawable.kefu);
		imageView.setLayoutParams(new LayoutParams(dialog.dip2px(activity, 25), dialog.dip2px(activity, 25)));

		linearLayoutLeft.addView(imageView);

		Button kfTxtBtn = new Button(activity);
		linearLayoutLeft.addView(kfTxtBtn);
		kfTxtBtn.setText(swiftLang.okTxt());
		// A non-clickable button does not consume the tap, so taps on the label reach the panel's
		// click listener.
		kfTxtBtn.setClickable(false);

		kfTxtBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.dip2px(activity, 16));

		kfTxtBtn.setGravity(Gravity.LEFT);
		kfTxtBtn.setTextColor(Color.WHITE);
		kfTxtBtn.setBackgroundColor(Color.parseColor("#5d86b1"));

		linearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				listener.onComplete(0, "Confirm success");
			}
		});

		// right
		Button closeButton = new Button(activity);
		linearLayout.addView(closeButton);
		closeButton.setText(swiftLang.cancelTxt());
		closeButton.setTextColor(Color.WHITE);
		closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.dip2px(activity, 16));

		closeButton.setGravity(Gravity.CENTER);

		closeButton.setBackgroundColor(Color.parseColor("#5d86b1"));

		LayoutParams closeLayoutParams = new LayoutParams(dialog.dip2px(activity, 120), dialog.dip2px(activity, 38));
		closeLayoutParams.setMargins(dialog.dip2px(activity, 15), 0, 0, 0);
		closeButton.setLayoutParams(closeLayoutParams);

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	/**
	 * Posted to the toast handler; an exception from openUserCenter is dropped and the listener
	 * hears nothing.
	 */
	public static void showAppUserCenter(final Context context,final DialogListener dialogListener) {
		
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {  
				try {
					UserCenterUtil.getInstance().openUserCenter(context,dialogListener);
				} catch (Exception e) {
				}
			}
		});
	}

	
	
	/**
	 * 注册接口 请求
	 * @param context
	 * @param params
	 * @param registListener
	 */
	public static void registRequest(final Context context, Bundle params, final RegistListener registListener) {
		
		// Mirrors loginRequst: u, u2 and the device UUID are added to the caller's bundle, replies
		// go through getRegistListener, and network errors reach the caller directly with -2, -3
		// or -4.
		params.putAll(BeldelinConf.getBundle("u,u2"));
		params.putString("udid", BeldelinUtil.getDeviceUuid(context));
		final String url = BeldelinConf.getConf().registerRestUrl().s("location,lang,pid,package");
		
		
		asyncRequest(url, params, "POST", new RequestListener() {

			@Override
			public void onComplete(String response) {
				BeldelinEntity entity = new BeldelinEntity(response);
				getRegistListener(context, registListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				registListener.onComplete(-2, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				registListener.onComplete(-3, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				registListener.onComplete(-4, "Connect network failure. Please try again.", null);
			}

		});
		
	}
	


	
	
		public static void initAd(Context context, final String appId)
		{
			// Uses the install referrer that BeldelinReceiver holds for this context.
			initAd(context, appId, BeldelinReceiver.getReferrer(context));
		}
		
	/**
	 * Sends device identifiers to the ad report endpoint, then fires every report the server lists
	 * in its reply.
	 */
	private static void initAd(Context context, final String appId, final String referrer) {

		Bundle params = new Bundle();

		// Each id goes through rot47 first and rot13 second.
		params.putString("udid", BeldelinUtil.rot13(BeldelinUtil.rot47(BeldelinUtil.getLocalDeviceId(context))));
		params.putString("udid2", BeldelinUtil.rot13(BeldelinUtil.rot47(BeldelinUtil.getLocalAndroidId(context))));
		params.putString("openudid", getOpenUDID(context));
		params.putString("mac", BeldelinUtil.getLocalMacAddress(context));
		params.putString("gaid", BeldelinUtil.getGoogleAdvertisingId(context));
		params.putString("referrer", referrer);
		params.putString("appid", appId);
		params.putString("act", "User.getAdReport");
		
		String url = BeldelinConf.getConf().mobileAdUrl().s();

		asyncRequest(url, params, "GET", new RequestListener() {

			@Override
			public void onComplete(String response) {

				try {
					// The reply must be a JSON array of objects with url, reportHeader and data; a
					// missing key throws and ends the loop, while reports already started keep
					// running.
					final JSONArray jsonArray = new JSONArray(response);
					for (int i = 0, length = jsonArray.length(); i < length; i++) {
						JSONObject object = BeldelinUtil.parseJson(jsonArray.getJSONObject(i).toString());
						final String sendUrl = object.getString("url");

						String header = object.getString("reportHeader");

						final String data = object.getString("data");

						final String reportHeader = header;

						// Each report runs on its own thread, independent of the others; its
						// errors are only logged.
						new Thread() {
							public void run() {
								try {
									Bundle postMap = null;
									String method = "GET";
									String Accept = "";
									// Non-empty data switches to POST with the decoded form pairs;
									// otherwise the call is a GET with no body.
									if (!data.equals("")) {
										method = "POST";
										postMap = BeldelinUtil.decodeUrl(data);
									}

									// A non-empty reportHeader is JSON whose Accept value is
									// passed as the request's Accept argument.
									if (!reportHeader.equals("")) {
										JSONObject headerObject = BeldelinUtil.parseJson(reportHeader);
										Accept = headerObject.getString("Accept");
									}

									BeldelinUtil.openUrl(sendUrl, method, postMap, Accept);

								} catch (MalformedURLException e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:MalformedURLException:" + e.getMessage());
								} catch (IOException e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:IOException:" + e.getMessage());
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:Exception:" + e.getMessage());
								}
							}
						}.start();
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", ":initAd:Parse Json error:" + e.getMessage());
				}

			}

			@Override
			public void onIOException(IOException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

		});
	}
	
	
	
	/**
	 * 台湾手机支付
	 * @param context 上下文
	 * @param goodsId 商品id
	 */
	public static void twMobilePurchase(Context context, String goodsId) {
		// Loads the Taiwan mobile activity by name. Without it the user sees a toast and the
		// purchase listener receives 0 with the text twMobilePurchase.
		@SuppressWarnings("rawtypes")
		Class beldelinActivityClass = null;
		try {
			beldelinActivityClass = Class.forName("com.beldelin.platform.android.taiwanmobile.TaiWanMobileActivity");
		} catch (ClassNotFoundException e) {
			BeldelinUtil.logd("TorlaRia", "TaiWanMobile lib not available");
			BeldelinToastUtil.showMessage(context, "Please add TaiwanMobile SDK.");
			TorlaRia.purchaseClose("twMobilePurchase");
		}

		if (beldelinActivityClass != null) {// 如果kunlun-taiwanmobile中的activity存在
			Bundle bundle = new Bundle();
			bundle.putString("goodsId", goodsId);
			Intent it = new Intent();
			it.setClass(context, beldelinActivityClass);

			List<?> list = context.getPackageManager().queryIntentActivities(it,
					PackageManager.MATCH_DEFAULT_ONLY);
			// The activity starts only when the manifest declares it; otherwise nothing happens
			// and no result is reported.
			if (list.size() > 0) {
				it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				it.putExtras(bundle);
                // Landscape means the screen is wider than it is tall at this moment.
                boolean isLand = context.getResources().getDisplayMetrics().widthPixels >
                        context.getResources().getDisplayMetrics().heightPixels;
				it.putExtra("isLandscape", isLand);
				context.startActivity(it);
			}

		}

	}
	

	/**
	 * Age gate before store purchases, run on the toast handler. It answers (0, age) to go on or
	 * (1, "0") to stop; callers parse the age with Integer.valueOf.
	 */
	private static void userSelectAge(final Context context,final DialogListener dialogListener){
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {
				// Only locations containing jp ask; elsewhere the answer is (0, "0") at once.
				if(!getLocation().contains("jp")){
					dialogListener.onComplete(0, "0");
					return;
				}
				final SharedPreferences spf = context.getSharedPreferences("BELDELIN_USER_AGE", Context.MODE_PRIVATE);
				// Answers are kept per uid in BELDELIN_USER_AGE, so a user who answered once is
				// not asked again; -1 marks a missing entry.
				int age = spf.getInt(BeldelinConf.getParam("uid"), -1);
				if(age > 0)
				{
					dialogListener.onComplete(0, age+"");
					return;
				}
				final BeldelinDialog alertDialog = new BeldelinDialog(context);
				alertDialog.setTitle("年齢確認");
				alertDialog.setMessage("未成年のお客様は、コインの購入について保護者の同意が必要です。\nあなたは20歳以上ですか？");
				alertDialog.setPositiveButton("はい",new DialogInterface.OnClickListener() {  
					@Override  
					public void onClick(DialogInterface dialog, int which) {  
						// A yes to the first question stores 21, so this user gets (0, "21") now
						// and on every later call without a dialog.
						spf.edit().putInt(BeldelinConf.getParam("uid"), 21).commit();
						dialog.cancel();
						dialogListener.onComplete(0, "21");
					}  
				});  
				alertDialog.setNegativeButton("いいえ",new DialogInterface.OnClickListener() {  
					@Override  
					public void onClick(DialogInterface dialog, int which) {  
						dialog.cancel();
						BeldelinDialog confirmDialog = new BeldelinDialog(context);
						confirmDialog.setMessage("本ゲームのゲームポイント購入について、保護者の方の同意を得ていますか？");
						confirmDialog.setPositiveButton("はい",new DialogInterface.OnClickListener() {  
							@Override  
							public void onClick(DialogInterface confirmDialog, int which) {  
								// Guardian consent stores 11, so the purchase goes on with age 11.
								spf.edit().putInt(BeldelinConf.getParam("uid"), 11).commit();
								confirmDialog.cancel();
								dialogListener.onComplete(0, "11");
							}  
						});  
						confirmDialog.setNegativeButton("いいえ",new DialogInterface.OnClickListener() {  
							@Override  
							public void onClick(DialogInterface dialog, int which) {  
								// Refusing consent stores nothing, so the questions return on the
								// next purchase.
								BeldelinToastUtil.showMessage(context, "未成年者のゲームポイント購入は保護者の同意が必要になります。");
								dialog.cancel();
								dialogListener.onComplete(1, "0");
							}  
						});
						confirmDialog.show();
					}  
				});  
				alertDialog.show();  
			}

		});
	}
	
	
		
	public static void googlePlayPurchase(final Activity activity, String goodsId,String goodsType) {
		// In-app purchase of the given goodsType after the age gate.
		googlePurchase(activity, goodsId, "inapp", goodsType);
	}
	
	public static void googlePlaySubsPurchase(Activity activity, String goodsId) {
		// Subscription purchase with goodsType fixed to "0".
		googlePurchase(activity, goodsId, "subs", "0");
	}
	


	/**
	 * After a 0 from userSelectAge, calls GooglePlaySdk.getInstance and purchase by reflection
	 * with the age parsed from data. Reflection ignores the receiver of a static method, so the
	 * class object can stand in for it on getInstance. A non-zero gate result closes the purchase
	 * with code 0 and the text userSelectAge faild.
	 */
	private static void googlePurchase(final Activity activity, final String goodsId, final String payType, final String goodsType) {
		userSelectAge(activity, new DialogListener() {
			@Override
		    public void onComplete(int result, String data) {
				if(result == 0) {
					try {
						Class<?> GooglePlaySdkClazz = Class.forName("com.torlaria.platform.android.google.GooglePlaySdk");
						Method getInstance = GooglePlaySdkClazz.getDeclaredMethod("getInstance");
						Method purchase = GooglePlaySdkClazz.getDeclaredMethod("purchase", Activity.class, String.class, int.class, String.class, String.class);
						purchase.setAccessible(true);
						purchase.invoke(getInstance.invoke(GooglePlaySdkClazz), activity, goodsId, Integer.valueOf(data), payType, goodsType);
					}catch(Exception e) {
						// Any reflection failure, including a missing class, is only logged; the
						// purchase listener is not told.
						Log.e("TorlaRia", "alipayPurchase", e);
					}
				}else {
					TorlaRia.purchaseClose("userSelectAge faild");
				}
			}
		});
	}

	/**
	 * True only when both the payment SDK class, whose name is assembled from the char array, and
	 * AlipayIAP load.
	 */
	static boolean hasAliPay() {
		try {
			Class.forName(String.valueOf(new char[]{'c' , 'o' ,'m' ,'.' ,'a' ,'l' ,'i' ,'p' ,'a' ,'y' ,'.' ,'s' ,'d' ,'k' ,'.' ,'a' ,'p' ,'p' ,'.' ,'P' ,'a' ,'y' ,'T' ,'a' ,'s' ,'k'}));
			Class.forName("com.beldelin.platform.android.alipay.AlipayIAP");
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 *  使用支付宝支付
	 * @param context
	 * @param goodsId    支付商品ID
	 */
	public static void alipayPurchase(Context context, String goodsId, String currency) {
		// Nothing happens when hasAliPay is false. The context is passed where purchase expects an
		// Activity, so a non-Activity context makes invoke throw, and that is only logged.
		try {
			if(hasAliPay()) {
				Class<?> AlipayIAP = Class.forName("com.beldelin.platform.android.alipay.AlipayIAP");
				AlipayIAP.getDeclaredMethod("purchase", Activity.class,String.class,String.class).invoke(AlipayIAP.newInstance(), context,goodsId,currency);
			}
		}catch(Exception e) {
			Log.e("TorlaRia", "alipayPurchase", e);
		}
	}
	
	
	
	/*
	 * Calling beldelin-amazon function
	 * 接口加 Amazon 支付
	 */
	public static void amazonPurchase(final Context context, final String goodsId) {
		
		// Same age gate as googlePurchase; AmazonIAP.instance(Context) supplies the object whose
		// purchase receives the parsed age.
		userSelectAge(context, new DialogListener() {
			@Override
		    public void onComplete(int result, String data) {
				if(result == 0) {
					try {
						Class<?> AmazonIAP = Class.forName("com.beldelin.platform.android.amazon.AmazonIAP");
						Method instance = AmazonIAP.getMethod("instance", Context.class);
						Object object = instance.invoke(AmazonIAP, context);
						Method purchase = AmazonIAP.getDeclaredMethod("purchase", Context.class,String.class,int.class);
						purchase.invoke(object,context,goodsId,Integer.valueOf(data));
					}catch(Exception e) {
						Log.e("TorlaRia", "amazonPurchase:" +e.getMessage()+ ":", e);
					}
				}else {
					TorlaRia.purchaseClose("userSelectAge faild");
				}
			}
		});
		
	}
	
	
	/*
	 * Calling beldelin-hwpay function
	 */
	public static void hwPayPurchase(final Activity activity, String goodsId, final int userAge) {
		
			// No age gate here: the caller's age is passed as text. The class object is the
			// receiver, so purchase must be static for the call to work; failures are only logged.
			try {
				Class<?> hwIAP = Class.forName("com.beldelin.platform.android.hwpay.HwIAP");
				hwIAP.getDeclaredMethod("purchase", Activity.class, String.class, String.class).invoke(hwIAP, activity, goodsId, String.valueOf(userAge));
			}catch(Exception e) {
				Log.e("TorlaRia", "hwpayPurchase:" +e.getMessage()+ ":", e);
			}
	}
	
	public static void bluePayPurchase(Activity activity, String goodsId, String goods_name, String price, String currency, String orderNo, String payload_callback_url ) {
		// Creates a BluePayIAP with its no-argument constructor and passes every order field
		// through unchanged; failures are only logged.
		try {
			Class<?> blluPayIAP = Class.forName("com.beldelin.platform.android.bluePay.BluePayIAP");
			blluPayIAP.getDeclaredMethod("purchase", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class).invoke(blluPayIAP.newInstance(), activity, goodsId, goods_name, price, currency, orderNo, payload_callback_url);
			
		} catch (Exception e) {
			Log.e("TorlaRia", "bluePayPurchase", e);
			
		}
	}
	
	/**
	 * use to check whether the QQ pay SDK exists in this project;
	 * 检查 QQ 支付 SDK 在当前项目中是否存在；
	 * 
	 * @return true if exist;false if not;
	 */
	static boolean hasQPay(){
		// True only when both the QQ open pay API class and PayByQQIAP load.
		try {
			Class.forName("com.tencent.mobileqq.openpay.api.IOpenApi");
			Class.forName("com.beldelin.platform.android.opensdk.PayByQQIAP");
			return true;
		}catch(Exception e) {
			return false;
		}
	}
	
	static boolean hasBluePay(){
		try {
			Class.forName("com.bluepay.pay.BluePay");
			return true;
		}catch(Exception e) {
			return false;
		}
	}

	public static void qqPurchase(Context context, String goodsId, String goodsName,
								  String currency){
		try {
			// Class.forName returns a class or throws, so this test passes whenever it is reached;
			// a missing API class lands in the catch and is only logged.
			if (Class.forName("com.tencent.mobileqq.openpay.api.IOpenApi") != null) {
				Class<?> payByQQIAP = Class.forName("com.beldelin.platform.android.opensdk.PayByQQIAP");
				payByQQIAP.getDeclaredMethod("purchase",Context.class,String.class,String.class,String.class).invoke(payByQQIAP.newInstance(),context,goodsId, goodsName, currency);
			}
		}catch(Exception e) {
			Log.e("TorlaRia", "QQPurchase", e);
		}
	}

    static boolean hasUmfPay() {
        try {
            // The h5 pay type counts as available without any SDK class; otherwise the UmfPay
            // class must load.
            if ("h5".equals(metaData.getString("Beldelin.umf_paytype"))) {
                return true;
            } else if (Class.forName("com.umf.pay.sdk.UmfPay") != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    static boolean hasWeixinPay() {
        try {
            // Needs both the IWXAPI class and a non-empty Beldelin.weixin_appid metadata value.
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            return !(TextUtils.isEmpty(metaData.getString("Beldelin.weixin_appid")));
        } catch (Exception e) {
        }
        return false;
    }

    public static void weixinPurchase(Context context,String productId,int id) {
        try {
            if (hasWeixinPay()) {
                // Gets the WeixinSdk singleton through its static instance method and calls
                // purchase on it; nothing happens when hasWeixinPay is false.
                Class kClass = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
                Object wxPayment = kClass.getMethod("instance").invoke(kClass);
                kClass.getMethod("purchase", Context.class,String.class,int.class).invoke(wxPayment,context,productId,id);
            }
        } catch (Exception e) {
            Log.e("TorlaRia", "wxPurchase Error", e);
        }
    }

    public static void naverPurchase(Context context,String productId) {
        Class klass = null;
        try {
            // A missing NaverIAPActivity class shows a toast and closes the purchase with code 0.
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
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("goodsId", ""+productId);
                i.putExtra("isLandscape",
                        context.getResources().getDisplayMetrics().widthPixels > context
                                .getResources().getDisplayMetrics().heightPixels);
                // The cast requires an Activity context and sits outside any try, so another
                // context type throws ClassCastException to the caller.
                BeldelinActivityUtil.startActivity((Activity) context,i);
            }
        }
    }

    static boolean hasTiantianzhuan() {
        try {
            // True only when both LoginActivity and PayActivity load.
            if (Class.forName("com.twm.login.LoginActivity") != null &&
                    Class.forName("com.twm.pt.gamecashflow.PayActivity") != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }
    public static void tiantianzhuanPurchase(Activity context,String productId) {
        try {
            // Only LoginActivity is checked before PayByTiantianzhuanIAP is created and its
            // purchase invoked; any failure is logged.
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

        // Same order-id and listener setup as purchase, without opening the web payment dialog, so
        // purchaseClose can later report to this listener and replay with this order id.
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
        // The productId argument is passed on as partnersOrderId; the payment URL's productId
        // comes from the pid param.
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

        // A null listener is allowed: purchaseClose checks for null before calling it.
        BELDELIN_PURCHASE_DIALOG_LISTENER = listener;

        // The access token and device details travel in the query string of this URL.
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
        // The full URL, token included, goes to the debug log and to standard output.
        BeldelinUtil.logd("TorlaRia", ":PAYMENT_URL:" + url);
        System.out.println("dfp::PAYMENT_URL:" + url);

        // The dialog is created on the toast handler; a constructor failure is dropped and no
        // purchase result is reported.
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
        // Ids of stored orders for the current uid and server, appended as the ids query value
        // without encoding.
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
        // Shorthand that reports code 0.
        purchaseClose(0, result);
    }

    /**
     * 88888 replays the last purchase and 999 switches to AlipayIAP, both only while BeldelinProxy
     * runs and its Activity is alive. Any other code, or those codes without a running proxy, goes
     * to the stored purchase listener if one is set; with a running proxy but a collected Activity
     * the result is dropped.
     */
    public static void purchaseClose(int retCode, final String result) {
        BeldelinUtil.logd("TorlaRia", ":retCode:" + retCode + ":purchaseClose:" + result);
        if (retCode == 88888 && BeldelinProxy.getInstance().isRunning()) {
                final Activity activity = BeldelinProxy.getInstance().activityWeakRef.get();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reuses the order id and listener saved by the first purchase call, on
                        // the UI thread.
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
                        // result must look like goods/amount in cents: "gold/1999" gives parts
                        // gold and 1999, and integer division turns 1999 into 19, passed as
                        // alipayPurchase's third argument. A result without a slash or with a
                        // non-numeric amount throws inside this runnable.
                        String[] parts = result.split("/");
                        int amount = Integer.parseInt(parts[1]) / 100;
                        TorlaRia.alipayPurchase(activity, parts[0], String.valueOf(amount));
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
     * Each entry already holds a key, the quote-colon-quote separator and its value, leaving
     * BeldelinUtil.listToJson to turn the list into the customData JSON. The currency is always
     * USD.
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

    /**
     * Caller-defined extras, stored as JSON and sent as customDataExt1 by getOrder and
     * getGoogleSubsOrder.
     */
    public static void setPayOrderExt(List<?> data) {
        //自定义参数
        BeldelinConf.setParam("payOrderExt",BeldelinUtil.listToJson(data));
    }

    /**
     * Blocking call that returns the order entity; run it off the UI thread, as the listener form
     * of getOrder does. payChannel is recorded before the URL is built so the template and later
     * requests can read it.
     */
    public static BeldelinDataEntity getOrder(String payChannel) {
        BeldelinConf.setParam("payChannel",payChannel);
        if ("googleplay".equals(payChannel)) {
            payChannel = BeldelinConf.getConf().googleplayInterfaceName();
        }
        String url = getPayInterfaceUrl(payChannel, "/getorderid.php", "location,lang,pid,fromweb");
        // This compares payChannel after the googleplay replacement above, together with a
        // world-ru location, to choose the URL that carries a channel param.
        if ("googleplay".equals(payChannel)
                && "world-ru".equals(getLocation())) {
            BeldelinConf.setParam("channel",payChannel);
            url = getPayInterfaceUrl("getorderid.php", "location,lang,pid,fromweb,channel");
        }
        // fromweb is cleared after the URL has been built, so later URLs built from it no longer
        // carry it.
        BeldelinConf.setParam("fromweb",null);
        BeldelinConf.setParam("country","US");

        Bundle bundle = new Bundle();
        bundle.putString("customData", getPurchaseCustomData());
        bundle.putString("customDataExt1", BeldelinConf.getParam("payOrderExt"));
        bundle.putString("uniqueIdentifier", BeldelinConf.getParam("openUDID"));
        bundle.putString("accessToken",BeldelinConf.getParam("accessToken"));
        // Uses the static context field, so a login entry point must have set it first.
        bundle.putString("country_code",TorlaRia.getSystemLocation(context));

        String response = syncRequest(url, bundle, "POST");
        // "-1001" is the syncRequest marker for a timeout or I/O error. The loop rewrites -sdk-api
        // to -sdk-api-2, then -sdk-api-3, then -sdk-api-4, stopping at the first other answer, so
        // at most four requests go out. A URL without -sdk-api is retried unchanged.
        if(response.equals("-1001")){
            for(int i=2;i<5;i++){
                if(i==2){
                    // replace changes every occurrence of -sdk-api in the URL, not only the one in
                    // the host.
                    url = url.replace("-sdk-api", "-sdk-api-"+i);
                }else{
                    url = url.replace("-sdk-api-"+(i-1), "-sdk-api-"+i);
                }
                response = syncRequest(url, bundle, "POST");
                if(!response.equals("-1001")){
                    break;
                }
            }
        }
        return new BeldelinDataEntity(response);
    }
    /**
     * Blocking: sends the subscription token with the usual customData and device fields. The
     * reply is discarded, so the caller learns nothing of the outcome.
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
     * Runs the blocking getOrder on a new thread and calls the listener from that thread.
     */
    public static void getOrder(final String payChannel, final GetOrderListener getOrderListener) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                final BeldelinDataEntity entity = getOrder(payChannel);

                getOrderListener.onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
            }
        };
        thread.start();
    }

    static boolean hasHttpDns(){
        try{
            // Only checks that the HttpDns class loads.
            Class.forName("com.alibaba.sdk.android.httpdns.HttpDns");
        }catch(Exception e){
            System.out.println("httpDns_err:put httpDns sdk in your product.");
            return false;
        }
        return true;
    }
    /**
     * Resolves host through HttpDNSUtil by reflection. String.valueOf turns a null result into the
     * text "null"; any exception, such as a missing class, returns the host unchanged.
     */
    public static String getHttpDnsIp(String host){
        try{
            Class thiz = Class.forName("com.torlaria.platform.android.HttpDNSUtil");
            Method getInstance = thiz.getDeclaredMethod("getInstance");
            Method getUrlNameToIp = thiz.getDeclaredMethod("getUrlNameToIp",String.class);
            getUrlNameToIp.setAccessible(true);
            return String.valueOf(getUrlNameToIp.invoke(getInstance.invoke(thiz),host));
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "httpDns:"+e.getMessage());
        }
        return host;
    }
    /**
     * Creates the HttpDNSUtil singleton with the given context; failures are only logged.
     */
    private static void httpDnsInit(Context context){
        try{
            Class thiz = Class.forName("com.torlaria.platform.android.HttpDNSUtil");
            Method getInstance = thiz.getDeclaredMethod("getInstance",Context.class);
            getInstance.invoke(thiz,context);
            BeldelinUtil.logd("TorlaRia","httpDns: init");
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "httpDns:"+e.getMessage());
        }
    }

    /**
     * Base request helper for most calls here. An empty URL is reported at once, on the caller's
     * thread, as an error string that is not JSON, so listeners that parse JSON fail on it;
     * otherwise the request and callback run on a new thread.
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
                    String afid = BeldelinConf.getParam("Beldelin_afid");
                    // Adds afid, mac and the SDK version to the caller's bundle in place, so a
                    // reused bundle carries these keys along.
                    if (parameters != null) {
                        parameters.putString("afid", afid);
                        parameters.putString("mac", BeldelinConf.getParam("mac"));
                        // Same text as _VERSION.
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

    /**
     * Wraps the caller's listener so that one result comes out of up to three racing requests.
     * action, read from the tracking preferences, decides whether racing happens and which error
     * replies are passed on.
     */
    public static void asyncRequest2(final String url, final Bundle bundle, final String method, final RequestListener requestListener) {
        if (BeldelinProxy.getInstance().isRunning()) {
                final Activity activity = BeldelinProxy.getInstance().activityWeakRef.get();
            action = BeldelinUtil.readPrefs(activity,"beldelinTrack","action");
        }
        // One millisecond tag per call, shared by all raced copies.
        final String tag = String.valueOf(System.currentTimeMillis());

        RequestListener requestListener1 = new RequestListener() {
            // times counts failures of every kind across all racing requests, and isOk lets only
            // the first success through; the methods are synchronized because up to three worker
            // threads call them.
            int times = 0;
            boolean isOk = true;
            @Override
            public synchronized void onMalformedURLException(MalformedURLException e) {
                times++;
                if (times >= 3) {
                    requestListener.onMalformedURLException(e);
                    times = 0;
                }
            }

            @Override
            public synchronized void onIOException(IOException e) {
                times++;
                requestListener.onIOException(e);
            }

            @Override
            public synchronized void onFileNotFoundException(FileNotFoundException e) {
                times++;
                if (times >= 3) {
                    requestListener.onFileNotFoundException(e);
                    times = 0;
                }
            }

            @Override
            public synchronized void onComplete(String response) {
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
                        // Under actions 1 and 3, and for locations without sgp, every error reply
                        // goes through at once; the count-of-three rule applies only to sgp
                        // locations under other actions.
                        if ("3".equals(action) || "1".equals(action)) {
                            requestListener.onComplete(response);
                        } else if (getLocation().contains("sgp")) {
                            if (times >= 3) {
                                requestListener.onComplete(response);
                            }
                            BeldelinUtil.logd("TorlaRia", "请求time" + times);
                        } else {
                            requestListener.onComplete(response);
                        }
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is passed on, unchanged, only on the third
                    // failure, and the count restarts.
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
        // request goes to three hosts, and all three share one tag; each gets its own copy of the
        // Bundle.
        if (("0".equals(action) || "4".equals(action)) && getLocation().contains("sgp")) {
            bundle.putString("tag", tag);

            String url2 = getRequestUrl(url);

            asyncRequest(url2, new Bundle(bundle), method, requestListener1);
            asyncRequest(url2.replace("-sdk-api","-sdk-api-2"), new Bundle(bundle), method, requestListener1);
            asyncRequest(url2.replace("-sdk-api", "-sdk-api-4"), new Bundle(bundle), method, requestListener1);
        } else {
            asyncRequest(url, bundle, method, requestListener1);
        }
    }

    /**
     * Switches the login and register paths to their b variants used for racing. Each replacement
     * starts from the original url, so when several names match only the last matching one
     * survives; a path with autologin becomes autologinb.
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
     * Blocking request. The default result is a JSON error carrying the localized network error
     * text, returned for an empty URL, a malformed URL or an unexpected exception. Timeouts and
     * other I/O errors return the bare "-1001" marker that getOrder retries on.
     */
    private static String syncRequest(String url, Bundle bundle, String method) {
        String str = "{\"retcode\":-1,\"retmsg\":\"" + BeldelinLang.getInstance().networkError() + "\"}";
        if (url.equals("")) {
            BeldelinUtil.logd("TorlaRia", ":Sync Request Error: request url is empty.");

        } else {
            try {
                // mac and imei from BeldelinConf are added to the caller's bundle in place.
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
     * Chooses an id: the device id unless the location is cn-supercell, then the Android id, then
     * the SDK's device UUID when the id is empty or one of two fixed values. The result is the MD5
     * of that id, or an empty string when none was set before the lookup ended or threw.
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
        return id != null ? BeldelinUtil.md5(id) : "";
    }

    /**
     * 注销
     */
    public static void logout(Context context) {
        // Clears the user, then the stored uname, password and selflogin, so the next autoLogin
        // finds no credentials and calls autoRegist. The accessToken and uid params in
        // BeldelinConf are not changed here.
        setUser(null);
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "uname");
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "password");
        BeldelinUtil.removePrefs(context, "beldelin_swift_account", "selflogin");
        try {
            // CookieSyncManager.createInstance has to run before getInstance, which throws when no
            // instance exists; errors here are logged and the social logouts below still run.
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
     * Returns null when the fbappid param is empty or the Facebook AccessToken class is missing;
     * otherwise an intent for FBActivity.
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
        // With no intent only a toast appears and dialogListener is never called; otherwise it
        // hears from FBActivity through the registered callback.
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
        // Only link is used; the other texts are ignored.
        facebookPublishFeed(context, link, dialogListener);
    }
    /**
     * FaceBook注销
     */
    public static void facebookLogout(Context context) {
        try {
            Class fbClass = Class.forName("com.facebook.AccessToken");
            Class kClass = Class.forName("com.torlaria.platform.android.facebook.BeldelinFbSdk");
            // Class.forName throws instead of returning null, so reaching these checks already
            // means both classes loaded.
            if (kClass!=null) {
                if (fbClass!=null) {
                    // fbLogout is invoked with the class as receiver, so it has to be a static
                    // method.
                    Method m = kClass.getDeclaredMethod("fbLogout");
                    m.invoke(kClass);
                }
            }
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "FBActivity not available");
        }
    }

	/**
	 * The context must be an Activity, since the download starts on its UI thread. The version
	 * code passed is the installed one plus one, for example 41 when 40 is installed.
	 */
	public static void downloadApk(final Context context, final String displayInfo, final String url,
			final boolean isSilent, final DownloadListener listener) {
		final String appName = BeldelinUtil.getApplicationName(context);
		final String packageName = context.getPackageName();
		final int versionCode = BeldelinUtil.getApplicationVersionCode(context) + 1;
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				BeldelinDownloadManager.getInstance().init(isSilent, false, false, listener).start(context, appName,
						packageName, versionCode + "", displayInfo, url + "");
			}
		});
	}

	public static void appPay(Context context, String productId, int price) {
		// Without a login the user sees a toast and the purchase listener gets code 0 with the
		// not-logged-in text.
		if (!isLogin()) {
			BeldelinToastUtil.showMessage(context, "请登录账号");
			purchaseClose("用户未登录");
		} else {
			BeldelinToastUtil.handler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	/*************************************************
	 * Google
	 *********************************************************/

	static boolean hasGooglePlus(Context context) {
		// Without the games APP_ID metadata Google counts as absent even when its classes are
		// present.
		String appKey = BeldelinUtil.getMetadata(context, "com.google.android.gms.games.APP_ID");
		if (appKey == null)
			return false;
		else {
			try {
				Class.forName("com.google.android.gms.common.api.GoogleApiClient");
				return true;
			} catch (Exception e) {
				return false;
			}
		}

	}

	public static void googlePlusLogin(Activity activity, LoginListener loginListener) {

		// Passes app id "0" and turns on the old reporter only when the GoogleSdk.loginType
		// metadata is old.
		googleAppLogin(activity, "0", loginListener, "old".equals(metaData.get("GoogleSdk.loginType")));
	}

	public static void googleAppLogin(Activity activity, String appId, LoginListener loginListener,
			boolean oldReporter) {
		// Calls the static GoogleSdk.login by reflection with the caller's listener unwrapped, so
		// no user install or doSuccessLogin happens here; any failure reports 100.
		try {
			Class<?> clz = Class.forName("com.torlaria.platform.android.google.GoogleSdk");
			Method method = clz.getDeclaredMethod("login", Activity.class, String.class, LoginListener.class,
					boolean.class);
			method.setAccessible(true);
			method.invoke(clz, activity, appId, loginListener, oldReporter);
		} catch (Exception e) {
			Log.e("TorlaRia", e.getMessage(), e);
			loginListener.onComplete(100, "GoogleSdk not available", null);
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available");
		}

	}

	public static void googlePlusLogout(Context context) {
		try {
			if (hasGooglePlus(context)) {
				// Runs only when hasGooglePlus is true; failures are logged.
				Class<?> clz = Class.forName("com.torlaria.platform.android.google.GoogleSdk");
				Method method = clz.getDeclaredMethod("logout");
				method.invoke(clz);
			}
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available:" + e.getMessage());
		}
	}

  public static void setTyUid(String uid){
        	// Uses the static context. A non-empty Beldelin.BonreeKey sends the uid to
        	// BonreeApplication and stops there; otherwise a non-empty Beldelin.tyKey sends it to
        	// TyApplication. Every error is ignored.
        	try {
        		String bonreeKey = BeldelinUtil.getMetadata(context, "Beldelin.BonreeKey");
        		if(!TextUtils.isEmpty(bonreeKey)){
    	    		Class<?> clz = Class.forName("com.torlaria.platform.android.bonree.BonreeApplication");
    	     	    Method method = clz.getDeclaredMethod("setTyUID", String.class);
    	     	    method.invoke(clz.newInstance(), uid);
    	     	    return;
    	    	}
        		String tyKey = BeldelinUtil.getMetadata(context, "Beldelin.tyKey");
        		if(!TextUtils.isEmpty(tyKey)){
    	    		Class<?> clz = Class.forName("com.torlaria.platform.android.tingyun.TyApplication");
    	     	    Method method = clz.getDeclaredMethod("setTyUID", String.class);
    	     	    method.invoke(clz.newInstance(), uid);
    	    	}
			} catch (Exception e) {
			}
    	    
        }


	public static void inheritLogin(final Context context, String uname, String pass, final LoginListener loginListener) {
		// Starts from pid, adds the hashed device id, the name and the MD5 password; the reply
		// goes through getLoginListener, as in loginRequst.
		Bundle bundle = BeldelinConf.getBundle("pid");
		bundle.putString("deviceId", getOpenUDID(context));
		bundle.putString("uname", uname);
		bundle.putString("pass", BeldelinUtil.md5(pass));
		String url = BeldelinConf.getConf().userInheritLoginUrl().s("location,lang,pid");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinEntity entity = new BeldelinEntity(response);
				getLoginListener(context, loginListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.",
						null);

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.",
						null);

			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.",
						null);

			}
		});

	}

	public static void setInherit(Context context, String pass, String rpass, final RequestDataListener callBack) {
		// Needs isLogin to hold, else -100 arrives at once on the caller's thread. Both passwords
		// are sent as MD5.
		if (!isLogin()) {
			callBack.onComplete(-100, "User not login", null);
			return;
		}
		Bundle bundle = BeldelinConf.getBundle("pid,klsso");
		bundle.putString("pass", BeldelinUtil.md5(pass));
		bundle.putString("rpass", BeldelinUtil.md5(rpass));
		String url = BeldelinConf.getConf().userSetInheritUrl().s("location,lang,pid");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinDataEntity entity = new BeldelinDataEntity(response);
				int retCode = entity.getRetCode();
				String retMsg = entity.getRetMsg();
				callBack.onComplete(retCode, retMsg, entity);
			}

			@Override
			public void onIOException(IOException e) {
				callBack.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				callBack.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				callBack.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}

		});
	}

	/**
	 * 获取继承码
	 */
	public static void getInheritPwd(Context context, RequestDataListener listener) {
		// Same request with an empty usercode.
		getInheritPwd(context, "", listener);
	}

	/**
	 * 获取继承码 有usercode
	 */
	public static void getInheritPwd(Context context, String usercode, final RequestDataListener callBack) {
		Bundle bundle = getRequestParams(context);
		bundle.putString("usercode", usercode);
		bundle.putString("auto_name", getAutoName());
		String url = BeldelinConf.getConf().userGetInheritPwdUrl().s();
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				// ret starts at -1. On retcode 0 the code field is decrypted with the public key
				// and stored as the entity data. If parsing fails after retcode was read, the
				// callback still gets that code with the message Error data; retcode 0 without a
				// data object gives (0, Error data) and no code.
				BeldelinDataEntity entity = new BeldelinDataEntity();
				int ret = -1;
				String msg = "";
				try {
					JSONObject obj = BeldelinUtil.parseJson(response);
					ret = obj.getInt("retcode");
					msg = obj.getString("retmsg");
					entity.setRetCode(ret);
					entity.setRetMsg(msg);
					if (ret == 0) {
						JSONObject data = obj.getJSONObject("data");
						String _code = data.optString("code");
						_code = RsaUtil.decrypt(RsaUtil.loadPublicKeyByStr(RsaUtil.publicKeyAndroid), _code);
						entity.setData(_code);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", ":Parse Json error:" + e.getMessage());
					msg = "Error data";

				}
				callBack.onComplete(ret, msg, entity);
			}

			@Override
			public void onIOException(IOException e) {
				callBack.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				callBack.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				callBack.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}

		});
	}

	/**
	 * 通过继承码兑换 没有注册过pt
	 */
	public static void setInheritByPwd(final Context context, String inherit_code, final LoginListener loginListener) {
		// Same exchange with an empty usercode.
		setInheritByPwd(context, inherit_code, "", loginListener);
	}


	/**
	 * 通过继承码兑换 有usercode
	 */
	public static void setInheritByPwd(final Context context, String inherit_code, String usercode,
			final LoginListener loginListener) {
		// Sends the inherit code with the current token and auto name. Any reply hides the
		// progress dialog, but among network errors only I/O ones hide it, inside asyncRequest.
		Bundle bundle = getRequestParams(context);
		bundle.putString("auto_name", getAutoName());
		bundle.putString("usercode", usercode);
		bundle.putString("inherit_code", inherit_code);
		bundle.putString("token", getAccessToken());
		String url = BeldelinConf.getConf().userSetInheritPwdUrl().s();
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject obj = BeldelinUtil.parseJson(response);
					int ret = obj.getInt("retcode");
					String msg = obj.getString("retmsg");
					if (ret == 0) {
						JSONObject data = obj.getJSONObject("data");
						// The shared user entity is updated in place and reinstalled; user_id goes
						// into the entity only, not into the uid param.
						BeldelinEntity entity = TorlaRia.getUserEntity();
						entity.setUserId(data.getString("user_id"));
						entity.setAutoName(data.getString("auto_name"));
						entity.setBindConfirm(data.get("bind_status") + "");
						TorlaRia.setUser(entity);
						loginListener.onComplete(ret, msg, entity);

					} else {
						loginListener.onComplete(ret, msg, null);
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}
		});
	}

	/**********************************************
	 * 获取usercode方法
	 *******************************************/

	/**
	 * 获取UserCode方法
	 */
	public static void getUserCode(Context context, final GetUserCodeListener getUserCodeListener) {
		// Asks for the user code image. Cached device_data from the last login is preferred over
		// freshly encrypted device data.
		final Bundle params = new Bundle();
		params.putString("package", context.getPackageName());
		String dfp_get = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "device_data");
		if (TextUtils.isEmpty(dfp_get)) {
			BeldelinUtil.logd("TorlaRia", "缓存的device_data为空，使用真实设备信息");
			dfp_get = RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey), getDeviceData(context));
		}
		params.putString("data", dfp_get);

		final String codeUrl = BeldelinConf.getConf().userGetCodeUrl().s();
		System.out.println("dfp_getusercode:" + codeUrl);
		BeldelinUtil.logd("TorlaRia", "codeUrl:" + codeUrl);
		// Recycles the previous image before the request, so a bitmap handed to an earlier
		// listener becomes unusable.
		if (USER_CODE_BMP != null && !USER_CODE_BMP.isRecycled()) {
			USER_CODE_BMP.recycle();
			USER_CODE_BMP = null;
		}

		// android4.0以上网络请求需要启用子线程
		if (cachedThreadPool == null) {
			cachedThreadPool = Executors.newCachedThreadPool();
		}
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				// run() executes the body directly on the pool thread; no second thread is
				// started.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							byte[] responseBytes = BeldelinUtil.openUrl1(codeUrl, "POST", params, "");
							System.out.println("dfp:" + "usercode:" + responseBytes.toString());
							if (responseBytes != null) {
								// A decodable image is success. When decoding yields null the
								// bytes are read as a JSON error whose retcode and message are
								// passed on; anything unreadable becomes -1.
								USER_CODE_BMP = BitmapFactory.decodeByteArray(responseBytes, 0, responseBytes.length);
								SystemClock.sleep(500);
							}
							if (USER_CODE_BMP == null && responseBytes != null) {
								try {
									JSONObject obj = BeldelinUtil.parseJson(new String(responseBytes));
									int retcode = obj.getInt("retcode");
									String retmsg = obj.getString("retmsg");
									getUserCodeListener.onComplete(retcode, retmsg, null);
								} catch (Exception e1) {
									BeldelinUtil.logd("TorlaRia", "getUserCode IOException:" + e1.getMessage());
									getUserCodeListener.onComplete(-1, "Connect network failure. Please try again.",
											null);
								}
							} else {
								getUserCodeListener.onComplete(0, "Success", USER_CODE_BMP);
							}
						} catch (Exception e1) {
							getUserCodeListener.onComplete(-1, "Connect network failure. Please try again.", null);
						}
					}
				}).run();
			}
		});

	}

	/************************************************ qqAPP登陆 *********************************************************************/

	public static void qqLogin(Context context, LoginListener loginListener) {
		// Builds the QQSdkIAP control with the wrapped login listener and starts it through
		// BeldelinActivityUtil. Any failure, including missing classes, reports -10.
		try {
			if (Class.forName("com.tencent.tauth.Tencent") != null) {
				Class<?> clz;
				clz = Class.forName("com.beldelin.platform.android.opensdk.QQSdkIAP");
				Constructor<?> constructor = clz.getConstructor(LoginListener.class);
				BeldelinActivityControl control = (BeldelinActivityControl) constructor
						.newInstance(getLoginListener(context, loginListener));
				BeldelinActivityUtil.start(context, control);
			}

		} catch (Exception e) {
			loginListener.onComplete(-10, "QQ open Sdk not available", null);
			BeldelinUtil.logd("TorlaRia", "QQ open SDK not available." + e.getMessage());
		}
	}

	public static void qqLogout(Context context) {
		try {
			// The context is cast to Activity inside the try, so another context type is only
			// logged.
			if (Class.forName("com.tencent.tauth.Tencent") != null) {
				Class<?> clz;
				clz = Class.forName("com.beldelin.platform.android.opensdk.QQSdkIAP");
				Method method = clz.getMethod("logout", Activity.class);
				method.invoke(clz, (Activity) context);
			}
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "qq sdk not available. " + e.toString());
		}
	}


	/**********************************************
	 * WEIXIN
	 *******************************************/
	public static void weixinLogin(Context context, LoginListener loginListener) {
		// Gets the WeixinSdk singleton and starts doLogin with the wrapped listener; a missing
		// IWXAPI class or any reflection error reports -10.
		try {
			Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
			Class<?> clz = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
			Method method = clz.getMethod("instance");
			Object weixin = method.invoke(clz);
			method = clz.getMethod("doLogin", Context.class, LoginListener.class);
			method.invoke(weixin, context, getLoginListener(context, loginListener));
		} catch (Exception e) {
			loginListener.onComplete(-10, "IWXAPI not available", null);
			BeldelinUtil.logd("TorlaRia", "weixin sdk not available" + e.getMessage());
		}
	}

	public static void weixinLogout(Context context) {

		try {
			// Same lookup as weixinLogin; failures are only logged.
			Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
			Class<?> clz = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
			Method method = clz.getMethod("instance");
			Object weixin = method.invoke(clz);
			method = clz.getMethod("logout", Context.class);
			method.invoke(weixin, context);
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "weixin sdk not available" + e.getMessage());

		}

	}
	
    public static void getProductInfo(final Activity activity, final initCallback cb){
   	 // Runs init itself, so callers need not call it first. With a cached init JSON, the cache is
   	 // applied and cb gets success at once on the caller's thread, and a background refresh
   	 // follows without a callback. Without a cache, cb is called from the download thread.
   	 init(activity);
   	 BeldelinTrackingUtills.getInstance(activity).reportAction("init", "", "", null);
   	 
   	 final String cachedInit = BeldelinUtil.readPrefs(activity, "beldelin_swift_init", "init");
   	 //不为空则使用缓存
   	 if(!TextUtils.isEmpty(cachedInit)){
   		 System.out.println("Beldelin INIT使用缓存的信息");
   		 // The cached JSON is applied before the callback, so the params are ready when cb runs.
   		 analyticParameter(cachedInit, activity);
		 cb.onComplete(0, "init success.");
   		 // Background refresh with no callback: a newer server version replaces the params and the
   		 // cache without telling the caller.
   		 updateProductInfo(activity, BeldelinConf.getConf().getProductInfo().s(), null, true);
   	 }else{
   		 updateProductInfo(activity, BeldelinConf.getConf().getProductInfo().s(), cb, true);      		 
   	 }
   	 
   	 // HttpDNSUtil is started only when the HttpDns class is present.
   	 if(hasHttpDns()){
			  httpDnsInit(activity.getApplicationContext());
		}
    }
    
    /**
     * Fetches the init JSON on a new thread with a 3000 ms Timeout param. first is true for the
     * product URL; an empty reply or any exception then retries once with the default-info URL and
     * first false, and only a failure of that second try reports -1.
     */
    private static void updateProductInfo(final Activity activity,final String productUrl,final initCallback cb,  final boolean first){
   	 new Thread(){
			@Override
			public void run() {
				try {
					Bundle bundle = new Bundle();
					bundle.putInt("Timeout", 3000);
					bundle.putString("t", System.currentTimeMillis()+"");
					String result = BeldelinUtil.openUrl(productUrl, "GET", bundle,"");
					if(TextUtils.isEmpty(result)){
						String url = BeldelinConf.getConf().getDefaultInfo().s();
						if(first){
							updateProductInfo(activity, url, cb, false);
						}
						if(!first){
							if(cb != null)cb.onComplete(-1, "init failed");					
						}		
						return;
					}
					String locversion = BeldelinUtil.readPrefs(activity, "beldelin_swift_init", "version");
					String newver = BeldelinUtil.parseJson(result).getString("version");
					System.out.println("locversion："+locversion +"  newver："+newver);
					//本地缓存版本不低于服务器版本则不需要覆盖
					if(!TextUtils.isEmpty(locversion) && !TextUtils.isEmpty(newver) && (Long.valueOf(locversion) >= Long.valueOf(newver))){
						 System.out.println("不需要更新初始化配置");
						 return ;
					}
					analyticParameter(result,activity);
					// cb, when present, hears success only after the params are applied.
					if(cb != null)cb.onComplete(0, "success");					
				} catch (Exception e) {
					String url = BeldelinConf.getConf().getDefaultInfo().s();
					//第一次失败，请求默认线上配置表
					if(first){
						updateProductInfo(activity, url, cb, false);
					}
					if(!first){
						if(cb != null)cb.onComplete(-1, "init failed");					
					}					
				}
			}
   	 }.start();
    }
    
    /**
     * Applies the init JSON: picks location, HTTP head, area and login settings for this product
     * and device country, then caches the JSON and its version. Any exception stops the remaining
     * steps, including the cache write, and leaves the params set so far.
     */
    private static void analyticParameter(String init,Activity activity){
    	try {
			JSONObject jsonObject = BeldelinUtil.parseJson(init);
			// 解析配置json
			System.out.println("beldelin_init:"+jsonObject.toString());
			String productId = getProductId();
			//productId 找不到了 默认
			JSONObject productStruct = jsonObject.getJSONObject("product_struct");						
			// The default entry must exist even when a product entry replaces it, since
			// getJSONObject throws otherwise.
			JSONObject productJo = productStruct.getJSONObject("default");
			//服务器配置存在 就用服务器配置
			if(productStruct.has(productId)) {
				productJo = productStruct.getJSONObject(productId);			
			}
			
			String systemLocation = getSystemLocation(activity);
			
			System.out.println("beldelin device location:"+systemLocation);
			
			//规则
			String location;
			// Example: pid 101, device country TW and {"101":{"TW":"tw","default":"us"}} give
			// location tw; a country that is not listed falls back to us.
			if(productJo.has(systemLocation)){
				location = productJo.getString(systemLocation);			
			}else{
				location = productJo.getString("default");
			}
			
			// An empty location keeps the previous location param, but the lookups below still use
			// the empty name.
			if(!TextUtils.isEmpty(location)){
				BeldelinConf.setParam("location", location);			
			}
			JSONObject locationJo = jsonObject.getJSONObject("location_struct");
			String httpHead = "pt-us";
			//服务器配置存在 就用服务器配置
			if(locationJo.has(location)){
				// Without an entry for the location the head stays pt-us.
				httpHead = locationJo.getString(location);			
			}
			if(!TextUtils.isEmpty(httpHead)){
				BeldelinConf.setParam("httpHead", httpHead);	
			}
	
			locationJo = jsonObject.getJSONObject("location_struct");
			// The whole location_struct is kept as lacotionInfo for setProductNode.
			BeldelinConf.setParam("lacotionInfo", locationJo.toString());
			if(jsonObject.has("product_area_struct")){
				//大区信息
				JSONObject area_JO = jsonObject.getJSONObject("product_area_struct").getJSONObject(productId);
				String area_defalut = area_JO.getString("default");
				String areaName = area_JO.has(systemLocation) ? area_JO.getString(systemLocation) : area_defalut;
				BeldelinConf.setParam("areaName", areaName);				
			}
			
			//设置配置文件区分游戏
			JSONObject defaultLanguageJo = jsonObject.getJSONObject("product_setting").getJSONObject("default").getJSONObject("language");
			// Each key here is copied into BeldelinConf through getDataFromJsson; a key missing
			// from both sources becomes an empty string.
			List<String> keys = Arrays.asList(
					"facebook_login",
					"google_login",
					"sms_login",
					"account_login",
					"auto_login",
					"login_interface",
					"is_wform_show",
					"is_bbs_show",
					"is_official_auto",
					"login_sort",
					"offical_login",
					"regist_interface",
					"sdk_company_text",
					"bind_interface_tip",
					"regist_interface_tip",
					"login_interface_tip",
					"bindmobile_interface_tip",
					"credit_interface_tip",
					"usercenter_interface_tip",
					"email_login",
					"usercenter",
					"regist_account_type");	
			
			
			JSONObject defaultStructJo = jsonObject.getJSONObject("product_setting").getJSONObject("default");			
			System.out.println("beldelin:"+productId);
			//product_setting服务器配置存在 就用服务器配置
			if(jsonObject.getJSONObject("product_setting").has(productId)){
				System.out.println("beldelin:start");
				JSONObject productStructJo = jsonObject.getJSONObject("product_setting").getJSONObject(productId);
				//product_area_info大区配置存在 就用服务器配置
				if(productStructJo.has("product_area_info")){				
					BeldelinConf.setParam("product_area_info", productStructJo.getJSONObject("product_area_info").toString());
				}
				//location配置存在 就用服务器配置
				if(productStructJo.has(location)){				
					productStructJo = productStructJo.getJSONObject(location);				
					defaultStructJo = jsonObject.getJSONObject("product_setting").getJSONObject(productId);					
				}				
				for (String key : keys) {
					BeldelinConf.setParam(key, getDataFromJsson(productStructJo, defaultStructJo, key));	
				}
				// Language is looked up under the location name, first in the product's language
				// object, then in the default one; an empty result becomes en here.
				String language= getDataFromJsson(productStructJo.has("language") ? productStructJo.getJSONObject("language") : null, defaultLanguageJo, location);
				BeldelinConf.setParam("language", TextUtils.isEmpty(language) ? "en" : language);	
				BeldelinConf.setParam("lang", BeldelinConf.getParam("language"));
				System.out.println("beldelin:end");				
			}else{
				// Without product settings only the global defaults apply, and an empty language
				// stays empty, unlike the en fallback above.
				for (String key : keys) {
					BeldelinConf.setParam(key, getDataFromJsson(null, defaultStructJo, key));	
				}
				BeldelinConf.setParam("language", getDataFromJsson(null, defaultLanguageJo, location));	
				BeldelinConf.setParam("lang", BeldelinConf.getParam("language"));
			}
			
			//登录类型 (manifest.xml优先)
			String login_interface = BeldelinUtil.getMetadata(activity, "Beldelin_loginType");
			// A non-empty Beldelin_loginType manifest value overrides the server's
			// login_interface.
			if(!TextUtils.isEmpty(login_interface)) {BeldelinConf.setParam("login_interface", login_interface);}
			
			// The cached JSON and version let getProductInfo start from this config next time and
			// skip downloads that are not newer.
			BeldelinUtil.savePrefs(activity, "beldelin_swift_init", "init", jsonObject.toString());
			BeldelinUtil.savePrefs(activity, "beldelin_swift_init", "version", jsonObject.getString("version"));
			// Run last so the area map reads the product_area_info just stored.
			initProductAreasInfo();
		} catch (Exception e) {
			System.out.println("dfp:"+e.getMessage());
		}
    } // 初始化为已登录

    // 优先取 json 中的值，没有时取 defaultJson 中的值；值含 "|" 时只取第一段
    private static String getDataFromJsson(JSONObject json, JSONObject defaultJson, String key) {
        try {
            // When the key is in neither object, including the case of a null json, the result is
            // an empty string.
            if ((json == null || !json.has(key)) && !defaultJson.has(key)) {
                System.out.println("beldelin:没有key" + key);
                return "";
            }
            // A null json returns the default value right away, before the split below, so a
            // default of en|zh-tw comes back whole in that case.
            if (json == null) {
                return String.valueOf(defaultJson.get(key));
            }
            String value;
            if (defaultJson.has(key)) {
                value = String.valueOf(defaultJson.get(key));
            } else {
                value = "";
            }
            // The json value wins when present; String.valueOf turns numbers and booleans into
            // text, so true becomes "true".
            if (json.has(key)) {
                value = String.valueOf(json.get(key));
            }
            // Example: en|zh-tw becomes en.
            if (value.contains("|")) {
                value = value.split("\\|")[0];
                System.out.println("beldelin_language:" + value);
            }
            return value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens the account bind dialog on the static context; loginStyle 1 selects
     * BeldelinBindDialog4new, any other value the older dialog.
     */
    private static void showBeldelinBindDialog() {

        LoginListener kunlunbindwaysListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    // Setting isbind to 0, which is outside the pending list, keeps checkBindState
                    // from sending code 1 again and lets it move to the next state.
                    BeldelinConf.setParam("isbind", 0);
                    checkBindState();
                } else {
                    // A failed bind ends the whole login with -1 to the stored loginListener.
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };
        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bind = new BeldelinBindDialog4new(context, kunlunbindwaysListener);
            bind.setIsFromSetting(false);
            bind.show();
            bind.showMainBindView();
        } else {
            BeldelinBindDialog bind = new BeldelinBindDialog(context, kunlunbindwaysListener);
            bind.setIsFromSetting(false);
            bind.setAutoBtn(false);
            bind.show();
            bind.showMainBindView();
        }
    }

    private static void showRealNameDialog() {
        // No dialog is shown: 9 is outside the pending list, so the real-name step counts as done
        // and the check moves on.
        BeldelinConf.setParam("is_need_credit", "9");
        checkBindState();
    }

    public static void showBindPhoneDialog() {

        // On success is_bind_mobile becomes 0 so the next check skips the phone step; a failure
        // ends the login with -1.
        LoginListener bindPhoneListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    BeldelinConf.setParam("is_bind_mobile", 0);
                    checkBindState();
                } else {
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };

        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bindMd = new BeldelinBindDialog4new(context, bindPhoneListener);
            bindMd.show();
            bindMd.setIsFromSetting(false);
            bindMd.showPhoneBindView();
            bindMd.setShowPage(9);
        } else {
            BeldelinBindDialog bindMd = new BeldelinBindDialog(context, bindPhoneListener);
            bindMd.show();
            bindMd.setIsFromSetting(false);
            bindMd.showPhoneBindView();
            bindMd.setShowPage(9);
        }
    }

    public static void showBindEmailDialog() {

        // On success is_bind_email becomes 0 so the next check reaches the final success; a
        // failure ends the login with -1.
        LoginListener bindEmailListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    BeldelinConf.setParam("is_bind_email", 0);
                    checkBindState();
                } else {
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };

        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bindEmail = new BeldelinBindDialog4new(context, bindEmailListener);
            bindEmail.show();
            bindEmail.setIsFromSetting(false);
            bindEmail.showEmailBindView();
            bindEmail.setShowPage(10);
        } else {
            BeldelinBindDialog bindEmail = new BeldelinBindDialog(context, bindEmailListener);
            bindEmail.show();
            bindEmail.setIsFromSetting(false);
            bindEmail.showEmailBindView();
            bindEmail.setShowPage(10);
        }
    }

    /**
     * Steps through the pending states in a fixed order: account bind, real name, phone, email. A
     * state counts as pending when its param is 1, 2, 5 or 6; the first one found sends its code
     * to the handler, and when none is pending the stored loginListener gets 0 with the current
     * user.
     */
    private static void checkBindState() {
        // 判断绑定状态 绑定、实名、手机、邮箱
        List<String> BindStateList = Arrays.asList("1", "2", "5", "6");
        // Example: isbind 0, is_need_credit 9 and is_bind_mobile 1 send code 3; once the phone
        // bind sets is_bind_mobile to 0, the next pass reaches the email step or the final
        // success.
        if (BindStateList.contains(BeldelinConf.getParam("isbind"))) {
            System.out.println("dfp_bind_state_bind");
            handler.sendEmptyMessage(1);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_need_credit"))) {
            System.out.println("dfp_bind_state_realName");
            handler.sendEmptyMessage(2);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_bind_mobile"))) {
            System.out.println("dfp_bind_state_phone");
            handler.sendEmptyMessage(3);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_bind_email"))) {
            System.out.println("dfp_bind_state_email");
            handler.sendEmptyMessage(4);
        } else {
            // This final call runs on whatever thread called checkBindState, often a request
            // worker thread.
            loginListener.onComplete(0, "登录成功", getUserEntity());
        }
    }

    // 开放接口————登录
    public static void BeldelinAppLogin(final Activity activity,
                                      final LoginListener listener) {
        // Signs out of Facebook and Google first, then stores the Activity and listener that the
        // bind chain uses. Success goes on to checkBindState; failures reach the listener at once
        // with a null entity.
        TorlaRia.facebookLogout(activity);
        TorlaRia.googlePlusLogout(activity);

        TorlaRia.context = activity;
        loginListener = listener;
        LoginListener beldelinLoginListener = new LoginListener() {

            @Override
            public void onComplete(int resultCode, String errormsg,
                                   BeldelinEntity entity) {
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }
            }
        };

        // Dialogs are built on the UI thread; loginStyle 1 picks BeldelinLoginDialog4new, any
        // other value the older dialog.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
                    BeldelinLoginDialog4new login = new BeldelinLoginDialog4new(activity,
                            true, beldelinLoginListener);
                    login.show();
                    login.defualLoginDialog();
                } else {
                    BeldelinLoginDialog login = new BeldelinLoginDialog(activity, true,
                            beldelinLoginListener);
                    login.show();
                    login.defualLoginDialog();
                }
            }
        });
    }

    // 开放接口————切换账号
    public static void BeldelinAppReLogin(final Activity activity,
                                        final LoginListener listener) {
        // Same setup as BeldelinAppLogin, but the newer dialog is always used, in relogin mode,
        // whatever loginStyle says.
        TorlaRia.facebookLogout(activity);
        TorlaRia.googlePlusLogout(activity);
        TorlaRia.context = activity;
        loginListener = listener;
        LoginListener beldelinLoginListener = new LoginListener() {

            @Override
            public void onComplete(int resultCode, String errormsg,
                                   BeldelinEntity entity) {
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }

            };
        };

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                BeldelinLoginDialog4new login = new BeldelinLoginDialog4new(activity,
                        true, beldelinLoginListener);
                login.setReLogin();
                login.show();
            }
        });
    }

    // 开放接口————绑定账号
    public static void BeldelinAppBind(final Activity activity,
                                     final LoginListener listener) {
        // The listener is given to the bind dialog directly, so no checkBindState runs and the
        // stored context and loginListener are left as they are.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
                    BeldelinBindDialog4new bind = new BeldelinBindDialog4new(activity,
                            listener);
                    bind.show();
                } else {
                    BeldelinBindDialog bind = new BeldelinBindDialog(activity, listener);
                    bind.show();
                }
            }
        });
    }

    public static void login(Activity context, final LoginListener listener) {
        // login_interface picks the flow: 0, empty or any unknown value auto-login; 1 auto-logs in
        // only after an earlier dialog login succeeded for this product; 2 shows the login dialog
        // with the raw listener; 6 does nothing and never calls the listener.
        String dfpLoginType = BeldelinConf.getParam("login_interface");
        System.out.println("dfp_loginType:" + dfpLoginType);
        // 回调
        LoginListener kunlunloginlistener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                System.out.println("dfp_check：" + "retcode" + resultCode + " retmsg：" + errormsg);
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }
            }
        };
        // A switch on a null String throws NullPointerException, so this empty check must stay
        // before it.
        if (TextUtils.isEmpty(dfpLoginType)) {
            dfpLoginType = "0";
        }
        // Stored before any flow starts, since autoLogin, the dialogs and checkBindState read
        // these static fields.
        loginListener = listener;
        TorlaRia.context = context;
        switch (dfpLoginType) {
            case "0":
                autoLogin(TorlaRia.context, kunlunloginlistener);
                break;
            case "1":

                // isAuto is kept per product id, and "1" means a dialog login succeeded before. On
                // a first launch no flag is found and the dialog opens; its success saves 1, so
                // the next launch logs in without a dialog.
                String check = BeldelinUtil.readPrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                if ("1".equals(check))
                    autoLogin(TorlaRia.context, new LoginListener() {
                        @Override
                        public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                            if (resultCode == 0) {
                                checkBindState();
                            } else {
                                listener.onComplete(resultCode, errormsg, null);
                                // A failed auto-login clears the flag, so the following login
                                // shows the dialog again.
                                BeldelinUtil.removePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                            }
                        }
                    });
                else {
                    TorlaRia.context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            LoginListener kunlunfiristlogin = new LoginListener() {
                                @Override
                                public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                                    if (resultCode == 0) {
                                        BeldelinUtil.savePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto", "1");
                                        checkBindState();
                                    } else {
                                        listener.onComplete(resultCode, errormsg, null);
                                    }
                                }
                            };


                            if ("1".equals(BeldelinConf.getParam("loginStyle")))
                                new BeldelinLoginDialog4new(TorlaRia.context, true, kunlunfiristlogin).show();
                            else
                                new BeldelinLoginDialog(TorlaRia.context, true, kunlunfiristlogin).show();
                        }
                    });

                }
                break;
            case "2"://默认登录弹窗
                // Here the caller's listener goes straight to the dialog, so checkBindState is
                // skipped.
                if ("1".equals(BeldelinConf.getParam("loginStyle")))
                    new BeldelinLoginDialog4new(TorlaRia.context, true, listener).show();
                else
                    new BeldelinLoginDialog(TorlaRia.context, true, listener).show();
                break;
            case "6":
                break;
            default:
                autoLogin(TorlaRia.context, kunlunloginlistener);
                break;
        }
    }

    /**
     * Instance method that picks a flow from the last_login_type preference: auto reuses autoLogin
     * with the bind chain, the listed channel names do nothing, and any other value opens the
     * login dialog with the raw listener. It reads the static context, not its own context
     * argument.
     */
    private void login4type6(Activity context, final LoginListener listener) {


        String lastLoginType = BeldelinUtil.readPrefs(TorlaRia.context, "loginCofig", "last_login_type");

        switch (lastLoginType) {
            case "auto":
                LoginListener kunlunfiristlogin = new LoginListener() {
                    @Override
                    public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                        if (resultCode == 0) {
                            checkBindState();
                        } else {
                            listener.onComplete(resultCode, errormsg, null);
                            BeldelinUtil.removePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                        }
                    }
                };
                autoLogin(TorlaRia.context, kunlunfiristlogin);
                break;

            case "mobile":
                break;
            case "fb":
                break;
            case "gg":
                break;
            case "kl":
                break;
            case "email":
                break;

            default://默认登录弹窗
                if ("1".equals(BeldelinConf.getParam("loginStyle")))
                    new BeldelinLoginDialog4new(TorlaRia.context, true, listener).show();
                else
                    new BeldelinLoginDialog(TorlaRia.context, true, listener).show();
                break;
        }
    }

    /**
     * 自动注册
     */
    public static void autoRegist(Context c, final LoginListener listener) {
        // The context must be an Activity; it becomes the static context used by saveUserInfo and
        // the bind chain. The request goes through asyncRequest2, so the racing rules apply.
        context = (Activity) c;
        final Bundle params = getRequestParams(context);
        BeldelinToastUtil.showProgressDialog(context, "", "");
        BeldelinTrackingUtills.getInstance(context).reportAction("autoRegist", "", "", null);
        final String autoRegistSucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("autoRegist");
        final String autoRegistErrTag = BeldelinTrackingUtills.getInstance(context).getErrTag("autoRegist");
        asyncRequest2(BeldelinConf.getConf().registerRestUrl().s(), params, "POST", new TorlaRia.RequestListener() {
            @Override
            public void onComplete(String response) {
                // 响应中含有密码和令牌，不写入日志
                BeldelinUtil.logd("TorlaRia", "auto_Regist: response received");
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject object = BeldelinUtil.parseJson(response);
                    int resultCode = object.getInt("retcode");
                    String errormsg = String.valueOf(object.get("retmsg"));
                    if (resultCode == 0) {
                        JSONObject data = object.getJSONObject("data");
                        // These params are set before the listener runs because checkBindState,
                        // usually reached from the listener, reads the bind flags stored here.
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
                        BeldelinConf.setParam("accessToken", data.getString("access_token"));
                        // Registration takes the name from user_name, while autoLogin reads
                        // auto_name.
                        BeldelinConf.setParam("autoName", data.getString("user_name"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));

                        BeldelinEntity entity = new BeldelinEntity(response);
                        TorlaRia.setUser(entity);

                        // saveUserInfo throws when user_id is missing; the catch then reports -1
                        // although the params above are already set.
                        saveUserInfo(data);
                        listener.onComplete(resultCode, errormsg, entity);

                        BeldelinTrackingUtills.getInstance(context).reportAction(autoRegistSucTag, entity.getAutoName(), "", null);
                        // The monitoring uid is set only after the listener and the tracker have
                        // run.
                        TorlaRia.setTyUid(data.getString("user_id"));

                    } else {
                        listener.onComplete(resultCode, errormsg, null);
                        BeldelinTrackingUtills.getInstance(context).reportAction(autoRegistErrTag, "retcode:" + resultCode + "||retmeg:" + errormsg, "", null);
                    }
                } catch (Exception e) {
                    System.out.println("dfp:err:" + e.getMessage());
                    listener.onComplete(-1, "网络异常", null);
                    BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
                }
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinToastUtil.hideProgressDialog();
                listener.onComplete(-2, "Connect network failure. Please try again.", null);
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinToastUtil.hideProgressDialog();
                listener.onComplete(-3, "Connect network failure. Please try again.", null);
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }

            @Override
            public void onMalformedURLException(MalformedURLException e) {
                BeldelinToastUtil.hideProgressDialog();
                listener.onComplete(-4, "Connect network failure. Please try again.", null);
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }
        });
    }

    /**
     * 游戏启动时从本地读取信息自动登录
     */
    public static void autoLogin(Context context, final LoginListener listener) {
        // Reads the credentials saved by saveUserInfo; if either is missing it falls back to
        // autoRegist. The stored password is sent as it was saved, without hashing.
        final String uname = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "uname");
        final String password = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "password");
        if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(password)) {
            autoRegist(context, listener);
        } else {
            BeldelinTrackingUtills.getInstance(context).reportAction("autoLogin", "", "", null);
            final String autoLoginSucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("autoLogin");
            final String autoLoginErrTag = BeldelinTrackingUtills.getInstance(context).getErrTag("autoLogin");
            Bundle params = getRequestParams(context);

            params.putString("username", uname);
            params.putString("userpass", password);

            BeldelinToastUtil.showProgressDialog(context, "", "");

            // 域名计算
            final long begintime = System.currentTimeMillis();
            // begintime above and endtime in the callback give the duration reported with the
            // domain; with racing it runs until the reply that reaches this callback.
            asyncRequest2(BeldelinConf.getConf().autoLoginUrl().s(), params, "POST", new TorlaRia.RequestListener() {
                @Override
                public void onComplete(String response) {
                    BeldelinToastUtil.hideProgressDialog();
                    try {
                        JSONObject object = BeldelinUtil.parseJson(response);
                        int resultCode = object.getInt("retcode");
                        String errormsg = String.valueOf(object.get("retmsg"));

                        // 域名计算
                        long endtime = System.currentTimeMillis();
                        String domain = BeldelinConf.getConf().autoLoginUrl().s();
                        // The server may name the domain that answered; otherwise the auto-login
                        // URL is reported.
                        if (object.has("domain"))
                            domain = object.getString("domain");
                        if (resultCode == 0) {
                            JSONObject data = object.getJSONObject("data");
                            BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                            BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                            BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));
                            BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                            BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));

                            BeldelinEntity entity = new BeldelinEntity(response);
                            TorlaRia.setUser(entity);

                            saveUserInfo(data);
                            // The listener runs after the params and saveUserInfo, so
                            // checkBindState inside it sees the new flags.
                            listener.onComplete(resultCode, errormsg, entity);

                            BeldelinTrackingUtills.getInstance(context).reportAction(autoLoginSucTag, entity.getAutoName(), "", null);
                            TorlaRia.setTyUid(data.getString("user_id"));

                            //域名计算
                            BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(endtime - begintime), domain);
                        } else {
                            listener.onComplete(resultCode, errormsg, null);
                            BeldelinTrackingUtills.getInstance(context).reportAction(autoLoginErrTag, "retcode:" + resultCode + "||retmeg:" + errormsg, "", null);
                        }
                    } catch (Exception e) {
                        BeldelinUtil.logd("TorlaRia", e.getMessage());
                        e.printStackTrace();
                        // Parse errors and a missing user_id both report -102 with the exception
                        // message.
                        listener.onComplete(-102, e.getMessage(), null);
                        BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                    }
                }

                @Override
                public void onIOException(IOException e) {
                    BeldelinToastUtil.hideProgressDialog();
                    listener.onComplete(-2, "Connect network failure. Please try again.", null);
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }

                @Override
                public void onFileNotFoundException(FileNotFoundException e) {
                    BeldelinToastUtil.hideProgressDialog();
                    listener.onComplete(-3, "Connect network failure. Please try again.", null);
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }

                @Override
                public void onMalformedURLException(MalformedURLException e) {
                    BeldelinToastUtil.hideProgressDialog();
                    listener.onComplete(-4, "Connect network failure. Please try again.", null);
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }
            });
        }
    }

    /**
     * 保存用户数据
     */
    public static void saveUserInfo(JSONObject data) throws Exception {
        // 存储uid
        BeldelinConf.setParam("uid", data.getString("user_id"));

        // uid has just been stored; getString throws when user_id is missing, so nothing below
        // runs then. doSuccessLogin reads the current entity's new-user flag: callers that install
        // the user first pass the new user's flag, while officalLogin, mobileLogin, emailLogin,
        // facebookAppLogin and findAccountLogin pass the previous entity's.
        doSuccessLogin(context, getUserEntity().getIsNewUser());

        IS_LOGIN = true;
        // Only the fields present in the reply are saved; autoLogin reads auto_name and
        // user_password back on the next launch, and getRequestParams sends the cached
        // device_data.
        if (data.has("auto_name"))
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "uname", data.getString("auto_name"));

        if (data.has("user_password"))
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "password", data.getString("user_password"));

        if (data.has("device_data"))
            //设备信息
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "device_data", data.getString("device_data"));

        if (data.has("selflogin"))
            //自登录标示
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "selflogin", data.getString("selflogin"));

        // usercenter_info must be an object; any other value throws after the preferences above
        // were saved.
        if (data.has("usercenter_info"))
            // 动态字段
            BeldelinConf.setParam("usercenter_info", data.getJSONObject("usercenter_info").toString());

    }

    /**
     * 获取设备信息
     */
    public static String getDeviceData(Context context) {
        // Returns device JSON shaped as {"imei":"","device_id":…,"mac":…,"isSid":…,"build":{…}},
        // or an empty string when building it throws. imei is always empty.
        try {
            JSONObject devinfo = new JSONObject();
            devinfo.put("imei", "");
            devinfo.put("device_id", BeldelinUtil.getDeviceUuid(context));
            devinfo.put("mac", BeldelinUtil.getLocalMacAddress(context));
            // 设备号与 Android UUID 不同时标记为 true
            if (BeldelinUtil.getDeviceUuid(context).equals(BeldelinUtil.getAndroidUUID(context)))
                devinfo.put("isSid", false);
            else
                devinfo.put("isSid", true);
            System.out.println("dfp: Duuid:" + BeldelinUtil.getDeviceUuid(context) + " Auuid:" + BeldelinUtil.getAndroidUUID(context));
            JSONObject build = new JSONObject();
            build.put("MANUFACTURER", Build.MANUFACTURER);// 手机制造商
            build.put("PRODUCT", Build.PRODUCT);
            build.put("BOARD", Build.BOARD);
            build.put("MODEL", Build.MODEL);// 手机型号
            build.put("ID", Build.ID);
            // Build.SERIAL exists only from Gingerbread on, so older systems send an empty serial.
            build.put("SERIAL", Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD ? "" : Build.SERIAL);// 手机唯一序列号
            devinfo.put("build", build);
            System.out.println(devinfo.toString());
            return devinfo.toString();
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "err：get device info err.");
            return "";
        }
    }

	/**
	 * Registers an official account. A reply with access_token is a full login; one without it
	 * only updates the shared user as after a bind. Network errors are logged and tracked, but the
	 * listener is not called.
	 */
	public static void officalRegist(final Context context, Bundle parameters, final LoginListener listener) {
		String errTag, successTag;
		final Bundle data = getRequestParams(context);
		data.putString("username", parameters.getString("username"));
		// The password goes out as MD5; the other fields are copied under the key names the server
		// expects, spelled as they are.
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));

		data.putString("auto_name", parameters.getString("auto_name"));
		data.putString("isbindtype", parameters.getString("isbindtype"));
		data.putString("sex", parameters.getString("sex"));
		data.putString("birdthday", parameters.getString("birdthday"));
		data.putString("selectcountrycode", parameters.getString("selectcountrycode"));
		data.putString("answer", parameters.getString("answer"));
		data.putString("moible", parameters.getString("moible"));
		data.putString("email", parameters.getString("email"));
		data.putString("confirm_status", parameters.getString("confirm_status"));

		BeldelinTrackingUtills.getInstance(context).reportAction("beldelinRegist", "", "", null);
		successTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("beldelinRegist");
		errTag = BeldelinTrackingUtills.getInstance(context).getErrTag("beldelinRegist");
		BeldelinToastUtil.showProgressDialog(context, "", "");

		asyncRequest2(BeldelinConf.getConf().officalRestUrl().s(), data, "POST", new RequestListener() {
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "offical_Regist: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						// A token in the reply means the new account is logged in: flags, token, a
						// fresh entity and saveUserInfo, in that order.
						if (data.has("access_token")) {
							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
							BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
							BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
							BeldelinEntity entity = new BeldelinEntity(response);
							setUser(entity);
							saveUserInfo(data);
							listener.onComplete(retCode, retMsg, entity);
							BeldelinTrackingUtills.getInstance(context).reportAction(successTag, entity.getUname(), "", null);
						} else {
							// Without a token only uid, bind status and profile fields change on
							// the current entity; the token and saved credentials stay as they
							// were.
							BeldelinConf.setParam("bind_status", String.valueOf(data.get("bind_status")));
							BeldelinConf.setParam("uid", data.getString("user_id"));

							BeldelinEntity entity = getUserEntity();
							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							entity.setNickName(data.getString("nick_name"));
							entity.setUname(data.getString("user_name"));
							entity.setUserId(data.getString("user_id"));
							entity.setAutoName(data.getString("auto_name"));
							entity.setBindConfirm(String.valueOf(data.get("bind_status")));
							if (data.has("official_name")) {
								entity.setOfficialName(data.optString("official_name", ""));
							}
							if (data.has("google_username")) {
								entity.setGgUserName(data.optString("google_username", ""));
							}
							if (data.has("facebook_username")) {
								entity.setFbUserName(data.optString("facebook_username", ""));
							}
							if (data.has("mobile")) {
								entity.setMobile(data.optString("mobile", ""));
							}
							if (data.has("email")) {
								entity.setEmail(data.optString("email", ""));
							}
							if (data.has("bindmark")) {
								BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							}
							TorlaRia.setUser(entity);
							listener.onComplete(retCode, retMsg, entity);
							BeldelinTrackingUtills.getInstance(context).reportAction(successTag, entity.getUname(), "", null);
						}
					} else {
						listener.onComplete(retCode, retMsg, null);
						BeldelinTrackingUtills.getInstance(context).reportAction(errTag, parameters.getString("username") + "#retcode:" + retCode + " retmsg:" + retMsg, "", null);
					}
				} catch (Exception e) {
					// Parse errors are logged and tracked, but the listener is not called.
					BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
					BeldelinTrackingUtills.getInstance(context).reportError(errTag, parameters.getString("username") + "#err:" + e.getMessage(), "officalRegist");
				}
			}

			public void onIOException(IOException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

		});
	}

	/**
	 * Official login. saveUserInfo runs before the bind check, so uid and credentials are stored
	 * in either branch.
	 */
	public static void officalLogin(final Context context, Bundle parameters, final LoginListener listener) {
		String errTag, successTag;
		final Bundle data = getRequestParams(context);
		data.putString("username", parameters.getString("username"));
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));
		data.putString("auto_name", getAutoName());
		data.putString("confirm_status", parameters.getString("confirm_status"));

		BeldelinTrackingUtills.getInstance(context).reportAction("beldelinLogin", "", "", null);
		successTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("beldelinLogin");
		errTag = BeldelinTrackingUtills.getInstance(context).getErrTag("beldelinLogin");
		BeldelinToastUtil.showProgressDialog(context, "", "");
		final long time1 = System.currentTimeMillis();

		asyncRequest2(BeldelinConf.getConf().officalLoginUrl().s(), data, "POST", new RequestListener() {

			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "officalLogin: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					long time2 = System.currentTimeMillis();
					String loginDomain = BeldelinConf.getConf().autoLoginUrl().s();
					if (json.has("domain")) {
						loginDomain = json.getString("domain");
					}
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
						BeldelinConf.setParam("bindmark", data.getString("bindmark"));
						BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
						BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
						BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
						saveUserInfo(data);
						// A bound account (isbind 1 or 2) with confirm_status 1 is a confirmed
						// merge: the bind dialog is told to close and the current entity is
						// returned with the current token and autoName. Otherwise the token and
						// autoName are replaced and a new entity is installed.
						if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(parameters.getString("confirm_status"))) {
							BeldelinBindDialog4new.closeAfterBind = true;
							listener.onComplete(retCode, retMsg, getUserEntity());
						} else {
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
							BeldelinConf.setParam("autoName", data.getString("auto_name"));
							BeldelinEntity entity = new BeldelinEntity(response);
							setUser(entity);
							listener.onComplete(retCode, retMsg, entity);
						}
						BeldelinTrackingUtills.getInstance(context).reportAction(successTag, getUname(), "", null);
						// time2 minus time1 is the request duration, reported with the answering
						// domain.
						BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(time2 - time1), loginDomain);
					} else {
						listener.onComplete(retCode, retMsg, null);
						BeldelinTrackingUtills.getInstance(context).reportAction(errTag, parameters.getString("username") + "#retcode:" + retCode + " retmsg:" + retMsg, "", null);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
					BeldelinTrackingUtills.getInstance(context).reportError(errTag, parameters.getString("username") + "#err:" + e.getMessage(), "officalLogin");
				}
			}

			public void onIOException(IOException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}

			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}

			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}
		});
	}

	/**
	 * Binds an official account to the current user through plain asyncRequest. Network errors
	 * reach no one, and the progress dialog is hidden only for I/O errors, inside asyncRequest.
	 */
	public static void officalBind(Context context, Bundle parameters, final LoginListener bandListener) {
		final Bundle data = getRequestParams(context);
		data.putString("auto_name", getAutoName());
		data.putString("username", parameters.getString("username"));
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));
		data.putString("bindconfirm", parameters.getString("bindconfirm"));
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(BeldelinConf.getConf().officalBindUrl().s(), data, "POST", new RequestListener() {

			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "officalBind: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						String bindStatus = String.valueOf(data.get("bind_status"));
						BeldelinEntity entity = getUserEntity();
						entity.setBindConfirm(bindStatus);
						// Bind status 1 means the bind took effect: uid, profile fields and
						// bindmark are updated, and the official name falls back to user_name when
						// the reply lacks it.
						if ("1".equals(bindStatus)) {

							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							BeldelinConf.setParam("uid", data.getString("user_id"));

							entity.setNickName(data.getString("nick_name"));
							entity.setUname(data.getString("user_name"));
							entity.setUserId(data.getString("user_id"));
							entity.setAutoName(data.getString("auto_name"));
							entity.setOfficialName(data.optString("official_name", data.getString("user_name")));
							if (data.has("google_username")) {
								entity.setGgUserName(data.optString("google_username", ""));
							}
							if (data.has("facebook_username")) {
								entity.setFbUserName(data.optString("facebook_username", ""));
							}
							if (data.has("mobile")) {
								entity.setMobile(data.optString("mobile", ""));
							}
							if (data.has("email")) {
								entity.setEmail(data.optString("email", ""));
							}
							if (data.has("bindmark")) {
								BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							}
						}
						// A new token replaces the stored one whatever the bind status.
						if (data.has("access_token")) {
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
						}
						TorlaRia.setUser(entity);
						bandListener.onComplete(retCode, retMsg, entity);
					} else {
						bandListener.onComplete(retCode, retMsg, null);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "offical_bind:" + e.getMessage());
				}
			}

			public void onIOException(IOException e) {
			}

			public void onFileNotFoundException(FileNotFoundException e) {
			}

			public void onMalformedURLException(MalformedURLException e) {
			}

		});
	}

	/**
	 * Needs API 15 or later (110 otherwise) and a Facebook intent (100 otherwise). FBActivity logs
	 * in first and answers through the callback, with the Facebook token as retmsg on success.
	 */
	public static void facebookAppBind(final Context context, final String bindconfirm, final LoginListener bandListener) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			bandListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			return;
		}
		Intent intent = getFacebookIntent(context);
		if (intent == null) {
			BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
			bandListener.onComplete(100, "Please add facebookSDK.", null);
		} else {
			intent.putExtra("act", "login");
			intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {
				
				@Override
				public void onComplete(int retcode, String retmsg) {
					System.out.println("dfp:retcode:" + retcode);
					if(retcode != 0){
						bandListener.onComplete(retcode, retmsg, null);
					}else{	
						final Bundle data = getRequestParams(context);
						data.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
						data.putString("access_token", retmsg);
						data.putString("auto_name", getAutoName());
						data.putString("bindconfirm", bindconfirm);
						String fb_type = "app";
						// fb_type is a non-empty literal, so the ternary always takes the
						// Beldelin.facebook_type metadata value.
						data.putString("fb_type", !TextUtils.isEmpty(fb_type) ? BeldelinUtil.getMetadata(context, "Beldelin.facebook_type") : "app");
						// The network-error handlers are empty, so on those errors bandListener is
						// never called.
						asyncRequest(BeldelinConf.getConf().facebookBindUrl().s(), data, "POST", new RequestListener() {
							
							@Override
							public void onMalformedURLException(MalformedURLException e) {
								
							}

							@Override
							public void onIOException(IOException e) {
								
							}

							@Override
							public void onFileNotFoundException(FileNotFoundException e) {
								
							}

							@Override
							public void onComplete(String response) {
								System.out.println("dfp_Regist: response received");

								try {

									JSONObject json = BeldelinUtil.parseJson(response);
									int retCode = json.getInt("retcode");
									String retMsg = String.valueOf(json.get("retmsg"));
									if (retCode == 0) {
										JSONObject data = json.getJSONObject("data");
										String bindStatus = String.valueOf(data.get("bind_status"));
										BeldelinEntity entity = getUserEntity();
										entity.setBindConfirm(bindStatus);
										// Bind status 1 updates uid, the Facebook nickname and the
										// other profile fields; any other status only records the
										// status on the entity.
										if ("1".equals(bindStatus)) {
											BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
											BeldelinConf.setParam("uid", data.getString("user_id"));
											entity.setFbNickName(data.optString("facebook_nickname", ""));
											entity.setUserId(data.getString("user_id"));
											entity.setAutoName(data.getString("auto_name"));
											if (data.has("official_name")) {
												entity.setOfficialName(data.optString("official_name", ""));
											}
											if (data.has("google_username")) {
												entity.setGgUserName(data.optString("google_username", ""));
											}
											if (data.has("facebook_username")) {
												entity.setFbUserName(data.optString("facebook_username", ""));
											}
											if (data.has("mobile")) {
												entity.setMobile(data.optString("mobile", ""));
											}
											if (data.has("email")) {
												entity.setEmail(data.optString("email", ""));
											}
											if (data.has("bindmark")) {
												BeldelinConf.setParam("bindmark", data.getString("bindmark"));
											}
										}
										if (data.has("access_token")) {
											BeldelinConf.setParam("accessToken", data.getString("access_token"));
										}
										TorlaRia.setUser(entity);
										bandListener.onComplete(retCode, retMsg, entity);
									} else {
										// Code 115 also signs the Facebook session out before the
										// failure is passed on.
										if (retCode == 115) {
											facebookLogout(context);
										}
										bandListener.onComplete(retCode, retMsg, null);
									}
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", "FB_BIND:" + e.getMessage());
								}
							}
								});
							}
					}
				}));
			context.startActivity(intent);
		}
	}

	/**
	 * Same bridge as facebookAppBind, for unbinding, with the user code and confirm flag added. An
	 * unbind status of 0 refreshes uid and the profile fields.
	 */
	public static void facebookAppUnbind(final Context context, final String confirm, final String code, final LoginListener bandListener) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			bandListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			return;
		}
		Intent intent = getFacebookIntent(context);
		if (intent == null) {
			BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
			bandListener.onComplete(100, "Please add facebookSDK.", null);
		} else {
			intent.putExtra("act", "login");
			intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {
				
				@Override
				public void onComplete(int retcode, String retmsg) {
					System.out.println("dfp:retcode:" + retcode);
					if(retcode != 0){
						bandListener.onComplete(retcode, retmsg, null);
					}else{	
						final Bundle data = getRequestParams(context);
						data.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
						data.putString("access_token", retmsg);
						data.putString("user_code", code);
						data.putString("auto_name", getAutoName());
						data.putString("confirm", confirm);
						String fb_type = "app";
						// As in facebookAppBind, fb_type always comes from the metadata.
						data.putString("fb_type", !TextUtils.isEmpty(fb_type) ? BeldelinUtil.getMetadata(context, "Beldelin.facebook_type") : "app");
						asyncRequest(BeldelinConf.getConf().facebookUnbindUrl().s(), data, "POST", new RequestListener() {
							
							@Override
							public void onMalformedURLException(MalformedURLException e) {
								
							}

							@Override
							public void onIOException(IOException e) {
								
							}

							@Override
							public void onFileNotFoundException(FileNotFoundException e) {
								
							}

							@Override
							public void onComplete(String response) {
								System.out.println("dfp_Unbind: response received");

								try {

									JSONObject json = BeldelinUtil.parseJson(response);
									int retCode = json.getInt("retcode");
									String retMsg = String.valueOf(json.get("retmsg"));
									if (retCode == 0) {
										JSONObject data = json.getJSONObject("data");
										String unbindStatus = String.valueOf(data.get("unbind_status"));
										BeldelinEntity entity = getUserEntity();
										entity.setBindConfirm(unbindStatus);
										// Here 0 is the completed state, unlike the 1 used when
										// binding.
										if ("0".equals(unbindStatus)) {
											BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
											BeldelinConf.setParam("uid", data.getString("user_id"));
											entity.setFbNickName(data.optString("facebook_nickname", ""));

											entity.setUserId(data.getString("user_id"));
											entity.setAutoName(data.getString("auto_name"));
											if (data.has("official_name")) {
												entity.setOfficialName(data.optString("official_name", ""));
											}
											if (data.has("google_username")) {
												entity.setGgUserName(data.optString("google_username", ""));
											}
											if (data.has("facebook_username")) {
												entity.setFbUserName(data.optString("facebook_username", ""));
											}
											if (data.has("mobile")) {
												entity.setMobile(data.optString("mobile", ""));
											}
											if (data.has("email")) {
												entity.setEmail(data.optString("email", ""));
											}
											if (data.has("bindmark")) {
												BeldelinConf.setParam("bindmark", data.getString("bindmark"));
											}
										}
										if (data.has("access_token")) {
											BeldelinConf.setParam("accessToken", data.getString("access_token"));
										}
										TorlaRia.setUser(entity);
										bandListener.onComplete(retCode, retMsg, entity);
									} else {
										if (retCode == 115) {
											facebookLogout(context);
										}
										bandListener.onComplete(retCode, retMsg, null);
									}
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", "FB_BIND:" + e.getMessage());
								}
							}
								});
							}
					}
				}));
			context.startActivity(intent);
		}
	}
	
	public static void googleAppBind(final Context context,String token,final LoginListener loginListener){
		// Calls the static GoogleSdk.bind, whose first parameter is an Activity; a non-Activity
		// context makes invoke throw, and any failure reports 100.
		try {
			// GoogleSdk 为可选模块，通过反射调用
			Class googleSdk=Class.forName("com.torlaria.platform.android.google.GoogleSdk");
			
			Method bindMethod=googleSdk.getDeclaredMethod("bind", new Class[]{Activity.class,String.class,LoginListener.class});
			bindMethod.setAccessible(true);
			bindMethod.invoke(googleSdk,context,token,loginListener);
			
		} catch (Exception e) {
			Log.e("TorlaRia", e.getMessage(), e);
			loginListener.onComplete(100, "GoogleSdk not available", null);
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available");
		}
	}
	
	/**
	 * 获取手机验证码
	 * @param context
	 * @param style
	 * @param mobile
	 * @param userCode
	 * @param responseListener
	 */
	public static void getMobileCode(final Context context,String style,String mobile,String userCode,final DialogListener responseListener){
		
		// Requests a phone verification code; the server message is shown as a toast and passed to
		// the listener with its code.
		Bundle params = getRequestParams(context);
		params.putString("mobile",mobile);
		params.putString("auto_name",getAutoName());
		params.putString("access_token",getAccessToken());
		params.putString("usercode", userCode);
		params.putString("style", style);
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		
		// On network errors the progress dialog is hidden and responseListener gets a negative
		// code.
		asyncRequest(BeldelinConf.getConf().getMobileCodeUrl().s(), params , "POST",new RequestListener(){
			
			@Override
			public void onMalformedURLException(
					MalformedURLException e) {
				BeldelinToastUtil.hideProgressDialog();
				responseListener.onComplete(-4, "Connect network failure. Please try again.");
			}
			
			@Override
			public void onIOException(IOException e) {
				BeldelinToastUtil.hideProgressDialog();
				responseListener.onComplete(-2, "Connect network failure. Please try again.");
			}
			
			@Override
			public void onFileNotFoundException(
					FileNotFoundException e) {
				BeldelinToastUtil.hideProgressDialog();
				responseListener.onComplete(-3, "Connect network failure. Please try again.");
			}
			@Override
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "getMobileCode:"+response);
				BeldelinToastUtil.hideProgressDialog();
				try {
					
					  JSONObject jsonObj = BeldelinUtil.parseJson(response);
					  int code = jsonObj.getInt("retcode");
					  String msg = String.valueOf(jsonObj.get("retmsg"));
					  BeldelinToastUtil.showMessage(context, msg);
					  responseListener.onComplete(code,msg);
					
				} catch (Exception e) {
					// A reply that is not valid JSON is only logged; the progress dialog is
					// already hidden but the listener is not called.
					BeldelinUtil.logd("TorlaRia", "getMobileCode:"+e.getMessage());
				}
			
			}
		});
		
	}
	
	/**
	 * 手机号绑定
	 * @param context
	 * @param params
	 * @param isFromUserCenter 是否在用户中心调用
	 * @param loginListener
	 */
	public static void mobileBind(final Context context,final Bundle params, final boolean isFromUserCenter,final LoginListener loginListener) {
		
		// Binds a phone with its verification code. From the user center the user-center URL is
		// used and only the bind status and token change; otherwise bind status 1 also refreshes
		// uid and the profile. Network errors reach no one.
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("mobile", params.getString("mobile"));
		requestParams.putString("code", params.getString("code"));
		requestParams.putString("bindconfirm", params.getString("bindconfirm"));
		requestParams.putString("accesstoken", getAccessToken());
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		BeldelinConf conf = BeldelinConf.getConf();
		asyncRequest(isFromUserCenter ? conf.userCenterMobileBindUrl().s() : conf.mobileBindCodeUrl().s(), requestParams,"POST", new RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
						
					}
					
					@Override
					public void onIOException(IOException e) {
						
					}
					
					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
						
					}
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "mobileBind:"+response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							
							if(retcode==0){
								JSONObject datas = jsonObj.getJSONObject("data");
								String bindConfirm = String.valueOf(datas.get("bind_status"));

								BeldelinEntity entity = getUserEntity();
								entity.setBindConfirm(bindConfirm);
								//只有不是在用户中心请求绑定时才保存用户信息
								if("1".equals(bindConfirm) &&!isFromUserCenter){
									
									BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
									BeldelinConf.setParam("uid",datas.getString("user_id"));
									
									entity.setUserId(datas.getString("user_id"));
									entity.setAutoName(datas.getString("auto_name"));
									
									if(datas.has("is_bind_mobile")){
										// These flags feed getMobileBindState and
										// getEmailBindState, which treat 9 as bound.
										entity.setIsBindMobile(datas.optInt("is_bind_mobile", 0));
								    }
									
									if(datas.has("is_bind_email")){
										entity.setIsBindEmail(datas.optInt("is_bind_email", 0));
								    }
									
									if(datas.has("official_name")){
										entity.setOfficialName(datas.optString("official_name",""));
									}
									
									if(datas.has("google_username")){
										entity.setGgUserName(datas.optString("google_username",""));
									}
									
									if(datas.has("facebook_username")){
										entity.setFbUserName(datas.optString("facebook_username",""));
									}
									
									if(datas.has("mobile")){
										entity.setMobile(datas.optString("mobile",""));
									}
									
									if(datas.has("email")){
										entity.setEmail(datas.optString("email",""));
								    }
									
									if(datas.has("bindmark")){
										BeldelinConf.setParam("bindmark", datas.getString("bindmark"));
									}
								}
								
								// A token in the reply replaces the stored one in both modes.
								if(datas.has("access_token")){
									BeldelinConf.setParam("accessToken",datas.getString("access_token"));
								}
	
								TorlaRia.setUser(entity);
								loginListener.onComplete(retcode, retmsg, entity);
							}else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "MOBILE_BIND:"+e.getMessage());
						}
					}
		});
	}
	
	/**
	 * 手机绑定 
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void mobileBind(final Context context,final Bundle params, final LoginListener loginListener) {
		// Bind outside the user center.
		mobileBind(context, params, false, loginListener);
	}
	
	/**
     * 获取解绑验证码
     * @param context
     * @param type
     * @param emailorMobile
     * @param responseListener
     */
    public static void getUnbindCode(final Context context, String type, String emailorMobile, final DialogListener responseListener) {
         // Sends type and the mobile number or email under code to get an unbind code. The server
         // message is shown as a toast and also given to the listener, which may be null. Network
         // errors reach no one.
         Bundle params = getRequestParams(context);
         params.putString("auto_name", getAutoName());
         params.putString("accesstoken", getAccessToken());
         params.putString("code",emailorMobile);
         params.putString("type", type);
         String url = "";
          BeldelinToastUtil.showProgressDialog(context, "", "");
          url = BeldelinConf.getConf().getUnbindVerifyCodeUrl().s();
          asyncRequest(url, params, "POST", new RequestListener() {
              @Override
              public void onMalformedURLException(MalformedURLException e) {
  
              }
  
              @Override
              public void onIOException(IOException e) {
  
              }
  
              @Override
              public void onFileNotFoundException(FileNotFoundException e) {
  
              }
  
              @Override
              public void onComplete(String response) {
                  BeldelinUtil.logd("TorlaRia", ".getVerifyCode:" + response);
                  BeldelinToastUtil.hideProgressDialog();
                  try {
                      JSONObject jsonObj = BeldelinUtil.parseJson(response);
                      int code = jsonObj.getInt("retcode");
                      String msg = String.valueOf(jsonObj.get("retmsg"));
                      BeldelinToastUtil.showMessage(context, msg);
  
                      if (responseListener != null) {
                          responseListener.onComplete(code, msg);
                      }
  
                  } catch (Exception e) {
                      BeldelinUtil.logd("TorlaRia", "getVerifyCode:" + e.getMessage());
                  }
              }
          });
      }
    
    /**
     * 手机解绑接口
     * @param context
     * @param verifyCode
     * @param loginListener
     */
    public static void mobileUnbind(final Context context, String verifyCode, final LoginListener loginListener) {
    	 // Unbinds the phone with the verification code. Success returns the current entity as it
    	 // is; no bind flags are changed here, and network errors reach no one.
    	 Bundle params = getRequestParams(context);
		 params.putString("auto_name", getAutoName());
		 params.putString("code", verifyCode);
		 params.putString("accesstoken", getAccessToken());
		
		 BeldelinToastUtil.showProgressDialog(context, "", "");
		 asyncRequest(BeldelinConf.getConf().userCenterMobileUnbindUrl().s(), params, "POST",new RequestListener() {
	
		 @Override
		 public void onMalformedURLException(MalformedURLException e) {
	 			
		 }
					
		 @Override
		 public void onIOException(IOException e) {
					
		 }

		 @Override
		 public void onFileNotFoundException(FileNotFoundException e) {	
		 }
		 
		 public void onComplete(String response) {
		  	 BeldelinUtil.logd("TorlaRia", "mobileUnbind:" + response);
		  	 BeldelinToastUtil.hideProgressDialog();
			 try {
				 JSONObject jsonObj = BeldelinUtil.parseJson(response);
				 int retcode = jsonObj.getInt("retcode");
				 String retmsg = String.valueOf(jsonObj.get("retmsg"));
					
				if (retcode == 0) {
				    loginListener.onComplete(retcode, retmsg, getUserEntity());
				} else {
					loginListener.onComplete(retcode, retmsg, null);
				}
			 } catch (Exception e) {
				 BeldelinUtil.logd("TorlaRia", "mobileUnbind:" + e.getMessage());
			 }
		 }
	});
    }
    
	/**
	 * 邮箱验证码
	 * @param context
	 * @param style
	 * @param email
	 */
	public static void getEmailCode(final Context context,String style,String email) {

		// Requests an email code with a fixed usercode value. There is no callback: the server
		// message is only shown as a toast.
		Bundle params = getRequestParams(context);
		params.putString("email",email);
		params.putString("auto_name",getAutoName());
		params.putString("access_token",getAccessToken());
		params.putString("usercode","1234");
		params.putString("style", style);

		BeldelinToastUtil.showProgressDialog(context, "", "");

		asyncRequest(BeldelinConf.getConf().getEmailCodeUrl().s(), params , "POST",new RequestListener(){

			@Override
			public void onMalformedURLException(
					MalformedURLException e) {
			}

			@Override
			public void onIOException(IOException e) {
			}

			@Override
			public void onFileNotFoundException(
					FileNotFoundException e) {

			}
			@Override
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "getEmailCode:"+response);
				BeldelinToastUtil.hideProgressDialog();
				try {

					JSONObject jsonObj = BeldelinUtil.parseJson(response);
					// The retcode is read only to require its presence; a reply without it throws
					// and shows nothing.
					jsonObj.getInt("retcode");
					String msg = String.valueOf(jsonObj.get("retmsg"));
					BeldelinToastUtil.showMessage(context, msg);

				} catch (Exception e) {
				}

			}
		});

	}
	
	/**
	 * 邮箱绑定
	 * @param context
	 * @param params
	 * @param isFromUserCenter 是否在用户中心调用
	 * @param loginListener
	 */
	public static void emailBind(final Context context,final Bundle params, final boolean isFromUserCenter,final LoginListener loginListener) {
		// Email counterpart of mobileBind, with the same rules for user-center calls, bind status
		// 1 and token refresh.
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("email", params.getString("email"));
		requestParams.putString("code", params.getString("code"));
		requestParams.putString("bindconfirm", params.getString("bindconfirm"));
		requestParams.putString("accesstoken", getAccessToken());
		BeldelinToastUtil.showProgressDialog(context, "", "");
		
		BeldelinConf conf = BeldelinConf.getConf();
		asyncRequest(isFromUserCenter ? conf.userCenterEmailBindUrl().s() : conf.emailBindCodeUrl().s(), requestParams,"POST", new RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
					}
					
					@Override
					public void onIOException(IOException e) {
					}
					
					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
					}
					
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "emailBind:" + response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							if (retcode == 0) {
								JSONObject datas = jsonObj.getJSONObject("data");
								String bindConfirm = String.valueOf(datas.get("bind_status"));

								BeldelinEntity entity = getUserEntity();
								entity.setBindConfirm(bindConfirm);
								//只有不是在用户中心请求绑定时才保存用户信息
								if("1".equals(bindConfirm) &&!isFromUserCenter){
									
									BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
									BeldelinConf.setParam("uid",datas.getString("user_id"));
									
									entity.setUserId(datas.getString("user_id"));
									entity.setAutoName(datas.getString("auto_name"));
									
									if(datas.has("is_bind_mobile")){
										entity.setIsBindMobile(datas.optInt("is_bind_mobile", 0));
								    }
									
									if(datas.has("is_bind_email")){
										entity.setIsBindEmail(datas.optInt("is_bind_email", 0));
								    }
									
									if(datas.has("official_name")){
										entity.setOfficialName(datas.optString("official_name",""));
									}
									
									if(datas.has("google_username")){
										entity.setGgUserName(datas.optString("google_username",""));
									}
									
									if(datas.has("facebook_username")){
										entity.setFbUserName(datas.optString("facebook_username",""));
									}
									
									if(datas.has("mobile")){
										entity.setMobile(datas.optString("mobile",""));
									}
									
									if(datas.has("email")){
										entity.setEmail(datas.optString("email",""));
								    }
									
									if(datas.has("bindmark")){
										BeldelinConf.setParam("bindmark", datas.getString("bindmark"));
									}
								}
								
								if(datas.has("access_token")){
									BeldelinConf.setParam("accessToken",datas.getString("access_token"));
								}
	
								TorlaRia.setUser(entity);
								loginListener.onComplete(retcode, retmsg, entity);
							} else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "EMAIL_BIND:" + e.getMessage());
						}
					}
				});

	}
	
	/**
	 * 邮箱绑定
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void emailBind(final Context context,final Bundle params,final LoginListener loginListener) {
		// Bind outside the user center.
		emailBind(context, params, false,loginListener);
	}
	
	/**
	 * 邮箱解绑
	 * @param context
	 * @param verifyCode
	 * @param loginListener
	 */
	public static void emailUnbind(final Context context,String verifyCode,final LoginListener loginListener) {
		// Unbinds the email; success returns the current entity unchanged, and network errors
		// reach no one.
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("code", verifyCode);
		requestParams.putString("accesstoken", getAccessToken());
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(BeldelinConf.getConf().userCenterEmailUnbindUrl().s(), requestParams, "POST",new RequestListener() {
			
					@Override
					public void onMalformedURLException(MalformedURLException e) {
						
					}
					
					@Override
					public void onIOException(IOException e) {
						
					}
					
					@Override
					public void onFileNotFoundException(FileNotFoundException e) {
					}
					
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "emailBind:"+response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							if(retcode==0){
								loginListener.onComplete(retcode, retmsg, getUserEntity());
							}else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "EMAIL_BIND:"+e.getMessage());
						}
					}
		});
	}
	
	
	/**
	 * facebook 登录接口
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void facebookAppLogin(final Activity context,final  Bundle params,final LoginListener loginListener){
		// Facebook login in two steps: FBActivity returns a Facebook token through the registered
		// callback, then the token is posted to the SDK server through asyncRequest2. Errors here
		// map malformed URL to -3, I/O to -1, file not found to -2 and parse failures to -4,
		// unlike the codes used elsewhere.
		final int version=Build.VERSION.SDK_INT;
		BeldelinTrackingUtills.getInstance(context).reportAction("fbLogin","", "", null);
		final String sucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("fbLogin");
		final String failTag = BeldelinTrackingUtills.getInstance(context).getErrTag("fbLogin");
			
		// Below API 15 the login reports 110 with the localized not-supported text.
		if(version>=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
			Intent intent = getFacebookIntent(context);
			if (intent == null) {
				BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
				loginListener.onComplete(100, "Please add facebookSDK.", null);
				BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:100retmsg:facebookSDK not available","", null);
			} else {
				intent.putExtra("act", "login");
				// The listener is registered with BeldelinActivityUtil and only a callback handle
				// goes into the intent. The Facebook activity uses it to return the code and auth
				// token.
				intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {

							@Override
							public void onComplete(int code, String authToken) {
								
								System.out.println("dfp:retcode:"+code);
								 if(code != 0){
									loginListener.onComplete(code, authToken, null);
									BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:"+code+"retmsg:"+authToken,"", null);
									return;
								}
								
								Bundle requestParams = getRequestParams(context);
								requestParams.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
								requestParams.putString("access_token", authToken);
								requestParams.putString("auto_name",getAutoName());
								requestParams.putString("confirm_status",params.getString("confirm_status"));
								// TextUtils.isEmpty("app") is always false, so fb_type is always
								// the "Beldelin.facebook_type" manifest metadata value for this app,
								// never the literal "app".
								requestParams.putString("fb_type", TextUtils.isEmpty("app") ? "app" : BeldelinUtil.getMetadata(context, "Beldelin.facebook_type"));
								final long time1 = System.currentTimeMillis();
								asyncRequest2(BeldelinConf.getConf().facebookLoginUrl().s(), requestParams, "POST",
										new RequestListener() {

											@Override
											public void onMalformedURLException(
													MalformedURLException e) {
												loginListener.onComplete(-3, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onIOException(IOException e) {
												loginListener.onComplete(-1, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onFileNotFoundException(
													FileNotFoundException e) {
												loginListener.onComplete(-2, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onComplete(String response) {
												try {
													JSONObject jsonObj = BeldelinUtil.parseJson(response);
													int retcode = jsonObj.getInt("retcode");
													String retmsg = String.valueOf(jsonObj.get("retmsg"));
													//上报登录验证域名和执行时间
													final long time2 = System.currentTimeMillis();
													String reportUrl = BeldelinConf.getConf().autoLoginUrl().s();
													if (jsonObj.has("domain")) {
														reportUrl = jsonObj.getString("domain");
													}
													if(retcode==0){
														JSONObject datas = jsonObj.getJSONObject("data") ;
														
														//保存用户信息
														BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
														BeldelinConf.setParam("bindmark",datas.getString("bindmark"));
														BeldelinConf.setParam("is_bind_mobile",datas.getString("is_bind_mobile"));
														BeldelinConf.setParam("is_bind_email",datas.getString("is_bind_email"));
														BeldelinConf.setParam("is_need_credit",datas.getInt("is_need_credit"));
														
														saveUserInfo(datas);
														 // Unless the reply is a confirmed merge (isbind 1 or
														 // 2 with confirm_status 1), the token and autoName
														 // are replaced and a new entity installed; a
														 // confirmed merge keeps them, flags the bind dialog
														 // to close and returns the current entity.
														 if(!Arrays.asList(new String[]{"1","2"}).contains(String.valueOf(datas.get("isbind")))||!"1".equals(params.getString("confirm_status"))){
															 BeldelinConf.setParam("accessToken",datas.getString("access_token"));//AuthToken

															BeldelinConf.setParam("autoName", datas.getString("auto_name"));
															BeldelinEntity entity = new BeldelinEntity(response);
															setUser(entity);
															loginListener.onComplete(retcode, retmsg, entity);
														}else {
															//绑定时的特殊处理
															if(Arrays.asList(new String[]{"1","2"}).contains(String.valueOf(datas.get("isbind")))&&"1".equals(params.getString("confirm_status"))){
																BeldelinBindDialog4new.closeAfterBind=true;
															}
															loginListener.onComplete(retcode, retmsg, getUserEntity());
														}
														
														
														BeldelinTrackingUtills.getInstance(context).reportAction(sucTag,getUname(),"", null);
														BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(time2-time1),reportUrl);
												 }else {
													 //返回码为 115 时清除 facebook 用户信息
													if (retcode == 115) {
														facebookLogout(context);
													}
													loginListener.onComplete(retcode, retmsg, null);
													BeldelinTrackingUtills.getInstance(context).reportAction(failTag, "retcode:" + retcode + "retmsg:" + retmsg, "", null);
												}

											} catch (Exception e) {
												loginListener.onComplete(-4, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
										}
								});
							}

						}));
				context.startActivity(intent);
			}
		} else {
			loginListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:110retmsg\uff1a"+BeldelinLang.getInstance().notSupport(),"",null);
		}
	}

    /**
     * 获取请求参数
     */
    private static Bundle getRequestParams(Context context) {
        // Builds a new Bundle of common fields for each account request, so callers can add keys
        // freely. Cached device_data from the last login is preferred over freshly encrypted
        // device data, and country_code and area are added only while needSetProductArea is true.
        Bundle params = new Bundle();
        params.putString("selflogin",
                BeldelinUtil.readPrefs(context, "beldelin_swift_account", "selflogin"));
        params.putString("package", context.getPackageName());
        params.putString("pid", getProductId());
        params.putString("lang", getLang());
        params.putString("location", getLocation());
        params.putString("wifi", BeldelinUtil.isWifiConnect(context) ? "1" : "0");
        params.putString("device_type", "android");
        String deviceData = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "device_data");
        if (TextUtils.isEmpty(deviceData)) {
            BeldelinUtil.logd("TorlaRia", "缓存的device_data为空，使用真实设备信息");
            deviceData = RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey), TorlaRia.getDeviceData(context));
        }
        params.putString("lang", TorlaRia.getLang());
        params.putString("data", deviceData);
        params.putString("unionid", "");
        params.putString("subunionid", "");
        params.putString("ip", "");
        if (needSetProductArea) {
            params.putString("country_code", TorlaRia.getSystemLocation(context));
            params.putString("area", BeldelinConf.getParam("areaName"));
        }

        return params;
    }

    /* 绑定回调接口 */
    public interface BindListener {
        /**
         * Same shape as LoginListener: the updated user, or null on failure.
         */
        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    public interface RegistListener {

        /**
         * Registration result; getRegistListener installs the user before forwarding to it.
         */
        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    //手机登录
    public static void mobileLogin(final Context context, Bundle params,
                                   final LoginListener listener) {
        // Phone login with a verification code. Network errors are only tracked: the listener is
        // not called and, except for I/O errors, the progress dialog stays up.
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("auto_name", getAutoName());
        requestParams.putString("mobile", params.getString("mobile"));
        requestParams.putString("code", params.getString("code"));
        requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认

        BeldelinTrackingUtills.getInstance(context).reportAction("mobileLogin",
                params.getString("mobile"), "", null);
        final String sucTag = BeldelinTrackingUtills.getInstance(context)
                .getSuccessTag("mobileLogin");
        final String failTag = BeldelinTrackingUtills.getInstance(context)
                .getErrTag("mobileLogin");
        BeldelinToastUtil.showProgressDialog(context, "", "");

        asyncRequest(BeldelinConf.getConf().mobileLoginUrl().s(),
                requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(
                    MalformedURLException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onComplete(String response) {
                BeldelinToastUtil.hideProgressDialog();
                BeldelinUtil.logd("TorlaRia", "mobileLogin:" + response);
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = String.valueOf(obj.get("retmsg"));
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);

                        // A confirmed merge keeps the current token and returns the current
                        // entity; any other success replaces the token and autoName and installs a
                        // new entity.
                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(0, retmsg, user);
                        }

                        BeldelinTrackingUtills.getInstance(context)
                                .reportAction(sucTag, getUname(), "", null);

                    } else {
                        listener.onComplete(retcode, retmsg, null);

                        BeldelinTrackingUtills
                                .getInstance(context)
                                .reportAction(
                                        failTag,
                                        "retcode:" + retcode + " retmsg:"
                                                + retmsg, "", null);
                    }
                } catch (Exception e) {
                    BeldelinTrackingUtills.getInstance(context)
                            .reportError(failTag, e.getMessage(), "mobileLogin");
                }
            }
        });
    }

    //email登录
    public static void emailLogin(final Context context, Bundle params, final LoginListener listener) {
        // Email counterpart of mobileLogin without a progress dialog or tracking; network and
        // parse errors reach no one.
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("auto_name", getAutoName());
        requestParams.putString("email", params.getString("email"));
        requestParams.putString("code", params.getString("code"));
        requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认

        asyncRequest(BeldelinConf.getConf().emailLoginUrl().s(),
                requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
            }

            @Override
            public void onIOException(IOException e) {
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
            }

            @Override
            public void onComplete(String response) {
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = String.valueOf(obj.get("retmsg"));
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);
                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(0, retmsg, user);
                        }
                    } else {
                        listener.onComplete(retcode, retmsg, null);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Password recovery step. A new password, when given, is trimmed and sent as MD5; setup and
     * the optional verify_type go to the server as given.
     */
    public static void findPsw(final Context context, final Bundle params, final FindpswListener listener) {
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("user_name", params.getString("user_name"));
        requestParams.putString("usercode", params.getString("usercode"));
        requestParams.putString("setup", params.getString("setup"));

        if (params.containsKey("verify_type")) {
            requestParams.putString("verify_type", params.getString("verify_type"));
        }

        if (params.containsKey("password")) {
            requestParams.putString("password", BeldelinUtil.md5(params.getString("password").trim()));
        }

        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findPswUrl().s(), requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
            }

            @Override
            public void onIOException(IOException e) {
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
            }

            @Override
            public void onComplete(String response) {
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    String bind_mobile = "";
                    String bind_email = "";
                    if (obj.has("data")) {
                        JSONObject data = obj.getJSONObject("data");
                        // bind_mobile and bind_email default to empty strings when the reply or
                        // its data lacks them; parse errors and network errors reach no one.
                        bind_mobile = data.has("bind_mobile") ? String.valueOf(data.get("bind_mobile")) : "";
                        bind_email = data.has("bind_email") ? String.valueOf(data.get("bind_email")) : "";
                    }

                    listener.onComplete(retcode, retmsg, bind_mobile, bind_email);
                } catch (Exception e) {
                }

            }
        });
    }

    public interface FindpswListener {
        void onComplete(int retcode, String retmsg, String bind_mobile, String bind_email);
    }

    /***
     * 通过输入信息(手机号,邮箱,uid)找回账号
     */
    public static void findAccountByInfo(final Bundle params, final FindacountCallback callback) {
        // Uses the static context. Only the keys present in params are sent. Every error reports
        // -1 with its message, and data is passed on as JSON text, or an empty string when
        // missing.
        Bundle requestParams = getRequestParams(context);
        if (params.containsKey("uid")) {
            requestParams.putString("uid", params.getString("uid"));
        }
        if (params.containsKey("mobile")) {
            requestParams.putString("mobile", params.getString("mobile"));
        }
        if (params.containsKey("email")) {
            requestParams.putString("email", params.getString("email"));
        }
        if (params.containsKey("code")) {
            requestParams.putString("code", params.getString("code"));
        }

        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountByInfo().s(), requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onComplete(String response) {
                BeldelinUtil.logd("TorlaRia", "findAccountByInfo:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    if (obj.has("data")) {
                        callback.onComplete(retcode, retmsg, obj.get("data").toString());
                    } else {
                        callback.onComplete(retcode, retmsg, "");
                    }
                } catch (Exception e) {
                    BeldelinUtil.logd("TorlaRia", e.getMessage());
                    callback.onComplete(-1, e.getMessage(), "");
                }

            }
        });

    }

    public interface FindacountCallback {
        void onComplete(int retcode, String retmsg, String data);
    }

    /***
     * 按当前设备查找账号
     */
    public static void findAccountByDevice(final FindacountCallback callback) {
        // Looks up accounts for this device using only the common fields. data must be an object;
        // anything else throws and the callback is skipped, as on network errors.
        Bundle requestParams = getRequestParams(context);
        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountByDevice().s(), requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
            }

            @Override
            public void onIOException(IOException e) {
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
            }

            @Override
            public void onComplete(String response) {
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");

                    if (obj.has("data")) {
                        JSONObject data = obj.getJSONObject("data");
                        callback.onComplete(retcode, retmsg, data.toString());
                    } else {
                        callback.onComplete(retcode, retmsg, "");
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /***
     * 找回账号登录
     */
    public static void findAccountLogin(final Bundle params, final LoginListener listener) {
        // Logs in with a recovered account. Optional fields are copied only when present, with the
        // password sent as MD5. Success follows the same merge rule as the other logins, and
        // errors reach no one.
        Bundle requestParams = getRequestParams(context);
        if (params.containsKey("uid")) {
            requestParams.putString("uid", params.getString("uid"));
        }
        if (params.containsKey("mobile")) {
            requestParams.putString("mobile", params.getString("mobile"));
        }
        if (params.containsKey("email")) {
            requestParams.putString("email", params.getString("email"));
        }
        if (params.containsKey("code")) {
            requestParams.putString("code", params.getString("code"));
        }
        if (params.containsKey("password")) {
            requestParams.putString("password", BeldelinUtil.md5(params.getString("password")));
        }
        if (params.containsKey("official_hash")) {
            requestParams.putString("official_hash", params.getString("official_hash"));
        }

        if (params.containsKey("confirm_status")) {
            requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认
        }
        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountLogin().s(), requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
            }

            @Override
            public void onIOException(IOException e) {
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
            }

            @Override
            public void onComplete(String response) {
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);

                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(retcode, retmsg, user);
                        }
                    } else {
                        listener.onComplete(retcode, retmsg, null);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * Invite outcome: cancelled, failed with a message, or succeeded with the result bundle.
     */
    public interface FbInviteListener {
        void onCancel();

        void onError(String error);

        void onSuccess(Bundle result);
    }

    /**
     * code holds the decoded image on success and is null otherwise; a later getUserCode call
     * recycles it.
     */
    public interface GetUserCodeListener {
        void onComplete(int retcode, String retmsg, Bitmap code);
    }

    /**
     * Exit outcome, with a separate call for the case where no dialog is shown.
     */
    public interface ExitCallback {
        void onComplete();

        void onNodialog();
    }

    /**
     * getProductInfo passes 0 with a text on success and -1 with init failed when both downloads
     * fail.
     */
    public interface initCallback {
        void onComplete(int retcode, Object data);
    }

    public interface LogoutListener {
        void onLogout(Object data);
    }

    /**
     * Receives the download state changes from BeldelinDownloadManager, started by downloadApk.
     */
    public interface DownloadListener {
        void onChangeStat(int stat, String msg);
    }

    public interface CheckVersionListListener {
        void onComplete(int retcode, String retmsg, BeldelinVersionEntity version);
    }

    public interface ChangePwdListener {
        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    /**
     * Used by setInherit and getInheritPwd; data is null on network errors.
     */
    public interface RequestDataListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }

    /**
     * getOrder calls it on its own worker thread.
     */
    public interface GetOrderListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }

    public interface GetAdShowListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }
}
