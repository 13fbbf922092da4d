package com.beldelin.srpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;
import com.torlaria.platform.android.BeldelinConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsAndLogsInAsGuest() throws Exception {
		TestSupport.launch();
		SparkSDK.Login("");
		String login = TestSupport.awaitUnity("OnLoginSuccess");
		assertTrue(login, login.contains("\"code\":0"));
		// the language of the remote config goes with the requests, though the game set none
		SparkSDK.GetServerList("");
		TestSupport.awaitUnity("OnGetServerList");
		assertEquals("en", PlatformServer.lastParams("User.getServersLista").get("lang"));
	}

	@Test
	public void guestLoginWithoutNetworkTellsTheGame() throws Exception {
		TestSupport.launch();
		BeldelinConf.setParam("httpHead", "offline"); // a name that no host file or DNS answers
		SparkSDK.Login("");
		String error = TestSupport.awaitUnity("OnLoginError");
		assertTrue(error, error.contains("\"code\":-2"));
	}
}
