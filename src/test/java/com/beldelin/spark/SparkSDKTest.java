package com.beldelin.spark;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.beldelin.TestSupport;
import com.torlaria.platform.android.BeldelinProxy;
import com.torlaria.platform.android.TorlaRia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparkSDKTest {

	@Test
	public void logoutIsHeardByTheGame() throws Exception {
		TestSupport.launch();
		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		SparkSDK.Logout();
		TestSupport.awaitUnity("OnLogout");
		assertTrue(TextUtils.isEmpty(TorlaRia.getUname()));

		// A logout that the SDK raises goes through the listener that the game registered at init.
		BeldelinProxy.getInstance().logoutListener.onLogout(null);
		TestSupport.awaitUnity("OnLogout");
	}
}
