/*
 * Drives the SDK's script-facing calls through a signed-in session and checks what the platform
 * server records and sends back. login launches the game, signs in and reads the userId from the
 * OnLoginSuccess message; the first test uses that id to look up the server id recorded for the
 * user. The first test sets server 2 and submits role info with a fresh role id, then expects both
 * servers and that role in the server list. The second test builds a googleplay order for the
 * signed-in user.
 */
package com.torlaria.platform.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldelin.TestSupport;
import com.beldelin.spark.SparkSDK;
import com.beldelin.stub.PlatformServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The game's server list, server id, role info and order id, as the scripts ask for them. */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {

	/**
	 * Returns the userId field of the JSON that reaches the game as OnLoginSuccess; the calls that
	 * follow rely on this session.
	 */
	private static String login() throws Exception {
		TestSupport.launch();
		SparkSDK.Login("");
		return new JSONObject(TestSupport.awaitUnity("OnLoginSuccess")).getString("userId");
	}

	@Test
	public void serverIdAndRoleInfoReachTheServerAndComeBackInTheList() throws Exception {
		// nanoTime makes the role id unique per run, so the await below cannot match role info
		// from an earlier test.
		final String uid = login(), role = "role" + System.nanoTime();
		SparkSDK.SetBeldelinServerId("{\"serverId\":\"2\"}");
		TestSupport.await(() -> "2".equals(PlatformServer.lastServer(uid)));
		SparkSDK.SubmitRoleInfo("{\"submitType\":\"createRole\",\"roleId\":\"" + role + "\",\"roleLevel\":3}");
		// Waits for this run's role id, not just for non-null role info, because an earlier
		// submission could already fill lastRoleInfo.
		TestSupport.await(() -> PlatformServer.lastRoleInfo() != null && role.equals(PlatformServer.lastRoleInfo().optString("roleId")));
		// The server id set above comes back with the role info under the key regionid.
		assertEquals("2", PlatformServer.lastRoleInfo().getString("regionid"));
		SparkSDK.GetServerList("");
		String list = TestSupport.awaitUnity("OnGetServerList");
		assertTrue(list, list.contains("S1 Dawn") && list.contains("S2 Dusk") && list.contains(role));
	}

	@Test
	public void orderIdIsMadeForTheSignedInUser() throws Exception {
		login();
		// Each entry is a key":"value fragment with the inner quotes and colon already in place.
		TorlaRia.setPayOrderExt(Arrays.asList("goodsId\":\"gem_60", "price\":\"0.99"));
		BeldelinDataEntity order = TorlaRia.getOrder("googleplay");
		// The order must come back with retCode 0; if it does not, retMsg becomes the assertion
		// message.
		assertEquals(order.getRetMsg(), 0, order.getRetCode());
		String id = new JSONObject(order.getData()).getString("order_id");
		assertTrue(id, id.startsWith("SO"));
	}
}
