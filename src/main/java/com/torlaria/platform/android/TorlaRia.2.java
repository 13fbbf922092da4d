package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.beldelin.sdk.R;
import com.torlaria.platform.widget.BeldelinDialog;
import com.torlaria.platform.widget.usercenter.UserCenterUtil;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TorlaRia {
	// 缓存用户信息
	static BeldelinEntity BELDELIN_USER_ENTITY = new BeldelinEntity();


	public static boolean IS_LOGIN = true ;

	private static boolean needSetProductArea = true;
	static boolean LOGIN_DIALOG_SHOWING = false;

	private static boolean UPDATE_LAST_SERVER = true;
	private static boolean SEND_ROLE_INFO = false;
	

	public interface RequestListener {
		public void onComplete(String response);
		public void onIOException(IOException e);
		public void onFileNotFoundException(FileNotFoundException e);
		public void onMalformedURLException(MalformedURLException e);
	}

	public interface LoginListener {
		// retCode == 0 表示登录成功，否则为错误码；网络失败时 beldelinInfo 为空
		public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo);
	}
	
	public interface RegistListener {
		// retCode == 0 表示注册成功，否则为错误码；网络失败时 beldelinInfo 为空
		public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo);
	}

	public interface DialogListener {
		// retMsg: 返回的结果信息或错误信息
		public void onComplete(int retCode, String retMsg);
	}

	// 上报角色信息
	public static void sendRoleInfo(Context context, Bundle bundle) {
		final String logUrl = BeldelinConf.getConf().mobileCenterUrl().s("?act=User.submitRoleInfo");
		String submitType = bundle.containsKey("submitType") ? bundle.getString("submitType") : "";
		BeldelinTrackingUtills.getInstance(context).reportAction(submitType, bundle.getString("roleId"), "", null);
		UPDATE_LAST_SERVER = true;
		if (SEND_ROLE_INFO) {
			final Bundle params = new Bundle();
			params.putString("productid", getProductId());
			params.putString("regionid", getServerId());
			params.putString("uid", BeldelinConf.getParam("uid"));
			params.putString("uname", getUname());
			params.putString("accesstoken", getAccessToken());
			params.putString("deviceid", getOpenUDID(context));
			params.putString("location", getLocation());
			params.putString("devicetype", "1");
			if (needSetProductArea) {
				params.putString("country_code", getSystemLocation(context));
				params.putString("area", BeldelinConf.getParam("areaName"));
			}
			params.putAll(bundle);
			new Thread(new Runnable() {
				public void run() {
					try {
						String response = BeldelinUtil.openUrl(logUrl, "POST", params, "");
						System.out.println("roleInfo::" + response);
					} catch (Exception e) {
					}
				}
			}).start();
		}
	}

	static LoginListener getLoginListener(final Context context,
			final LoginListener loginListener) {
		return new LoginListener() {
			@Override
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo) {
				setUser(beldelinInfo);
				loginListener.onComplete(retCode, retMsg, beldelinInfo);
				if (retCode == 0 && !LOGIN_DIALOG_SHOWING) {
					doSuccessLogin(context, beldelinInfo.getIsNewUser());
				}
			}

		};

	}

	static RegistListener getRegistListener(final Context context,
			final RegistListener registListener) {
		return new RegistListener() {
			@Override
			public void onComplete(int retCode, String retMsg, BeldelinEntity beldelinInfo) {
				setUser(beldelinInfo);
				registListener.onComplete(retCode, retMsg, beldelinInfo);
				if (retCode == 0 && !LOGIN_DIALOG_SHOWING) {
					doSuccessLogin(context, beldelinInfo.getIsNewUser());
				}
			}

		};

	}

	static void doSuccessLogin(Context context, boolean isNew) {
		System.out.println("push init");
		if (BeldelinProxy.getInstance().isRunning()) {
			context = BeldelinProxy.getInstance().activityWeakRef.get();
		}
		BeldelinUser.getInstance().init(context);
		BeldelinSdkTracker.userLogin(context, isNew ? "reg" : "login", 0);
		BeldelinOrderListUtil.getInstance(context).doUnFinishedPurchase();
	}


	// 用户 登录
	public static void login(final Context context,String p0, String p1, String p2,
			final LoginListener loginListener) {

		Bundle params = new Bundle();
		params.putString("username", p0);
		params.putString("userpass", BeldelinUtil.md5(p1));
		params.putString("usercode", p2);
		loginRequst(context, params, loginListener);

	}
	
	public static void loginRequst(final Context context, Bundle params, final LoginListener loginListener) {

		params.putAll(BeldelinConf.getBundle("u,u2"));
		params.putString("udid", BeldelinUtil.getDeviceUuid(context));
		final String url = BeldelinConf.getConf().loginRestUrl().s("location,lang,pid,package");

		asyncRequest(url, params, "POST", new RequestListener() {

			@Override
			public void onComplete(String response) {
				BeldelinEntity entity = new BeldelinEntity(response);
				getLoginListener(context, loginListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.", null);
			}

		});
	}

	/**
	 * 判断 登录是否成功
	 * 
	 * @return 获得 token 及 用户信息 都存在 为 ture 否则为false
	 */
	public static boolean isLogin() {

		return null != BELDELIN_USER_ENTITY &&  !TextUtils.isEmpty(getAccessToken()) && IS_LOGIN;
	}

	/**
	 * 生成 跳转 地址
	 */
	public static void redirectUrl(Context context, String ref){
		redirectUrl(context, ref, null);
	}
	public static void redirectUrl(Context context, String ref, final DialogListener listener) {
		BeldelinConf.getConf().webGoSkipUrl()
				.s("location,lang,pid,klsso,v", "&ref=", ref);

	}
	
	

	/**
	 * 显示 用户中心
	 * 
	 * @param context
	 */
	public static void showUserCenter(final Context context,
			final DialogListener dialogListener) {
		
        if(TextUtils.isEmpty(BeldelinConf.getConf().userCenterUrl().s())) {
        	dialogListener.onComplete(-1, "User center url not found");
        	return;
        }
		if (TextUtils.isEmpty(getAccessToken())) {
        	dialogListener.onComplete(-10, "Please login first");
			return;
        }
		final String url = BeldelinConf.getConf().userCenterUrl().s("location,lang,package",
				"&accessToken=" + getAccessToken(), "&regionId="+getServerId(), "&productId="+getProductId(),
				"&countryCode="+getSystemLocation(context), "&country_code="+BeldelinConf.getParam("country_code"));
		System.out.println("beldelin:dfp:usercenter");
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {
				try {
					new BeldeLinLoginDialog(context, url).showWeb(dialogListener);
				} catch (Exception e) {
				}
			}

		});
	}
	
	/**
	 * 显示 帮助
	 * 
	 * @param activity
	 */
	public static void showHelpDialog(final Activity activity,
			final DialogListener listener) {

		final SwiftLang swiftLang = new SwiftLang();

		final BeldelinDialog dialog = new BeldelinDialog(activity);
		dialog.setTitle(swiftLang.helpDialogTitle());
		dialog.setMessage(swiftLang.helpDialogContent());

		LinearLayout bottomLayout = new LinearLayout(activity);
		dialog.setBottomView(bottomLayout);

		LinearLayout linearLayout = new LinearLayout(activity);
		bottomLayout.addView(linearLayout);
		linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// 左边
		LinearLayout linearLayoutLeft = new LinearLayout(activity);
		linearLayoutLeft.setLayoutParams(new LayoutParams(dialog.dip2px(activity, 120), dialog.dip2px(activity, 38)));
		linearLayoutLeft.setGravity(Gravity.CENTER);
		linearLayoutLeft.setBackgroundColor(Color.parseColor("#5d86b1"));

		linearLayout.addView(linearLayoutLeft);

		ImageView imageView = new ImageView(activity);
		imageView.setImageResource(R.drawable.kefu);
		imageView.setLayoutParams(new LayoutParams(dialog.dip2px(activity, 25), dialog.dip2px(activity, 25)));

		linearLayoutLeft.addView(imageView);

		Button kfTxtBtn = new Button(activity);
		linearLayoutLeft.addView(kfTxtBtn);
		kfTxtBtn.setText(swiftLang.okTxt());
		kfTxtBtn.setClickable(false);

		kfTxtBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.dip2px(activity, 16));

		kfTxtBtn.setGravity(Gravity.LEFT);
		kfTxtBtn.setTextColor(Color.WHITE);
		kfTxtBtn.setBackgroundColor(Color.parseColor("#5d86b1"));

		linearLayoutLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				listener.onComplete(0, "Confirm success");
			}
		});

		// right
		Button closeButton = new Button(activity);
		linearLayout.addView(closeButton);
		closeButton.setText(swiftLang.cancelTxt());
		closeButton.setTextColor(Color.WHITE);
		closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, dialog.dip2px(activity, 16));

		closeButton.setGravity(Gravity.CENTER);

		closeButton.setBackgroundColor(Color.parseColor("#5d86b1"));

		LayoutParams closeLayoutParams = new LayoutParams(dialog.dip2px(activity, 120), dialog.dip2px(activity, 38));
		closeLayoutParams.setMargins(dialog.dip2px(activity, 15), 0, 0, 0);
		closeButton.setLayoutParams(closeLayoutParams);

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}
	
	public static void showAppUserCenter(final Context context,final DialogListener dialogListener) {
		
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {  
				try {
					UserCenterUtil.getInstance().openUserCenter(context,dialogListener);
				} catch (Exception e) {
				}
			}
		});
	}

	
	
	/**
	 * 注册接口 请求
	 * @param context
	 * @param params
	 * @param registListener
	 */
	public static void registRequest(final Context context, Bundle params, final RegistListener registListener) {
		
		params.putAll(BeldelinConf.getBundle("u,u2"));
		params.putString("udid", BeldelinUtil.getDeviceUuid(context));
		final String url = BeldelinConf.getConf().registerRestUrl().s("location,lang,pid,package");
		
		
		asyncRequest(url, params, "POST", new RequestListener() {

			@Override
			public void onComplete(String response) {
				BeldelinEntity entity = new BeldelinEntity(response);
				getRegistListener(context, registListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				registListener.onComplete(-2, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				registListener.onComplete(-3, "Connect network failure. Please try again.", null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				registListener.onComplete(-4, "Connect network failure. Please try again.", null);
			}

		});
		
	}
	


	
	
		public static void initAd(Context context, final String appId)
		{
			initAd(context, appId, BeldelinReceiver.getReferrer(context));
		}
		
	private static void initAd(Context context, final String appId, final String referrer) {

		Bundle params = new Bundle();

		params.putString("udid", BeldelinUtil.rot13(BeldelinUtil.rot47(BeldelinUtil.getLocalDeviceId(context))));
		params.putString("udid2", BeldelinUtil.rot13(BeldelinUtil.rot47(BeldelinUtil.getLocalAndroidId(context))));
		params.putString("openudid", getOpenUDID(context));
		params.putString("mac", BeldelinUtil.getLocalMacAddress(context));
		params.putString("gaid", BeldelinUtil.getGoogleAdvertisingId(context));
		params.putString("referrer", referrer);
		params.putString("appid", appId);
		params.putString("act", "User.getAdReport");
		
		String url = BeldelinConf.getConf().mobileAdUrl().s();

		asyncRequest(url, params, "GET", new RequestListener() {

			@Override
			public void onComplete(String response) {

				try {
					final JSONArray jsonArray = new JSONArray(response);
					for (int i = 0, length = jsonArray.length(); i < length; i++) {
						JSONObject object = BeldelinUtil.parseJson(jsonArray.getJSONObject(i).toString());
						final String sendUrl = object.getString("url");

						String header = object.getString("reportHeader");

						final String data = object.getString("data");

						final String reportHeader = header;

						new Thread() {
							public void run() {
								try {
									Bundle postMap = null;
									String method = "GET";
									String Accept = "";
									if (!data.equals("")) {
										method = "POST";
										postMap = BeldelinUtil.decodeUrl(data);
									}

									if (!reportHeader.equals("")) {
										JSONObject headerObject = BeldelinUtil.parseJson(reportHeader);
										Accept = headerObject.getString("Accept");
									}

									BeldelinUtil.openUrl(sendUrl, method, postMap, Accept);

								} catch (MalformedURLException e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:MalformedURLException:" + e.getMessage());
								} catch (IOException e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:IOException:" + e.getMessage());
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", ":initAd:Exception:" + e.getMessage());
								}
							}
						}.start();
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", ":initAd:Parse Json error:" + e.getMessage());
				}

			}

			@Override
			public void onIOException(IOException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {

				BeldelinUtil.logd("TorlaRia", ":initAd:" + e.getMessage());

			}

		});
	}
	
	
	
	/**
	 * 台湾手机支付
	 * @param context 上下文
	 * @param goodsId 商品id
	 */
	public static void twMobilePurchase(Context context, String goodsId) {
		@SuppressWarnings("rawtypes")
		Class beldelinActivityClass = null;
		try {
			beldelinActivityClass = Class.forName("com.beldelin.platform.android.taiwanmobile.TaiWanMobileActivity");
		} catch (ClassNotFoundException e) {
			BeldelinUtil.logd("TorlaRia", "TaiWanMobile lib not available");
			BeldelinToastUtil.showMessage(context, "Please add TaiwanMobile SDK.");
			TorlaRia.purchaseClose("twMobilePurchase");
		}

		if (beldelinActivityClass != null) {// 如果kunlun-taiwanmobile中的activity存在
			Bundle bundle = new Bundle();
			bundle.putString("goodsId", goodsId);
			Intent it = new Intent();
			it.setClass(context, beldelinActivityClass);

			List<?> list = context.getPackageManager().queryIntentActivities(it,
					PackageManager.MATCH_DEFAULT_ONLY);
			if (list.size() > 0) {
				it.setFlags(536870912);
				it.setFlags(67108864);
				it.putExtras(bundle);
                boolean isLand = context.getResources().getDisplayMetrics().widthPixels >
                        context.getResources().getDisplayMetrics().heightPixels;
				it.putExtra("isLandscape", isLand);
				context.startActivity(it);
			}

		}

	}
	

	private static void userSelectAge(final Context context,final DialogListener dialogListener){
		BeldelinToastUtil.handler.post(new Runnable() {
			public void run() {
				if(!getLocation().contains("jp")){
					dialogListener.onComplete(0, "0");
					return;
				}
				final SharedPreferences spf = context.getSharedPreferences("BELDELIN_USER_AGE", 0);
				int age = spf.getInt(BeldelinConf.getParam("uid"), -1);
				if(age > 0)
				{
					dialogListener.onComplete(0, age+"");
					return;
				}
				final BeldelinDialog alertDialog = new BeldelinDialog(context);
				alertDialog.setTitle("年齢確認");
				alertDialog.setMessage("未成年のお客様は、コインの購入について保護者の同意が必要です。\nあなたは20歳以上ですか？");
				alertDialog.setPositiveButton("はい",new DialogInterface.OnClickListener() {  
					@Override  
					public void onClick(DialogInterface dialog, int which) {  
						spf.edit().putInt(BeldelinConf.getParam("uid"), 21).commit();
						dialog.cancel();
						dialogListener.onComplete(0, "21");
					}  
				});  
				alertDialog.setNegativeButton("いいえ",new DialogInterface.OnClickListener() {  
					@Override  
					public void onClick(DialogInterface dialog, int which) {  
						dialog.cancel();
						BeldelinDialog confirmDialog = new BeldelinDialog(context);
						confirmDialog.setMessage("本ゲームのゲームポイント購入について、保護者の方の同意を得ていますか？");
						confirmDialog.setPositiveButton("はい",new DialogInterface.OnClickListener() {  
							@Override  
							public void onClick(DialogInterface confirmDialog, int which) {  
								spf.edit().putInt(BeldelinConf.getParam("uid"), 11).commit();
								confirmDialog.cancel();
								dialogListener.onComplete(0, "11");
							}  
						});  
						confirmDialog.setNegativeButton("いいえ",new DialogInterface.OnClickListener() {  
							@Override  
							public void onClick(DialogInterface dialog, int which) {  
								BeldelinToastUtil.showMessage(context, "未成年者のゲームポイント購入は保護者の同意が必要になります。");
								dialog.cancel();
								dialogListener.onComplete(1, "0");
							}  
						});
						confirmDialog.show();
					}  
				});  
				alertDialog.show();  
			}

		});
	}
	
	
		
	public static void googlePlayPurchase(final Activity activity, String goodsId,String goodsType) {
		googlePurchase(activity, goodsId, "inapp", goodsType);
	}
	
	public static void googlePlaySubsPurchase(Activity activity, String goodsId) {
		googlePurchase(activity, goodsId, "subs", "0");
	}
	


	private static void googlePurchase(final Activity activity, final String goodsId, final String payType, final String goodsType) {
		userSelectAge(activity, new DialogListener() {
			@Override
		    public void onComplete(int result, String data) {
				if(result == 0) {
					try {
						Class<?> GooglePlaySdkClazz = Class.forName("com.torlaria.platform.android.google.GooglePlaySdk");
						Method getInstance = GooglePlaySdkClazz.getDeclaredMethod("getInstance");
						Method purchase = GooglePlaySdkClazz.getDeclaredMethod("purchase", Activity.class, String.class, int.class, String.class, String.class);
						purchase.setAccessible(true);
						purchase.invoke(getInstance.invoke(GooglePlaySdkClazz), activity, goodsId, Integer.valueOf(data), payType, goodsType);
					}catch(Exception e) {
						Log.e("TorlaRia", "alipayPurchase", e);
					}
				}else {
					TorlaRia.purchaseClose("userSelectAge faild");
				}
			}
		});
	}

	static boolean hasAliPay() {
		try {
			Class.forName(String.valueOf(new char[]{'c' , 'o' ,'m' ,'.' ,'a' ,'l' ,'i' ,'p' ,'a' ,'y' ,'.' ,'s' ,'d' ,'k' ,'.' ,'a' ,'p' ,'p' ,'.' ,'P' ,'a' ,'y' ,'T' ,'a' ,'s' ,'k'}));
			Class.forName("com.beldelin.platform.android.alipay.AlipayIAP");
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 *  使用支付宝支付
	 * @param context
	 * @param goodsId    支付商品ID
	 */
	public static void alipayPurchase(Context context, String goodsId, String currency) {
		try {
			if(hasAliPay()) {
				Class<?> AlipayIAP = Class.forName("com.beldelin.platform.android.alipay.AlipayIAP");
				AlipayIAP.getDeclaredMethod("purchase", Activity.class,String.class,String.class).invoke(AlipayIAP.newInstance(), context,goodsId,currency);
			}
		}catch(Exception e) {
			Log.e("TorlaRia", "alipayPurchase", e);
		}
	}
	
	
	
	/*
	 * Calling beldelin-amazon function
	 * 接口加 Amazon 支付
	 */
	public static void amazonPurchase(final Context context, final String goodsId) {
		
		userSelectAge(context, new DialogListener() {
			@Override
		    public void onComplete(int result, String data) {
				if(result == 0) {
					try {
						Class<?> AmazonIAP = Class.forName("com.beldelin.platform.android.amazon.AmazonIAP");
						Method instance = AmazonIAP.getMethod("instance", Context.class);
						Object object = instance.invoke(AmazonIAP, context);
						Method purchase = AmazonIAP.getDeclaredMethod("purchase", Context.class,String.class,int.class);
						purchase.invoke(object,context,goodsId,Integer.valueOf(data));
					}catch(Exception e) {
						Log.e("TorlaRia", "amazonPurchase:" +e.getMessage()+ ":", e);
					}
				}else {
					TorlaRia.purchaseClose("userSelectAge faild");
				}
			}
		});
		
	}
	
	
	/*
	 * Calling beldelin-hwpay function
	 */
	public static void hwPayPurchase(final Activity activity, String goodsId, final int userAge) {
		
			try {
				Class<?> hwIAP = Class.forName("com.beldelin.platform.android.hwpay.HwIAP");
				hwIAP.getDeclaredMethod("purchase", Activity.class, String.class, String.class).invoke(hwIAP, activity, goodsId, String.valueOf(userAge));
			}catch(Exception e) {
				Log.e("TorlaRia", "hwpayPurchase:" +e.getMessage()+ ":", e);
			}
	}
	
	public static void bluePayPurchase(Activity activity, String goodsId, String goods_name, String price, String currency, String orderNo, String payload_callback_url ) {
		try {
			Class<?> blluPayIAP = Class.forName("com.beldelin.platform.android.bluePay.BluePayIAP");
			blluPayIAP.getDeclaredMethod("purchase", Activity.class, String.class, String.class, String.class, String.class, String.class, String.class).invoke(blluPayIAP.newInstance(), activity, goodsId, goods_name, price, currency, orderNo, payload_callback_url);
			
		} catch (Exception e) {
			Log.e("TorlaRia", "bluePayPurchase", e);
			
		}
	}
	
	/**
	 * use to check whether the QQ pay SDK exists in this project;
	 * 检查 QQ 支付 SDK 在当前项目中是否存在；
	 * 
	 * @return true if exist;false if not;
	 */
	static boolean hasQPay(){
		try {
			Class.forName("com.tencent.mobileqq.openpay.api.IOpenApi");
			Class.forName("com.beldelin.platform.android.opensdk.PayByQQIAP");
			return true;
		}catch(Exception e) {
			return false;
		}
	}
	
	static boolean hasBluePay(){
		try {
			Class.forName("com.bluepay.pay.BluePay");
			return true;
		}catch(Exception e) {
			return false;
		}
	}

	public static void qqPurchase(Context context, String goodsId, String goodsName,
								  String currency){
		try {
			if (Class.forName("com.tencent.mobileqq.openpay.api.IOpenApi") != null) {
				Class<?> payByQQIAP = Class.forName("com.beldelin.platform.android.opensdk.PayByQQIAP");
				payByQQIAP.getDeclaredMethod("purchase",Context.class,String.class,String.class,String.class).invoke(payByQQIAP.newInstance(),context,goodsId, goodsName, currency);
			}
		}catch(Exception e) {
			Log.e("TorlaRia", "QQPurchase", e);
		}
	}
}
