/*
 * Reports analytics events by POSTing form bundles to the trackReport endpoint on background
 * threads. Creating the singleton starts a lookup of the device's IP and location; when it parses,
 * a message to the handler starts a ping of pingUrl on another thread, and one second later the
 * handler reports the result as a "ping" action. init fetches a server switch called "action" and
 * stores it, and reportAction, reportTime and reportError send nothing while that switch reads "1"
 * or "4". The tag helpers only build event names by adding a suffix to an action.
 */
package com.torlaria.platform.android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.torlaria.platform.android.klTracking.PingNet;
import com.torlaria.platform.android.klTracking.PingNetEntity;

import org.json.JSONObject;

/**
 * 
 * 功能描述:游戏统计
 */
public class BeldelinTrackingUtills {
	public static final String TAG = "BeldelinTrackingUtills";
	private static BeldelinTrackingUtills instance;
	/**
	 * These four stay empty strings until the IP lookup succeeds, so reports sent earlier or after
	 * a failed lookup carry empty location fields.
	 */
	private String ip = "";
	private String country = "";
	private String province = "";
	private String city = "";
	//游戏自行上报 click表（游戏入口事件）
	public static final String AUTO_LOGIN = "autoLogin";//登陆
	//对话框 拉取后，弹出统计
	public static final String DIALOG_OPEN = "loginDialogOpen";//登陆
	public static final String DIALOG_CLOSE = "loginDialogClose";//登陆
	//登陆统计类型
	public static final String FB_LOGIN = "fbLogin";//fb登陆
	public static final String GG_LOGIN = "googleLogin";//google登陆
	public static final String KL_LOGIN = "beldelinLogin";//昆仑登陆
	public static final String MOBILE_LOGIN = "mobileLogin";//手机登陆
	//登出统计类型
	public static final String GG_LOGOUT = "googleLogout";//google登出
	// BELDELIN
	public static final String ENTER_GAME = "enterGame";//登进游戏
	public static final String CREATE_ROLE = "createRole";//创角
	public static final String AUTO_REGIST = "autoRegist";//注册
	public static final String KL_REGIST = "beldelinRegist";//kunlun注册
	//kunlun账号统计
	public static final String FORGET_PSW = "forgetPassword";//忘记密码
	public static final String CHANGE_PSD = "changePassword";//修改密码
	public static final String CHANGE_ACCOUNT = "changeAccount";//修改账号
	public static final String BANDING_ACCOUNT = "bandingAccount";//绑定游客
	public static final String BANDING_FB = "bandingFB";//绑定FB
	public static final String BANDING_Gb = "bandingGg";//绑定GOOGLE
	public static final String BANDING_EMAIL = "bandingEmail";//绑定邮箱
	public static final String BANDING_MOBILE = "bandingMobile";//绑定手机
	
	//BELDELIN auto 统计
	public static final String INIT = "init";//游戏统计开关接口
	
	//支付相关  click表（游戏入口事件）
	public static final String ORDER = "GetOrder";//获取订单
	public static final String PURCHASE = "Purchase";//支付回调（购买结果）
	public static final String CONSUME = "ConsumePurchase";//支付消息消费
	//支付相关 manual （错误信息）
	public static final String PAYMENT = "Payment";//支付功能错误上报

	/**
	 * Holds the context passed to the first getInstance call for the life of the process; contexts
	 * from later calls are ignored.
	 */
	Context context;

	private static String afId = "";

	/**
	 * Static, because it is written by the ping thread and then read by the handler when message 0
	 * arrives.
	 */
	private static PingNetEntity pingNetEntity;

	/**
	 * 构造函数
	 *
	 * @param context
	 */
	private BeldelinTrackingUtills(Context context) {
		this.context = context;
		initIpData();
	}

	public static BeldelinTrackingUtills getInstance(Context context) {
		// Refreshed on every call, even when the instance already exists, so a later change to
		// Beldelin_afid reaches later reports.
		afId = BeldelinConf.getParam("Beldelin_afid");
		// Lazy creation: only the first call constructs the instance and so starts the IP lookup.
		if (instance == null) {
			instance = new BeldelinTrackingUtills(context);
		}
		return instance;
	}

