package com.beldelin;

import com.beldelin.kchat.stub.KChatNative;
import com.beldelin.spark.SparkSDK;
import com.beldelin.srpg.MobpalActivity;
import com.beldelin.srpg.SDKUtil;
import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Android starts the app (BeldelinApplication, then the launcher MobpalActivity)
 * with the server stand-in up; then this plays Unity's part, calling what the game's scripts call
 * and printing what comes back through UnityPlayer.UnitySendMessage. Run it with
 * mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		UnityPlayer.MESSAGES.clear();
		MobpalActivity game = TestSupport.launch();
		System.out.println("== started: " + game + ", SDK language " + SparkSDK.GetSDKLang());

		SparkSDK.Login("");
		TestSupport.awaitUnity("OnLoginSuccess");
		SparkSDK.GetServerList("");
		TestSupport.awaitUnity("OnGetServerList");
		SparkSDK.SetBeldelinServerId("{\"serverId\":\"1\"}");
		SparkSDK.SubmitRoleInfo("{\"submitType\":\"enterServer\",\"roleId\":\"7\",\"roleName\":\"Hero\",\"roleLevel\":\"1\"}");
		SparkSDK.Purchase("{\"itemName\":\"100 gems\",\"goodsId\":\"gem_100\",\"goodsType\":\"1\",\"price\":1,"
				+ "\"appRate\":1,\"partnersOrderId\":\"order-1\"}");
		TestSupport.awaitUnity("OnPurchaseComplete"); // the Play stand-in answers unpaid
		MobpalActivity.GetVoucherRealTimeInfoAll("{\"productIds\":[{\"productId\":\"gem_100\"}]}");
		TestSupport.awaitUnity("OnGetVoucherRealTimeInfoAll");
		System.load(new File("target/native/libkchat.so").getAbsolutePath()); // as the game loads it
		game.InitChat("demo-game");
		System.out.println("== voice chat library has data folder " + KChatNative.dataDir());
		System.out.println("== memory " + game.GetAvailMemory() + " of " + game.GetTotalMemory()
				+ ", package " + SDKUtil.LuaCallJavaFunctionString("{\"class\":\"com.beldelin.spark.SparkTools\","
				+ "\"function\":\"GetPackageName\",\"arguments\":[]}"));
		SparkSDK.Logout();
		TestSupport.awaitUnity("OnLogout");
	}
}
