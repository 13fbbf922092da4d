/*
 * Initialises the Cloudwise MobileDispatcher at application start, and tags its data with a user
 * id passed along with an empty map of extra fields.
 */
package com.torlaria.platform.android.toushibao;

import android.app.Application;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;

import java.util.HashMap;

public class TsbApplication extends Application{
	@Override
	public void onCreate() {
		super.onCreate();
		MobileDispatcher.CloudwiseInit(this);
	}
	public static void setTyUID(String uid){
    	MobileDispatcher.setCustomUserInfo(uid, new HashMap<String,String>());

	}
}
