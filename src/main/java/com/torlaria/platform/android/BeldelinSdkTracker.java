/*
 * Reports app start, user login and payment events for the SDK. appStart with times 0 loads a
 * tracker implementation by reflection into the static tracker field, which paySucc later forwards
 * payments to. appStart and userLogin each submit one request to a shared, lazily created cached
 * thread pool, using the device and app bundle from getParam. When the reply fails or has a
 * non-zero retcode, they call themselves again with times + 1, stopping once times reaches 3. A
 * successful start reply copies a token and several hide* flags into BeldelinConf.
 */
package com.torlaria.platform.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * SDK内部服务跟踪器，内部用
 */
public class BeldelinSdkTracker {

	/**
	 * Also used as the SharedPreferences file name that appStart reads.
	 */
	private static final String TAG = "BeldelinSdkTracker";

	/**
	 * Created on first need by appStart or userLogin and shared by both; a cached pool starts new
	 * threads as needed and reuses idle ones.
	 */
	private static ExecutorService cachedThreadPool = null;
	/**
	 * Set only by appStart when times is 0; it stays null if the reflective load throws before
	 * assignment, and then paySucc does nothing.
	 */
	static IBeldelinTracker tracker = null;

	/**
	 * Wraps a payment in a Bundle with the fixed name "kcoins" and count "1", takes the account
	 * from the "uid" param, and passes it to the loaded tracker; does nothing while tracker is
	 * null.
	 */
	static final void paySucc(String price, String orderId, String channel) {
		if (null != tracker) {
			Bundle pay_info = new Bundle();
			pay_info.putString("price", price);
			pay_info.putString("name", "kcoins");
			pay_info.putString("count", "1");
			pay_info.putString("orderId", orderId);
			pay_info.putString("channel", channel);
			pay_info.putString("account",
					BeldelinConf.getParam("uid"));
			tracker.orderPaySucc(pay_info);
		}
	}

	/**
	 * Builds the common request bundle; every value is a string, so numbers are turned to text
	 * first.
	 */
	private static Bundle getParam(Context context) {
		Bundle params = new Bundle();
		params.putString("location", TorlaRia.getLocation());
		params.putString("lang", TorlaRia.getLang());
		params.putString("u1", BeldelinConf.getParam("u"));
		params.putString("u2", BeldelinConf.getParam("u2"));
		params.putString("product_id", TorlaRia.getProductId());
		params.putString("package_name", context.getPackageName());
		params.putString("product_version", BeldelinUtil.getApplicationVersion(context));

		// idfa is always sent as an empty string here.
		params.putString("idfa", "");
		params.putString("mac", BeldelinUtil.getLocalMacAddress(context));
		params.putString("aid", BeldelinUtil.getLocalAndroidId(context));
		params.putString("imei", BeldelinUtil.getLocalDeviceId(context));
		params.putString("gaid", BeldelinUtil.getGoogleAdvertisingId(context));

		// Unix seconds: for example, 12345678 ms divided by 1000 gives "12345".
		params.putString("time", "" + System.currentTimeMillis() / 1000);
		params.putString("os", "android");
		params.putString("type", android.os.Build.BRAND);
		params.putString("model", Build.MODEL);
		params.putString("os_version", android.os.Build.VERSION.RELEASE);
		// Width, then height: 1080 and 2340 give "1080x2340".
		params.putString("resolution",
				context.getResources().getDisplayMetrics().widthPixels + "x"
				+ context.getResources().getDisplayMetrics().heightPixels);
		params.putString("networking",
				BeldelinUtil.getLocalNetwordTypeName(context));
		params.putString("operator", BeldelinUtil.getLocalSimOperator(context));
		params.putString("version", "1.109.0310");
		return params;
	}

