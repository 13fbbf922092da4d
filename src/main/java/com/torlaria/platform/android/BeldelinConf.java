/*
 * Keeps one process-wide store of string parameters and picks, on first use, one environment
 * object whose methods return endpoint addresses for that environment. getConf runs initLocation
 * once. initLocation reads "Beldelin.company.url" from the store, picks a subclass, and writes
 * that subclass's defaults back into the store. Most endpoint builders read "httpHead" from the
 * store at call time and join it with an environment host. Url.s then appends chosen store entries
 * as query parameters. Base-class methods return empty Urls and empty strings, so an endpoint a
 * subclass does not override produces "" from s(); the synchronized static methods and Url.s all
 * lock BeldelinConf.class.
 */
package com.torlaria.platform.android;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 环境相关配置
 *
 */
public class BeldelinConf {
    /**
     * Log tag passed to BeldelinUtil.logd by setParam.
     */
    private static final String TAG = "BeldelinConf";
    /**
     * The single shared store, used for both configuration input and query values. setParam writes
     * every value as a String, so getString always reads back text, never another type.
     */
    private static final Bundle param = new Bundle();
    /**
     * Only initLocation assigns this. It stays null until the first getConf call and is replaced
     * whenever initLocation runs again.
     */
    private static BeldelinConf instance;

    /**
     * The first call builds the environment through initLocation. Later calls return the same
     * object, so parameters set after that point do not change which subclass is in use.
     */
    public static BeldelinConf getConf() {
        if (instance == null) {
            initLocation();
        }
        return instance;
    }

    /**
     * Chooses the environment from "Beldelin.company.url", so that parameter must be set before the
     * first getConf(). An empty or unrecognised value falls back to LocationGA, the same as
     * platform-one. Running this also overwrites company, acid, domain and language with the
     * chosen environment's defaults.
     */
    static void initLocation(){
        // getParam gives "" for a missing key, so the equals checks below never see null. A
        // missing key takes the final else branch.
        String company = getParam("Beldelin.company.url");
        System.out.println("dfp:sdk-url："+company);
        // The match is exact and case-sensitive, with no trimming. Only the platform-two value
        // selects Location; "platform-one.example", "" and any other text all produce LocationGA.
        if (company.equals("platform-one.example")) {
            instance = new LocationGA();
        } else if(company.equals("platform-two.example")){
            instance = new Location();
        }else{
            instance = new LocationGA();
        }
        //设置到param, 供后面Url拼接使用
        setParam("company", instance.defaultCompany());
        setParam("acid", instance.acId());
        setParam("domain",instance.domain());
        setParam("language", instance.defaultLang());
        setParam("lang", instance.defaultLang());
    }

    /**
     * Returns "" instead of null for an absent key. Callers therefore cannot tell an unset key
     * from one stored as an empty string.
     */
    public static synchronized String getParam(String key){
        return param.containsKey(key) ? param.getString(key) : "";
    }

    /**
     * keys is a comma-separated list of parameter names. Passing "" returns the shared store
     * object itself, not a copy, so any change made through the result changes the store.
     */
    static synchronized Bundle getBundle(String keys){
        if ("".equals(keys)){
            return param;
        }
        Bundle ret = new Bundle();
        // Only names present in the store are copied; others are skipped silently. For example,
        // "acid,lang,nope" gives a Bundle with acid and lang only.
        for (String k : keys.split(",")){
            if (param.containsKey(k)) {
                ret.putString(k, param.getString(k));
            }
        }
        return ret;
    }

    /**
     * 设置配置参数, value 为 null 时移除该参数
     */
    public static synchronized void setParam(String key, Object value) {
        // Logs before the change, so a removal appears as "key=null".
        BeldelinUtil.logd(TAG, "setParam:" + key + "=" + value);
        // Removing the key, rather than storing "null", makes later getParam calls return "" and
        // keeps the key out of Url.s output.
        if (value == null) {
            param.remove(key);
        } else {
            // Any object is converted with String.valueOf, so Integer 5 is stored as "5" and read
            // back as text.
            param.putString(key, String.valueOf(value));
        }
    }