	/**
	 * KUNLUN本地账号
	 */
	private String getUserID() {
		return BeldelinConf.getParam("uid");
	}

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds the
	 * instance, which is the thread that first calls getInstance; that thread must have a Looper,
	 * or construction throws.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 is sent only by reportPingData after the ping finishes, so pingNetEntity
			// is already set when this runs.
			case 0:
				//先处理tcping 上报
				reportAction("ping", pingNetEntity.getPingTime(),
						pingNetEntity.getPingTTL(), null);
				break;
			// Message 1 comes from initIpData once the lookup response parses, whatever its
			// retcode.
			case 1:
				// 上报ping
				reportPingData();
				break;
			}
		}
	};

	/**
	 * up ping 值
	 */
	private void reportPingData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 获取ping 值
				BeldelinUtil.logd(TAG, "ping url:" + BeldelinConf.getConf().pingUrl());
				// The result of PingNet.ping replaces the entity, and that result is what case 0
				// reads.
				pingNetEntity = new PingNetEntity(BeldelinConf.getConf().pingUrl(), 1, 500,
						new StringBuffer());
				pingNetEntity = PingNet.ping(pingNetEntity);
				// 延时1000毫秒上报
				Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessageDelayed(msg, 1000);

			}
		}).start();
	}

	/**
	 * 获取ip相关配置
	 */
	private void initIpData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {

					String url = BeldelinConf.getConf().trackReport().s()
							+ "?act=info.ipsearch";
					String response = BeldelinUtil.openUrl(url, "POST",
							new Bundle(), "");
					JSONObject obj = new JSONObject(response);
					BeldelinUtil.logd(TAG, "ip response:" + response);
					int retcode = obj.getInt("retcode");
					obj.getString("retmsg");
					// With a non-zero retcode the location fields keep their empty values, but the
					// ping still starts; a network or JSON exception skips the ping entirely.
					if (retcode == 0) {
						ip = obj.getJSONObject("data").getString("ip");
						country = obj.getJSONObject("data").getString("country");
						province = obj.getJSONObject("data").getString("province");
						city = obj.getJSONObject("data").getString("city");
					}

					//上报ping值
					Message msg = handler.obtainMessage();
					msg.what = 1;
					handler.sendMessage(msg);
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * 获取统计开关以及获取tcping
	 */
	public static void init(final Context context) {
		BeldelinUtil.logd(TAG, "track Init");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BeldelinConf.Url url = BeldelinConf.getConf().trackReport();
					// Starts at 0, so a non-zero retcode stores "0", which leaves reporting on; an
					// exception before savePrefs leaves the stored switch unchanged.
					int action = 0;
					String initUrl = url.s() + "?act=info.init&product_id="
							+ TorlaRia.getProductId();

					String response = BeldelinUtil.openUrl(initUrl,
							"GET", new Bundle(), "");
					JSONObject obj = new JSONObject(response);
					BeldelinUtil.logd(TAG, "response:" + response);
					int retcode = obj.getInt("retcode");
					if (retcode == 0) {
						action = obj.getJSONObject("data").getInt("action");
						BeldelinConf.setParam("action", action);

					}
					// For example, a response with action 3 stores "3" in BeldelinConf and in
					// prefs and sets the url parameter to pingUrl, and reports still go out; with
					// action 1 the same happens, but reportAction and reportTime then stop
					// sending.
					if (action == 3 || action == 1)
					{
						BeldelinConf.setParam("action", String.valueOf(action));
						// This "url" parameter is what reportAction sends as its domain field.
						BeldelinConf.setParam("url", BeldelinConf.getConf().pingUrl());
					}

					// reportAction and reportTime read this stored value; reportError reads the
					// BeldelinConf parameter instead.
					BeldelinUtil.savePrefs(context, "beldelinTrack", "action", String.valueOf(action));
				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * 上报数据
	 */
	public void reportAction(final String action, final String actionValue, final String amount, final Bundle payload) {
		BeldelinUtil.logd(TAG, "reportAction");
		// A missing value, as when init has not finished, counts as enabled, because only "1" and
		// "4" suppress the report.
		String actionType = BeldelinUtil.readPrefs(context, "beldelinTrack", "action");
		final Bundle params;
		if (!"1".equals(actionType) && !"4".equals(actionType)) {
			params = new Bundle();
			// auto_device_id is the MD5 of the same device UUID that is sent raw as device_id.
			params.putString("auto_device_id", BeldelinUtil.md5(BeldelinUtil.getDeviceUuid(context)));
			params.putString("user_name", TorlaRia.getUname());
			params.putString("user_id", getUserID());
			params.putString("ip", ip);
			params.putString("device_platform", "android");
			params.putString("device_info", android.os.Build.BRAND + " " + android.os.Build.MODEL);
			params.putString("device_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
			params.putString("sdk_version", "1.109.0310");
			params.putString("app_version", BeldelinUtil.getApplicationVersion(context));
			params.putString("app_name", BeldelinUtil.getApplicationName(context));
			params.putString("action", action);
			params.putString("action_value", actionValue);
			params.putString("amount", amount);
			params.putString("mac", BeldelinUtil.getLocalMacAddress(context));
			params.putString("ipv6", BeldelinUtil.getLocalIpV6());
			params.putString("is_root", "0");
			params.putString("device_id", BeldelinUtil.getDeviceUuid(context));
			params.putString("package", context.getPackageName());
			params.putString("sys_language", TorlaRia.getSystemLang(context));
			params.putString("sys_country", TorlaRia.getSystemLocation(context));
			params.putString("app_language", TorlaRia.getLang());
			params.putString("app_country", TorlaRia.getLocation());
			params.putString("product_id", TorlaRia.getProductId());
			params.putString("region_id", TorlaRia.getServerId());
			params.putString("unionid", BeldelinConf.getParam("u"));
			params.putString("subunionid", BeldelinConf.getParam("u2"));
			params.putString("country", country);
			params.putString("province", province);
			params.putString("city", city);
			params.putString("domain", BeldelinConf.getParam("url"));
			// ext_value is present only when the payload carries goodsId; otherwise the field is
			// left out of the bundle.
			if (payload != null && payload.containsKey("goodsId")) {
				params.putString("ext_value", payload.getString("goodsId"));
            }
			params.putString("node", TorlaRia.getLocation());
			params.putString("afid", afId);
		} else {
			return;
		}
		// The request runs on its own thread and the caller is never told the outcome; failures
		// are only logged.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String response = BeldelinUtil.openUrl(BeldelinConf.getConf().trackReport().s()
							+ "?act=info.action", "POST", params, "");
					BeldelinUtil.logd(TAG, "response:" + response);

				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}).start();
	}

	public void reportError(final String action, final String errorInfo, final String function) {
		BeldelinUtil.logd(TAG, "reportError");
		// Read from BeldelinConf rather than prefs, so the switch follows only what init set in this
		// process.
		String actionType = BeldelinConf.getParam("action");
		final Bundle params;
		if (!"1".equals(actionType) && !"4".equals(actionType)) {
			params = new Bundle();
			params.putString("action", action);
			params.putString("product_id", TorlaRia.getProductId());
			params.putString("region_id", TorlaRia.getServerId());
			params.putString("user_id", getUserID());
			params.putString("ip", ip);
			params.putString("device_info", android.os.Build.BRAND + " " + android.os.Build.MODEL);
			params.putString("device_id", BeldelinUtil.getDeviceUuid(context));
			params.putString("user_name", TorlaRia.getUname());
			params.putString("package", context.getPackageName());
			params.putString("channel", "");
			params.putString("afid", afId);
			params.putString("function", function);

			String error_title = "";
			// error_title is the first 50 characters of errorInfo; an 80-character message gives a
			// 50-character title, while error_info keeps all 80, and a null or empty errorInfo
			// gives "" for both.
			if (!TextUtils.isEmpty(errorInfo)) {
				String errorInfo_temp = errorInfo;
				if (errorInfo_temp.length() > 50) {
					error_title = errorInfo_temp.substring(0, 50);
				} else {
					error_title = errorInfo_temp;
				}
			}

			params.putString("error_title", error_title);
			if (!TextUtils.isEmpty(errorInfo)) {
				params.putString("error_info", errorInfo);
			} else {
				params.putString("error_info", "");
			}
			params.putString("node", TorlaRia.getLocation());

		} else {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String response = BeldelinUtil.openUrl(BeldelinConf.getConf().trackReport().s()
							+ "?act=info.report", "POST", params, "");
					BeldelinUtil.logd(TAG, "response:" + response);

				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * 上报时间
	 */
	public void reportTime(final String actionValue, final String domain) {
		// Uses the same gate as reportAction but sends the fixed action "ReponseTime", with the
		// given domain placed in both the domain and ext_value fields.
		BeldelinUtil.logd(TAG, "reportAction");
		String actionType = BeldelinUtil.readPrefs(context, "beldelinTrack", "action");
		final Bundle params;
		if (!"1".equals(actionType) && !"4".equals(actionType)) {
			params = new Bundle();
			params.putString("auto_device_id", BeldelinUtil.md5(BeldelinUtil.getDeviceUuid(context)));
			params.putString("user_name", TorlaRia.getUname());
			params.putString("user_id", getUserID());
			params.putString("ip", ip);
			params.putString("device_platform", "android");
			params.putString("device_info", android.os.Build.BRAND + " " + android.os.Build.MODEL);
			params.putString("device_version", String.valueOf(android.os.Build.VERSION.SDK_INT));
			params.putString("sdk_version", "1.109.0310");
			params.putString("app_version", BeldelinUtil.getApplicationVersion(context));
			params.putString("app_name", BeldelinUtil.getApplicationName(context));
			params.putString("mac", BeldelinUtil.getLocalMacAddress(context));
			params.putString("ipv6", BeldelinUtil.getLocalIpV6());
			params.putString("is_root", "0");
			params.putString("device_id", BeldelinUtil.getDeviceUuid(context));
			params.putString("package", context.getPackageName());
			params.putString("sys_language", TorlaRia.getSystemLang(context));
			params.putString("sys_country", TorlaRia.getSystemLocation(context));
			params.putString("app_language", TorlaRia.getLang());
			params.putString("app_country", TorlaRia.getLocation());
			params.putString("product_id", TorlaRia.getProductId());
			params.putString("region_id", TorlaRia.getServerId());
			params.putString("unionid", BeldelinConf.getParam("u"));
			params.putString("subunionid", BeldelinConf.getParam("u2"));
			params.putString("country", country);
			params.putString("province", province);
			params.putString("city", city);
			params.putString("domain", domain);
			params.putString("node", TorlaRia.getLocation());
			params.putString("afid", afId);
			params.putString("action_value", actionValue);
			params.putString("ext_value", domain);
			params.putString("action", "ReponseTime");
		} else {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String response = BeldelinUtil.openUrl(BeldelinConf.getConf().trackReport().s()
							+ "?act=info.action", "POST", params, "");
					BeldelinUtil.logd(TAG, "response:" + response);

				} catch (Exception e) {
					BeldelinUtil.logd(TAG, e.getMessage());
				}
			}
		}).start();
	}

	/**
	 * err名称
	 *
	 * @param action
	 * @return
	 */
	public String getErrTag(String action) {
		// For example, "Purchase" gives "PurchaseFailed".
		return action + "Failed";
	}

	/**
	 * 成功名称
	 *
	 * @param action
	 * @return
	 */
	public String getSuccessTag(String action) {
		// For example, "Purchase" gives "PurchaseSucccessful", with the suffix spelled exactly as
		// written here.
		return action + "Succcessful";
	}

	/**
	 * 取消事件
	 * @param action
	 * @return
	 */
	public String getCancelTag(String action) {
		// For example, "Purchase" gives "PurchaseCancel".
		return action + "Cancel";
	}
}
