/*
 * Starts the NBSAppAgent monitoring agent when the application is created, and lets other code
 * attach a user identifier to the agent's data. Both lifecycle overrides wrap the superclass work
 * in NBSAppInstrumentation begin and end calls.
 */
package com.torlaria.platform.android.tingyun;

import android.app.Application;
import android.content.Context;

import com.torlaria.platform.android.BeldelinUtil;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;

public class TyApplication extends Application{
    @Override
    public void onCreate() {
        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        // The license key comes from the "Beldelin.tyKey" manifest metadata, and the agent starts
        // during application creation.
        NBSAppAgent.setLicenseKey(BeldelinUtil.getMetadata(this,"Beldelin.tyKey")).setStartOption(1).withLocationServiceEnabled(true).start(getApplicationContext());
        NBSAppInstrumentation.applicationCreateEndIns();
    }

    /**
     * Sets the agent's user identifier and also prints the uid to standard output.
     */
    public static void setTyUID(String uid){
        NBSAppAgent.setUserIdentifier(uid);
        System.out.println("dfp:tingyun："+uid);
    }

    @Override
    protected void attachBaseContext(Context base) {
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }
}