    /**
     * Wraps a raw address in a Url. An empty address gives a Url whose s() returns "" whatever
     * keys are passed.
     */
    private static Url makeUrl(String url){
        Url l = new Url();
        l.url = url;
        return l;
    }

    static class Location extends BeldelinConf {

        @Override
        Url registerRestUrl() {
            // httpHead is read each time this method runs, not once at init, so setting it later
            // changes every Url built after that.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.autoregist&deviceType=android");
        }

        @Override
        Url autoLoginUrl()
        {
            return makeUrl(" https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.autologin&deviceType=android");
        }

        @Override
        Url officalRestUrl(){
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.officialregist&deviceType=android");
        }

        @Override
        Url officalLoginUrl()
        {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.officiallogin&deviceType=android");
        }

        @Override
        Url mobileCenterUrl()
        {
            // This address has no query string, so Url.s starts the query with "?sct=<millis>"
            // before the first present key.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-mcenter.platform-two.example/");
        }

        @Override
        Url payInterfaceUrl() {
            // This address also has no "?", so Url.s prefixes the first appended parameter with
            // "?sct=<millis>".
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/pay/proxy/");
        }

        @Override
        Url facebookBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.facebookbind&deviceType=android");
        }

        @Override
        public Url googleBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.googlebind&deviceType=android");
        }

        @Override
        Url officalBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.officialbind&deviceType=android");
        }

        @Override
        Url getMobileCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getmobilecode&deviceType=android");
        }

        @Override
        Url getEmailCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getemailcode&deviceType=android");
        }

        @Override
        Url mobileBindCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.mobilebind&deviceType=android");
        }

        @Override
        Url emailBindCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.emailbind&deviceType=android");
        }

        @Override
        Url facebookLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.facebooklogin&deviceType=android");
        }

        @Override
        public Url googleLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.googlelogin&deviceType=android");
        }

        @Override
        Url mobileLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.mobilelogin&deviceType=android");
        }

        @Override
        Url emailLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.emaillogin&deviceType=android");
        }

        @Override
        Url userGetCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getcode&deviceType=android");
        }

        @Override
        Url webPaymentUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=services.main&deviceType=android");
        }

        @Override
        Url userCenterUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=usercenter.main&deviceType=android");
        }

        @Override
        Url getProductInfo() {
            // The static host uses a fixed "pt-static" prefix instead of httpHead, and the path
            // segment comes from the "package" parameter. For example, package "a.b.c" gives
            // ".../config/a.b.c/sdkinit.js", and an unset package gives ".../config//sdkinit.js".
            return makeUrl("https://pt-static.platform-two.example/config/" + BeldelinConf.getParam("package") + "/sdkinit.js");
        }

        @Override
        Url getDefaultInfo() {
            // Same file name, without the package path segment.
            return makeUrl("https://pt-static.platform-two.example/sdkinit.js");
        }

        @Override
        Url userGetInheritPwdUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getinherit&deviceType=android");
        }

        @Override
        Url userSetInheritPwdUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.setinherit&deviceType=android");
        }

        @Override
        Url findPswUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.findPassWd&deviceType=android");
        }

        @Override
        Url trackReport() {
            // Fixed host that ignores httpHead; with no "?", Url.s adds the sct timestamp first.
            return makeUrl("https://pt-tracking.platform-two.example/");
        }

        @Override
        Url userNewServiceApiUrl() {
            // Uses the "-push-api" host pattern, and its query carries only the act value, without
            // deviceType.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-push-api.platform-two.example/?act=push.init");
        }

        @Override
        public Url pushReportUrl() {
            // Fixed host and query that do not depend on httpHead.
            return makeUrl("https://pt-us-push-api.platform-two.example/?act=push.report");
        }

        @Override
        public Url getEditUserInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getuserinfo&deviceType=android");
        }

        @Override
        public Url getSubmitUserInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.edituser&deviceType=android");
        }

        @Override
        public Url getMyOrdersInfo() {
            // The address already contains "?", so Url.s adds no sct and appends each present key
            // as "&key=value" after the trailing "&".
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=usercenter.myorders&deviceType=android&version=2.0&");
        }

        @Override
        public Url getPhoneRules() {
            // Per-package file on the static host, built the same way as getProductInfo.
            return makeUrl("https://pt-static.platform-two.example/config/"+BeldelinConf.getParam("package")+"/mobilecode.js");
        }

        @Override
        Url findAccountByInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.findaccountbyinfo&deviceType=android");
        }

        @Override
        Url findAccountLogin() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.findaccountlogin&deviceType=android");
        }

        @Override
        Url findAccountByDevice() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.findaccountbydevice&deviceType=android");
        }

        @Override
        Url userCenterMobileBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.bindphone&deviceType=android");
        }

        @Override
        Url userCenterEmailBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.bindmail&deviceType=android");
        }

        @Override
        Url getUnbindVerifyCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.getverifycodebyuid&deviceType=android");
        }

        @Override
        Url userCenterMobileUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.unbindphone&deviceType=android");
        }

        @Override
        Url userCenterEmailUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.unbindmail&deviceType=android");
        }

        @Override
        Url googleUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.googleunbind&deviceType=android");
        }

        @Override
        Url facebookUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.facebookunbind&deviceType=android");
        }

        @Override
        Url officalUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.officialunbind&deviceType=android");
        }

        @Override
        Url thridPartyUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.thirdpartyunbind&deviceType=android");
        }

        @Override
        Url mobileUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.mobileunbind&deviceType=android");
        }

        @Override
        Url emailUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example/?act=user.emailunbind&deviceType=android");
        }

        /**
         * Fixed value that initLocation copies into the "acid" parameter.
         */
        @Override
        String acId() {
            return "1002";
        }

        @Override
        String defaultCompany() {
            // Copied into the "company" parameter by initLocation.
            return "PLATFORMONE";
        }



        @Override
        String defaultLang() {
            // Stored under both "language" and "lang" by initLocation.
            return "zh-tw";
        }

        @Override
        String domain() {
            // Stored under the "domain" parameter; the endpoint builders above spell their hosts
            // out directly instead of reading it back.
            return "platform-two.example";
        }

        @Override
        String googleplayInterfaceName() {
            return "google";
        }

        @Override
        String loginType() {
            // Overrides the base value "0".
            return "4";
        }

        @Override
        String pingUrl() {
            // Returns a bare host name with no scheme or path. For example, httpHead "pt" gives
            // "pt-sdk-api.platform-two.example".
            return BeldelinConf.getParam("httpHead") + "-sdk-api.platform-two.example";
        }
    }

    /**
     * Environment used for the platform-one value and for every unrecognised or empty one. It uses
     * the same act paths on platform-one hosts and defaults the language to "en". Its google,
     * facebook, official, third-party, mobile and email unbind methods return empty Urls, so their
     * s() results are "".
     */
    static class LocationGA extends BeldelinConf {

        @Override
        String pingUrl() {
            // Bare host without scheme, built from httpHead as in Location.
            return BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example";
        }

        @Override
        Url getProductInfo() {
            // Reads "package" at call time, so that parameter must be set before calling.
            return makeUrl("https://pt-static.platform-one.example/config/" + BeldelinConf.getParam("package") + "/sdkinit.js");
        }

        @Override
        public Url getPhoneRules() {
            return makeUrl("https://pt-static.platform-one.example/config/" +
                    BeldelinConf.getParam("package") +
                    "/mobilecode.js");
        }

        @Override
        Url getDefaultInfo() {
            return makeUrl("https://pt-static.platform-one.example/sdkinit.js");
        }

        @Override
        Url registerRestUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.autoregist&deviceType=android");
        }

        @Override
        Url autoLoginUrl()
        {
            return makeUrl(" https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.autologin&deviceType=android");
        }

        @Override
        Url officalRestUrl(){
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.officialregist&deviceType=android");
        }

        @Override
        Url officalLoginUrl()
        {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.officiallogin&deviceType=android");
        }

        @Override
        Url mobileCenterUrl()
        {
            // Like Location, this has no query string, so Url.s adds "?sct=<millis>" first.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-mcenter.platform-one.example/");
        }

        @Override
        Url payInterfaceUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/pay/proxy/");
        }

        @Override
        Url facebookBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.facebookbind&deviceType=android");
        }

        @Override
        public Url googleBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.googlebind&deviceType=android");
        }

        @Override
        Url officalBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.officialbind&deviceType=android");
        }

        @Override
        Url getMobileCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getmobilecode&deviceType=android");
        }

        @Override
        Url getEmailCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getemailcode&deviceType=android");
        }

        @Override
        Url mobileBindCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.mobilebind&deviceType=android");
        }

        @Override
        Url emailBindCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.emailbind&deviceType=android");
        }

        @Override
        Url facebookLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.facebooklogin&deviceType=android");
        }

        @Override
        public Url googleLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.googlelogin&deviceType=android");
        }

        @Override
        Url mobileLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.mobilelogin&deviceType=android");
        }

        @Override
        Url emailLoginUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.emaillogin&deviceType=android");
        }

        @Override
        Url userGetCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getcode&deviceType=android");
        }

        @Override
        Url webPaymentUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=services.main&deviceType=android");
        }

        @Override
        Url userCenterUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=usercenter.main&deviceType=android");
        }

        @Override
        Url userGetInheritPwdUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getinherit&deviceType=android");
        }

        @Override
        Url userSetInheritPwdUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.setinherit&deviceType=android");
        }

        @Override
        Url findPswUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.findPassWd&deviceType=android");
        }

        @Override
        Url trackReport() {
            // Fixed tracking host; httpHead is not used.
            return makeUrl("https://pt-tracking.platform-one.example/");
        }

        @Override
        Url userNewServiceApiUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-push-api.platform-one.example/?act=push.init");
        }

        @Override
        public Url pushReportUrl() {
            // Fixed address; httpHead is not used.
            return makeUrl("https://pt-us-push-api.platform-one.example/?act=push.report");
        }

        @Override
        public Url getEditUserInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getuserinfo&deviceType=android");
        }

        @Override
        public Url getSubmitUserInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.edituser&deviceType=android");
        }

        @Override
        public Url getMyOrdersInfo() {
            // The "?" already present stops Url.s from adding sct.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=usercenter.myorders&deviceType=android&version=2.0&");
        }

        @Override
        Url findAccountByInfo() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.findaccountbyinfo&deviceType=android");
        }

        @Override
        Url findAccountLogin() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.findaccountlogin&deviceType=android");
        }

        @Override
        Url findAccountByDevice() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.findaccountbydevice&deviceType=android");
        }

        @Override
        Url userCenterMobileBindUrl() {
            // The user-center bind and unbind endpoints have real addresses here, unlike the plain
            // unbind methods further down.
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.bindphone&deviceType=android");
        }

        @Override
        Url userCenterEmailBindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.bindmail&deviceType=android");
        }

        @Override
        Url getUnbindVerifyCodeUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.getverifycodebyuid&deviceType=android");
        }

        @Override
        Url userCenterMobileUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.unbindphone&deviceType=android");
        }

        @Override
        Url userCenterEmailUnbindUrl() {
            return makeUrl("https://" + BeldelinConf.getParam("httpHead") + "-sdk-api.platform-one.example/?act=user.unbindmail&deviceType=android");
        }

        /**
         * Empty address: Url.s returns "" at its first check, no matter which keys are passed.
         */
        @Override
        Url googleUnbindUrl() {
            return makeUrl("");
        }

        @Override
        Url facebookUnbindUrl() {
            return makeUrl("");
        }

        @Override
        Url officalUnbindUrl() {
            return makeUrl("");
        }

        @Override
        Url thridPartyUnbindUrl() {
            return makeUrl("");
        }

        @Override
        Url mobileUnbindUrl() {
            return makeUrl("");
        }

        @Override
        Url emailUnbindUrl() {
            return makeUrl("");
        }

        @Override
        String acId() {
            // Same fixed value as Location, copied into "acid".
            return "1002";
        }

        @Override
        String defaultCompany() {
            return "PLATFORMONE";
        }


        @Override
        String defaultLang() {
            // Stored under both "language" and "lang", unlike "zh-tw" in Location.
            return "en";
        }

        @Override
        String domain() {
            // Stored under the "domain" parameter by initLocation.
            return "platform-one.example";
        }

        @Override
        String googleplayInterfaceName() {
            return "google";
        }

        @Override
        String loginType() {
            // Same value as Location, overriding the base "0".
            return "4";
        }
    }

    /**
     * 默认公司标识
     */
    String defaultCompany(){
        // Base default. If a subclass left this unoverridden, initLocation would store "" under
        // "company"; Location and LocationGA both override it.
        return "";
    }

    /**
     * 设备注册默认语言
     */
    String defaultLang(){
        return "";
    }

    /**
     * 域名
     */
    String domain(){
        return "";
    }

    /**
     * 应用 acid
     */
    String acId(){
        return "";
    }

    /**
     * Base returns "" with no host; Location and LocationGA override it with httpHead-based hosts.
     */
    String pingUrl() {
        return "";
    }

    /** 获取游戏信息接口-有接渠道 */
    Url getProductInfo(){
        // Each base endpoint below returns an empty Url. Any endpoint a subclass does not override
        // resolves to "" through s(), and callers get an empty string rather than an exception.
        return makeUrl("");
    }

    /** 登录接口-有接渠道 */
    Url loginRestUrl(){
        return makeUrl("");
    }

    /** 注册信息接口-有接渠道 */
    Url registerRestUrl(){
        return makeUrl("");
    }

    /** 自动登录信息接口-有接渠道 */
    Url autoLoginUrl(){
        return makeUrl("");
    }

    /** 官方注册接口-有接渠道 */
    Url officalRestUrl(){
        return makeUrl("");
    }

    /** 官方登录接口-有接渠道 */
    Url officalLoginUrl(){
        return makeUrl("");
    }

    /** 强绑接口-有接渠道 */
    Url officalBindUrl(){
        return makeUrl("");
    }

    /** 第三方接口-有接渠道 */
    Url thirdPartyLoginUrl(){
        return makeUrl("");
    }

    /** 移动平台登录接口-有接渠道 */
    Url mobileCenterUrl(){
        return makeUrl("");
    }

    /** 支付接口地址 -有接渠道*/
    Url payInterfaceUrl(){
        return makeUrl("");
    }

    /** 支付查询接口查询历史订单 -有接渠道*/
    Url payHistoryUrl(){
        return makeUrl("");
    }

    /** 捆绑facebook号-有接渠道 */
    Url facebookBindUrl(){
        return makeUrl("");
    }

    Url getDefaultInfo(){
        return makeUrl("");
    }

    /** 捆绑google号-有接渠道 */
    public Url googleBindUrl(){
        return makeUrl("");
    }

    /** 获取验证码地址-有接渠道 */
    Url getMobileCodeUrl(){
        return makeUrl("");
    }

    /** 手机验证信息接口-有接渠道 */
    Url mobileBindCodeUrl(){
        return makeUrl("");
    }

    /** 邮箱验证信息接口-有接渠道 */
    Url emailBindCodeUrl(){
        return makeUrl("");
    }

    /** 获取验证码邮箱地址-有接渠道 */
    Url getEmailCodeUrl(){
        return makeUrl("");
    }

    /** facebook 登录信息接口-有接渠道 */
    Url facebookLoginUrl(){
        return makeUrl("");
    }

    /** google 登录信息接口-有接渠道 */
    public Url googleLoginUrl(){
        return makeUrl("");
    }

    /** mobile 登录信息接口-有接渠道 */
    Url mobileLoginUrl(){
        return makeUrl("");
    }

    /** email 登录信息接口-有接渠道 */
    Url emailLoginUrl(){
        return makeUrl("");
    }

    /** google 接口-有接渠道 */
    String googleplayInterfaceName(){
        return "";
    }

    /** user.getcode 接口-有接渠道 */
    Url userGetCodeUrl(){
        return makeUrl("");
    }

    /** user 获取H5支付界面信息-有接渠道 */
    Url webPaymentUrl(){
        return makeUrl("");
    }

    /** usercenter 获取使用界面信息-有接渠道 */
    Url userCenterUrl(){
        return makeUrl("");
    }

    /** user 获取继承密码界面信息-有接渠道 */
    Url userGetInheritPwdUrl(){
        return makeUrl("");
    }

    /** user 设置继承密码界面信息-有接渠道 */
    Url userSetInheritPwdUrl(){
        return makeUrl("");
    }

    /** 找回密码界面信息-有接渠道 */
    Url findPswUrl(){
        return makeUrl("");
    }
    /** 登录类型-有接渠道 */
    String loginType(){
        // Unlike the other base defaults, this returns "0" rather than "".
        return "0";
    }

    /** 上报接口 -有接渠道*/
    Url trackReport(){
        return makeUrl("");
    }

    /** 推送接口 -有接渠道*/
    Url userNewServiceApiUrl(){
        return makeUrl("");
    }

    /** 推送响应接口 -有接渠道*/
    public Url pushReportUrl(){
        return makeUrl("");
    }

    /** 网页登录接口-有接渠道 */
    Url webLoginUrl(){
        return makeUrl("");
    }

    Url webLoginUrl2(){
        return makeUrl("");
    }

    /** 玩家信息编辑发送-有接渠道**/
    public Url getSubmitUserInfo(){return makeUrl("");}

    /** 玩家信息编辑-有接渠道**/
    public Url getEditUserInfo() {return makeUrl("");}

    /** 我的订单页面-有接渠道**/
    public Url getMyOrdersInfo(){return makeUrl("");}

    /** 手机号码规则-有接渠道**/
    public Url getPhoneRules(){return makeUrl("");}

    /** 根据信息查找账号-有接渠道**/
    Url findAccountByInfo(){return makeUrl("");}

    /** 找回账号登录-有接渠道**/
    Url findAccountLogin(){return makeUrl("");}

    /** 根据设备查找账号-有接渠道**/
    Url findAccountByDevice(){return makeUrl("");}

    /** 跳转页中转接口-有接渠道**/
    Url webGoSkipUrl(){return makeUrl("");}

    Url lpApiUrl(){return makeUrl("");}

    /** 设置继承码接口-有接渠道**/
    Url userSetInheritUrl(){return makeUrl("");}

    /** 继承码登陆接口-有接渠道**/
    Url userInheritLoginUrl(){return makeUrl("");}

    /** SDK 的Pay支持接口 -有接渠道**/
    Url sdkPayInterfaceUrl(){return makeUrl("");}

    Url userServiceApiUrl(){return makeUrl("");}

    /** 服务条款接口 -有接渠道**/
    Url serviceTermsUrl(){return makeUrl("");}

    /** 发送短信验证码-有接渠道**/
    Url sendSmsCodeUrl(){return makeUrl("");}

    /** 账号绑定接口-有接渠道**/
    Url bindingAccountUrl(){return makeUrl("");}

    /** 发送注册短信验证码-有接渠道**/
    Url sendRegSmsCodeUrl(){return makeUrl("");}

    /** 手机注册接口-有接渠道**/
    Url newRegisterRestUrl(){return makeUrl("");}

    /** 实名认证接口-有接渠道**/
    Url realNameUrl(){return makeUrl("");}

    /** 防沉迷时间接口-有接渠道**/
    Url getIndulgeTimeUrl(){return makeUrl("");}

    /** 游客账号绑定手机-有接渠道**/
    Url bindMobile(){return makeUrl("");}

    /**  微信二维码支付验证服务器接口-有接渠道**/
    Url checkWxQROrderInfo(){return makeUrl("");}

    /**  第三方登陆注册后设置用户名-有接渠道**/
    Url thirdPartyLoginUrl4Beldelin(){return makeUrl("");}

    /**  支付宝二维码支付验证服务器接口-有接渠道**/
    Url checkAlipayQROrderInfo(){return makeUrl("");}

    /**  用于邮箱未认证状态下的切换绑定-有接渠道**/
    Url bindRestUrl(){return makeUrl("");}

    /**  用于手机切换绑定及无密码公共接口-有接渠道**/
    Url bindRestUrl2(){return makeUrl("");}

    /**  用于修改密码-有接渠道**/
    Url changPwdRestUrl(){return makeUrl("");}

    /**  用于返回模式及图片地址-有接渠道**/
    Url mobileAdUrl(){return makeUrl("");}

    /**  用于sdk检测版本号-有接渠道**/
    Url mobileVersionUrl(){return makeUrl("");}

    /** 支付接口地址订阅类-有接渠道**/
    Url paySubsInterfaceUrl(){return makeUrl("");}


    /**
     * 个人中心的修改手机
     */
    Url userCenterMobileBindUrl(){return makeUrl("");}
    /**
     * 个人中心的修改邮箱
     */
    Url userCenterEmailBindUrl(){return makeUrl("");}
    /**
     * 获得验证码
     */
    Url getUnbindVerifyCodeUrl(){return makeUrl("");}
    /**
     * 解绑手机号实际请求地址
     */
    Url userCenterMobileUnbindUrl(){return makeUrl("");}
    /**
     * 邮箱解绑实际请求地址
     */
    Url userCenterEmailUnbindUrl(){return makeUrl("");}
    /**
     * google解绑地址
     */
    Url googleUnbindUrl(){return makeUrl("");}
    /**
     * face book解绑地址
     */
    Url facebookUnbindUrl(){return makeUrl("");}
    /**
     * 官方登录解绑
     */
    Url officalUnbindUrl(){return makeUrl("");}
    /**
     * 第三方账号登录解绑
     */
    Url thridPartyUnbindUrl(){return makeUrl("");}

    /**
     * 手机号登录解绑地址
     */
    Url mobileUnbindUrl(){return makeUrl("");}
    /**
     * 邮箱解绑
     */
    Url emailUnbindUrl(){return makeUrl("");}

    /**
     * Holds one raw endpoint address. s() builds the final request string from it and the
     * parameter store.
     */
    public static class Url{
        /**
         * Set only through makeUrl; it may be "" for endpoints that are not configured.
         */
        String url;
        public String s(String... keys){
            // A null or empty address returns "" right away, so nothing is appended for
            // unconfigured endpoints.
            if (TextUtils.isEmpty(url)) return "";
            StringBuilder u = new StringBuilder(url);
            // Locks the same monitor as the synchronized static methods, so the store cannot
            // change partway through building. The nested getParam call re-enters the lock it
            // already holds.
            synchronized (BeldelinConf.class) {
            // Makes sure the "?sct=" prefix is added at most once, before the first parameter that
            // is present.
            boolean isFirst = true;
            for (String k : keys){
                //存在固定参数,例:url?a=b
                if (k.indexOf(",") < 0 && !param.containsKey(k)){
                    u.append(k);
                    continue;
                }
                // Within a comma list, every token is treated as a parameter name; absent names
                // are skipped and never appended as literals.
                for (String p : k.split(",")){
                    if (param.containsKey(p)){
                        // The "?" check looks at the text built so far, so addresses that already
                        // contain "?act=..." get only "&key=value" pairs, and no sct.
                        if (isFirst && u.indexOf("?") < 0) {
                            isFirst = false;
                            // The current time in milliseconds becomes the first query value, so
                            // two calls made at different times produce different strings.
                            u.append("?sct=").append(System.currentTimeMillis());
                        }
                        u.append("&");
                        u.append(p);
                        u.append("=");
                        // The stored value is appended exactly as held in the store.
                        u.append(BeldelinConf.getParam(p));
                    }
                }
            }
            }
            // If no key was present, this is the raw address plus any literal fragments, with no
            // "?sct=" added.
            return u.toString();
        }
    }
}