	/**
	 * times is the attempt number, starting at 0; a null context ends the call with no request.
	 */
	static void appStart(final Context context, final int times) {
		if (context == null) {
			return;
		}
		// Only the first attempt loads and inits the tracker, so retries do not load it again; any
		// failure is swallowed.
		if (times == 0) {
			try {
				@SuppressWarnings("rawtypes")
				Class clazz = Class
						.forName("com.beldelin.platform.android.BeldelinTracker");
				tracker = (IBeldelinTracker) clazz.getDeclaredMethod(
						"getInstance", Context.class).invoke(clazz, context);
				tracker.init(context);
			} catch (Exception e) {
			}
		}
		// No request is sent when the API base URL is empty or after three attempts.
		if (!"".equals(BeldelinConf.getConf().lpApiUrl().s()) && times < 3) {
			if (cachedThreadPool == null) {
				cachedThreadPool = Executors.newCachedThreadPool();
			}
			cachedThreadPool.execute(new Runnable() {
				public void run() {
					JSONObject jsonObject;
					try {
						SharedPreferences preferences = context
								.getSharedPreferences(TAG, Context.MODE_PRIVATE);
						// first_start is "1" when the preferences lack "tracker_uuid", otherwise
						// "0".
						int isFirst = preferences
								.contains("tracker_uuid") ? 0 : 1;
						Bundle params = getParam(context);
						params.putString("first_start", "" + isFirst);
						params.putString("times", "" + times);
						String url = BeldelinConf.getConf().lpApiUrl()
								.s("start.php");
						String response = BeldelinUtil.openUrl(url, "GET", params, "");
						jsonObject = BeldelinUtil.parseJson(response);
						// ret stays -1 when retcode is absent, so a reply without it counts as a
						// failure.
						int ret = -1;
						if (jsonObject.has("retcode")) {
							ret = jsonObject.optInt("retcode", -1);
						}
						// A retry only submits a new task to the pool, so this thread finishes
						// instead of nesting calls.
						if (times < 3
								&& (jsonObject == null
										|| !jsonObject.has("retcode") || ret != 0)) {
							appStart(context, times + 1);
						} else {
							// "data" holds JSON text that is parsed again. Each key is copied only
							// when present and non-empty, so an earlier value in BeldelinConf
							// survives otherwise.
							if (jsonObject.has("data")) {
								jsonObject = BeldelinUtil.parseJson(jsonObject.getString("data"));
								if (jsonObject.has("token") && !TextUtils.isEmpty(jsonObject.getString("token"))) {
									BeldelinConf.setParam("token", jsonObject.getString("token"));
								}
								if (jsonObject.has("hideFacebookLogin") && !TextUtils.isEmpty(jsonObject.getString("hideFacebookLogin"))) {
									BeldelinConf.setParam("hideFacebookLogin", jsonObject.getString("hideFacebookLogin"));
								}
								if (jsonObject.has("hideRegist") && !TextUtils.isEmpty(jsonObject.getString("hideRegist"))) {
									BeldelinConf.setParam("hideRegist", jsonObject.getString("hideRegist"));
								}
								if (jsonObject.has("hideGoogleLogin") && !TextUtils.isEmpty(jsonObject.getString("hideGoogleLogin"))) {
									BeldelinConf.setParam("hideGoogleLogin", jsonObject.getString("hideGoogleLogin"));
								}
								if (jsonObject.has("hideQqLogin") && !TextUtils.isEmpty(jsonObject.getString("hideQqLogin"))) {
									BeldelinConf.setParam("hideQqLogin", jsonObject.getString("hideQqLogin"));
								}
								if (jsonObject.has("hideAutoLogin") && !TextUtils.isEmpty(jsonObject.getString("hideAutoLogin"))) {
									BeldelinConf.setParam("hideAutoLogin", jsonObject.getString("hideAutoLogin"));
								}
								if (jsonObject.has("hideYahooLogin") && !TextUtils.isEmpty(jsonObject.getString("hideYahooLogin"))) {
									BeldelinConf.setParam("hideYahooLogin", jsonObject.getString("hideYahooLogin"));
								}
							}
						}
					} catch (Exception e) {
						// Network, parse and JSON errors also lead to a retry, up to the same
						// limit, and are logged.
						if (times < 3) {
							appStart(context, times + 1);
						}
						BeldelinUtil.logd(TAG, ":beldelinStartTracker:" + e.getMessage());
					}
				}
			});
		}
	}
	
	/**
	 * 上报用户登录，失败时最多重试3次
	 * type 登录类型
	 */
	public static final void userLogin(final Context context, final String type,final int times) {
		// Nothing is reported while no user is logged in.
		if (!TorlaRia.isLogin()) {
			return;
		}
		// Attempts 0, 1 and 2 give at most three requests; times 3 or more ends the chain.
		if ("".equals(BeldelinConf.getConf().lpApiUrl().s()) || times >= 3) {
			return;
		}

		if (cachedThreadPool == null) {
			cachedThreadPool = Executors.newCachedThreadPool();
		}

		cachedThreadPool.execute(new Runnable() {
			public void run() {
				try {
					// Adds the user id, user name, login type and attempt number to the common
					// parameters.
					Bundle params = getParam(context);
					params.putString("user_id",
							BeldelinConf.getParam("uid"));
					params.putString("user_name", TorlaRia.getUname());
					params.putString("log_type", type);
					params.putString("times", times + "");
					JSONObject jsonObject = BeldelinUtil.parseJson(BeldelinUtil.openUrl(BeldelinConf
							.getConf().lpApiUrl()
							.s("regist.php"),
							"GET", params, ""));

					int ret = -1;
					if (jsonObject.has("retcode")) {
						ret = jsonObject.optInt("retcode");
					}
					// Same retry rule as appStart; the body of a successful reply is not used.
					if (times < 3
							&& (jsonObject == null
									|| !jsonObject.has("retcode") || ret != 0)) {
						userLogin(context, type,times+1);
					}

				} catch (Exception e) {
					if (times < 3) {
						userLogin(context, type,times+1);
					}

					BeldelinUtil.logd(TAG,
							":beldelinRegistTracker:" + e.getMessage());
				}
			}
		});
	}
}
