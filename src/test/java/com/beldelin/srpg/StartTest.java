package com.beldelin.srpg;

import static org.junit.Assert.assertTrue;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;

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
	}
}
