/*
 * Application entry that starts the platform proxy and prepares channel SDKs and MultiDex via
 * reflection. The static onCreate and attachBaseContext let an app with its own Application
 * subclass call the same steps. attachBaseContext reads the "Beldelin.debugMode" and
 * "Beldelin.channel" manifest meta-data, loads the Baidu or Kaopu SDK for that channel, then
 * installs MultiDex. Reflection keeps these libraries optional: a missing class is caught and
 * logged, not fatal.
 */
package com.torlaria.platform.android;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import java.lang.reflect.Method;

public class BeldelinApplication extends Application {

    private static Application mApplication;

    private static boolean debugMode;

    private static final String TAG = "BeldelinApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        onCreate(this);
    }

    public static void onCreate(Application application){
        BeldelinProxy.getInstance().onCreate(application);
        // mApplication, when set, receives onCreate and onConfigurationChanged after the proxy has
        // started.
        if (mApplication != null) {
            mApplication.onCreate();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        attachBaseContext(this);
    }

    public static void attachBaseContext(Application application){
        // debugMode is set first because the channel loaders below log errors only when it is on.
        debugMode = "true".equalsIgnoreCase(BeldelinUtil.getMetadata(application, "Beldelin.debugMode"));
        String channel = BeldelinUtil.getMetadata(application, "Beldelin.channel");
        if("baidu".equals(channel)){
            loadBaidu(application);
        }
        if("kaopu".equals(channel)){
            loadKaopu(application);
        }
        MultiDexInstall(application);
    }

    //实现官方MultiDex.install(this)
    private static void MultiDexInstall(Context context){
        try{
            // Calling the static install through reflection needs no compile-time dependency on
            // the support MultiDex library; the receiver passed to invoke is ignored for static
            // methods.
            Class<?> MultiDex = Class.forName("android.support.multidex.MultiDex");
            Method install = MultiDex.getDeclaredMethod("install",new Class[]{Context.class});
            install.invoke(MultiDex,context);
        }catch (Exception e){
            BeldelinUtil.logd(TAG, e.getMessage());
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mApplication != null) {
            mApplication.onConfigurationChanged(newConfig);
        }
    }


    /**
     * 初始化靠谱渠道SDK
     */
    private static void loadKaopu(Application application) {
        try{
            Class<?> kpSuperSDKClass = Class.forName("com.kaopu.supersdk.api.KPSuperSDK");
            Method method = kpSuperSDKClass.getDeclaredMethod("onProxyAttachBaseContext",new Class[]{Context.class});
            method.invoke(kpSuperSDKClass,application);
        }catch (Throwable e) {
            if (debugMode) {
                Log.d(TAG, "loadKaoPu error:"+e.getMessage());
            }
        }
    }

    /**
     * 初始化百度渠道SDK
     * @param application
     */
    private static void loadBaidu(Application application) {
        // 先安装MultiDex，再初始化百度游戏SDK

        try {
            // MultiDex is installed before BDGameSDK.initApplication, and attachBaseContext
            // installs it again afterwards for every channel.
            Class<?> c = Class.forName("android.support.multidex.MultiDex");
            c.getMethod("install",Context.class).invoke(c,application);
        } catch (Throwable e) {
            if (debugMode) {
                Log.d(TAG, "loadBaidu error:"+e.getMessage());
            }
        }

        try {
            Class<?> c = Class.forName("com.baidu.gamesdk.BDGameSDK");
            c.getMethod("initApplication",Application.class).invoke(c,application);
        } catch (Exception e) {
            if (debugMode) {
                Log.d(TAG, "loadBaidu error:"+e.getMessage());
            }
        }
    }
}
