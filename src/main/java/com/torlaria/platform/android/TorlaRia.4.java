package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import com.torlaria.platform.android.common.BeldelinActivityControl;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.android.common.RsaUtil;
import com.torlaria.platform.android.common.download.BeldelinDownloadManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class TorlaRia {
	public interface initCallback {
		public void onComplete(int code, Object msg);
	}
	private static Bitmap USER_CODE_BMP = null;

	static Bundle metaData = new Bundle();
	private static Activity context;
	private static ExecutorService cachedThreadPool;

	public static interface DownloadListener {
		void onChangeStat(int code, String msg);
	}

	public static interface RequestListener {
		public void onComplete(String response);

		public void onIOException(IOException e);

		public void onFileNotFoundException(FileNotFoundException e);

		public void onMalformedURLException(MalformedURLException e);
	}

	public static interface LoginListener {
		public void onComplete(int retCode, String retMsg, BeldelinEntity entity);
	}

	public static interface RequestDataListener {
		public void onComplete(int retCode, String retMsg, BeldelinDataEntity entity);
	}

	public static void downloadApk(final Context context, final String displayInfo, final String url,
			final boolean isSilent, final DownloadListener listener) {
		final String appName = BeldelinUtil.getApplicationName(context);
		final String packageName = context.getPackageName();
		final int versionCode = BeldelinUtil.getApplicationVersionCode(context) + 1;
		((Activity) context).runOnUiThread(new Runnable() {

			@Override
			public void run() {
				BeldelinDownloadManager.getInstance().init(isSilent, false, false, listener).start(context, appName,
						packageName, versionCode + "", displayInfo, url + "");
			}
		});
	}

	public static void appPay(Context context, String productId, int price) {
		if (!isLogin()) {
			BeldelinToastUtil.showMessage(context, "请登录账号");
			purchaseClose("用户未登录");
		} else {
			BeldelinToastUtil.handler.post(new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	/*************************************************
	 * Google
	 *********************************************************/

	static boolean hasGooglePlus(Context context) {
		String appKey = BeldelinUtil.getMetadata(context, "com.google.android.gms.games.APP_ID");
		if (appKey == null)
			return false;
		else {
			try {
				Class.forName("com.google.android.gms.common.api.GoogleApiClient");
				return true;
			} catch (Exception e) {
				return false;
			}
		}

	}

	public static void googlePlusLogin(Activity activity, LoginListener loginListener) {

		googleAppLogin(activity, "0", loginListener, "old".equals(metaData.get("GoogleSdk.loginType")));
	}

	public static void googleAppLogin(Activity activity, String appId, LoginListener loginListener,
			boolean oldReporter) {
		try {
			Class<?> clz = Class.forName("com.torlaria.platform.android.google.GoogleSdk");
			Method method = clz.getDeclaredMethod("login", Activity.class, String.class, LoginListener.class,
					boolean.class);
			method.setAccessible(true);
			method.invoke(clz, activity, appId, loginListener, oldReporter);
		} catch (Exception e) {
			Log.e("TorlaRia", e.getMessage(), e);
			loginListener.onComplete(100, "GoogleSdk not available", null);
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available");
		}

	}

	public static void googlePlusLogout(Context context) {
		try {
			if (hasGooglePlus(context)) {
				Class<?> clz = Class.forName("com.torlaria.platform.android.google.GoogleSdk");
				Method method = clz.getDeclaredMethod("logout");
				method.invoke(clz);
			}
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available:" + e.getMessage());
		}
	}

  public static void setTyUid(String uid){
        	try {
        		String bonreeKey = BeldelinUtil.getMetadata(context, "Beldelin.BonreeKey");
        		if(!TextUtils.isEmpty(bonreeKey)){
    	    		Class<?> clz = Class.forName("com.torlaria.platform.android.bonree.BonreeApplication");
    	     	    Method method = clz.getDeclaredMethod("setTyUID", String.class);
    	     	    method.invoke(clz.newInstance(), uid);
    	     	    return;
    	    	}
        		String tyKey = BeldelinUtil.getMetadata(context, "Beldelin.tyKey");
        		if(!TextUtils.isEmpty(tyKey)){
    	    		Class<?> clz = Class.forName("com.torlaria.platform.android.tingyun.TyApplication");
    	     	    Method method = clz.getDeclaredMethod("setTyUID", String.class);
    	     	    method.invoke(clz.newInstance(), uid);
    	    	}
			} catch (Exception e) {
			}
    	    
        }


	public static void inheritLogin(final Context context, String uname, String pass, final LoginListener loginListener) {
		Bundle bundle = BeldelinConf.getBundle("pid");
		bundle.putString("deviceId", getOpenUDID(context));
		bundle.putString("uname", uname);
		bundle.putString("pass", BeldelinUtil.md5(pass));
		String url = BeldelinConf.getConf().userInheritLoginUrl().s("location,lang,pid");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinEntity entity = new BeldelinEntity(response);
				getLoginListener(context, loginListener).onComplete(entity.getRetCode(), entity.getRetMsg(), entity);
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.",
						null);

			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.",
						null);

			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.",
						null);

			}
		});

	}

	public static void setInherit(Context context, String pass, String rpass, final RequestDataListener callBack) {
		if (!isLogin()) {
			callBack.onComplete(-100, "User not login", null);
			return;
		}
		Bundle bundle = BeldelinConf.getBundle("pid,klsso");
		bundle.putString("pass", BeldelinUtil.md5(pass));
		bundle.putString("rpass", BeldelinUtil.md5(rpass));
		String url = BeldelinConf.getConf().userSetInheritUrl().s("location,lang,pid");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinDataEntity entity = new BeldelinDataEntity(response);
				int retCode = entity.getRetCode();
				String retMsg = entity.getRetMsg();
				callBack.onComplete(retCode, retMsg, entity);
			}

			@Override
			public void onIOException(IOException e) {
				callBack.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				callBack.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				callBack.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}

		});
	}

	/**
	 * 获取继承码
	 */
	public static void getInheritPwd(Context context, RequestDataListener listener) {
		getInheritPwd(context, "", listener);
	}

	/**
	 * 获取继承码 有usercode
	 */
	public static void getInheritPwd(Context context, String usercode, final RequestDataListener callBack) {
		Bundle bundle = getRequestParams(context);
		bundle.putString("usercode", usercode);
		bundle.putString("auto_name", getAutoName());
		String url = BeldelinConf.getConf().userGetInheritPwdUrl().s();
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinDataEntity entity = new BeldelinDataEntity();
				int ret = -1;
				String msg = "";
				try {
					JSONObject obj = BeldelinUtil.parseJson(response);
					ret = obj.getInt("retcode");
					msg = obj.getString("retmsg");
					entity.setRetCode(ret);
					entity.setRetMsg(msg);
					if (ret == 0) {
						JSONObject data = obj.getJSONObject("data");
						String _code = data.optString("code");
						_code = RsaUtil.decrypt(RsaUtil.loadPublicKeyByStr(RsaUtil.publicKeyAndroid), _code);
						entity.setData(_code);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", ":Parse Json error:" + e.getMessage());
					msg = "Error data";

				}
				callBack.onComplete(ret, msg, entity);
			}

			@Override
			public void onIOException(IOException e) {
				callBack.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				callBack.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				callBack.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}

		});
	}

	/**
	 * 通过继承码兑换 没有注册过pt
	 */
	public static void setInheritByPwd(final Context context, String inherit_code, final LoginListener loginListener) {
		setInheritByPwd(context, inherit_code, "", loginListener);
	}


	/**
	 * 通过继承码兑换 有usercode
	 */
	public static void setInheritByPwd(final Context context, String inherit_code, String usercode,
			final LoginListener loginListener) {
		Bundle bundle = getRequestParams(context);
		bundle.putString("auto_name", getAutoName());
		bundle.putString("usercode", usercode);
		bundle.putString("inherit_code", inherit_code);
		bundle.putString("token", getAccessToken());
		String url = BeldelinConf.getConf().userSetInheritPwdUrl().s();
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(url, bundle, "POST", new RequestListener() {
			@Override
			public void onComplete(String response) {
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject obj = BeldelinUtil.parseJson(response);
					int ret = obj.getInt("retcode");
					String msg = obj.getString("retmsg");
					if (ret == 0) {
						JSONObject data = obj.getJSONObject("data");
						BeldelinEntity entity = TorlaRia.getUserEntity();
						entity.setUserId(data.getString("user_id"));
						entity.setAutoName(data.getString("auto_name"));
						entity.setBindConfirm(data.get("bind_status") + "");
						TorlaRia.setUser(entity);
						loginListener.onComplete(ret, msg, entity);

					} else {
						loginListener.onComplete(ret, msg, null);
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onIOException(IOException e) {
				loginListener.onComplete(-2, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onFileNotFoundException(FileNotFoundException e) {
				loginListener.onComplete(-3, "Connect network failure. Please try again.",
						null);
			}

			@Override
			public void onMalformedURLException(MalformedURLException e) {
				loginListener.onComplete(-4, "Connect network failure. Please try again.",
						null);
			}
		});
	}

	/**********************************************
	 * 获取usercode方法
	 *******************************************/

	/**
	 * 获取UserCode方法
	 */
	public static void getUserCode(Context context, final GetUserCodeListener getUserCodeListener) {
		final Bundle params = new Bundle();
		params.putString("package", context.getPackageName());
		String dfp_get = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "device_data");
		if (TextUtils.isEmpty(dfp_get)) {
			BeldelinUtil.logd("TorlaRia", "缓存的device_data为空，使用真实设备信息");
			dfp_get = RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey), getDeviceData(context));
		}
		params.putString("data", dfp_get);

		final String codeUrl = BeldelinConf.getConf().userGetCodeUrl().s();
		System.out.println("dfp_getusercode:" + codeUrl);
		BeldelinUtil.logd("TorlaRia", "codeUrl:" + codeUrl);
		if (USER_CODE_BMP != null && !USER_CODE_BMP.isRecycled()) {
			USER_CODE_BMP.recycle();
			USER_CODE_BMP = null;
		}

		// android4.0以上网络请求需要启用子线程
		if (cachedThreadPool == null) {
			cachedThreadPool = Executors.newCachedThreadPool();
		}
		cachedThreadPool.execute(new Runnable() {
			@Override
			public void run() {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							byte[] inputStream = BeldelinUtil.openUrl1(codeUrl, "POST", params, "");
							System.out.println("dfp:" + "usercode:" + inputStream.toString());
							if (inputStream != null) {
								USER_CODE_BMP = BitmapFactory.decodeByteArray(inputStream, 0, inputStream.length);
								SystemClock.sleep(500);
							}
							if (USER_CODE_BMP == null && inputStream != null) {
								try {
									JSONObject obj = BeldelinUtil.parseJson(new String(inputStream));
									int retcode = obj.getInt("retcode");
									String retmsg = obj.getString("retmsg");
									getUserCodeListener.onComplete(retcode, retmsg, null);
								} catch (Exception e1) {
									BeldelinUtil.logd("TorlaRia", "getUserCode IOException:" + e1.getMessage());
									getUserCodeListener.onComplete(-1, "Connect network failure. Please try again.",
											null);
								}
							} else {
								getUserCodeListener.onComplete(0, "Success", USER_CODE_BMP);
							}
						} catch (Exception e1) {
							getUserCodeListener.onComplete(-1, "Connect network failure. Please try again.", null);
						}
					}
				}).run();
			}
		});

	}

	public static interface GetUserCodeListener {
		public void onComplete(int retcode, String retmsg, Bitmap userCodeBmp);
	}

	/************************************************ qqAPP登陆 *********************************************************************/

	public static void qqLogin(Context context, LoginListener loginListener) {
		try {
			if (Class.forName("com.tencent.tauth.Tencent") != null) {
				Class<?> clz;
				clz = Class.forName("com.beldelin.platform.android.opensdk.QQSdkIAP");
				Constructor<?> constructor = clz.getConstructor(LoginListener.class);
				BeldelinActivityControl control = (BeldelinActivityControl) constructor
						.newInstance(getLoginListener(context, loginListener));
				BeldelinActivityUtil.start(context, control);
			}

		} catch (Exception e) {
			loginListener.onComplete(-10, "QQ open Sdk not available", null);
			BeldelinUtil.logd("TorlaRia", "QQ open SDK not available." + e.getMessage());
		}
	}

	public static void qqLogout(Context context) {
		try {
			if (Class.forName("com.tencent.tauth.Tencent") != null) {
				Class<?> clz;
				clz = Class.forName("com.beldelin.platform.android.opensdk.QQSdkIAP");
				Method method = clz.getMethod("logout", Activity.class);
				method.invoke(clz, (Activity) context);
			}
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "qq sdk not available. " + e.toString());
		}
	}


	/**********************************************
	 * WEIXIN
	 *******************************************/
	public static void weixinLogin(Context context, LoginListener loginListener) {
		try {
			Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
			Class<?> clz = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
			Method method = clz.getMethod("instance");
			Object weixin = method.invoke(clz);
			method = clz.getMethod("doLogin", Context.class, LoginListener.class);
			method.invoke(weixin, context, getLoginListener(context, loginListener));
		} catch (Exception e) {
			loginListener.onComplete(-10, "IWXAPI not available", null);
			BeldelinUtil.logd("TorlaRia", "weixin sdk not available" + e.getMessage());
		}
	}

	public static void weixinLogout(Context context) {

		try {
			Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
			Class<?> clz = Class.forName("com.beldelin.platform.android.weixin.WeixinSdk");
			Method method = clz.getMethod("instance");
			Object weixin = method.invoke(clz);
			method = clz.getMethod("logout", Context.class);
			method.invoke(weixin, context);
		} catch (Exception e) {
			BeldelinUtil.logd("TorlaRia", "weixin sdk not available" + e.getMessage());

		}

	}
	
    public static void getProductInfo(final Activity activity, final initCallback cb){
   	 init(activity);
   	 BeldelinTrackingUtills.getInstance(activity).reportAction("init", "", "", null);
   	 
   	 final String version = BeldelinUtil.readPrefs(activity, "beldelin_swift_init", "init");
   	 //不为空则使用缓存
   	 if(!TextUtils.isEmpty(version)){
   		 System.out.println("Beldelin INIT使用缓存的信息");
   		 analyticParameter(version, activity);
		 cb.onComplete(0, "init success.");
   		 updateProductInfo(activity, BeldelinConf.getConf().getProductInfo().s(), null, true);
   	 }else{
   		 updateProductInfo(activity, BeldelinConf.getConf().getProductInfo().s(), cb, true);      		 
   	 }
   	 
   	 if(hasHttpDns()){
			  httpDnsInit(activity.getApplicationContext());
		}
    }
    
    private static void updateProductInfo(final Activity activity,final String productUrl,final initCallback cb,  final boolean first){
   	 new Thread(){
			@Override
			public void run() {
				try {
					Bundle bundle = new Bundle();
					bundle.putInt("Timeout", 3000);
					bundle.putString("t", System.currentTimeMillis()+"");
					String result = BeldelinUtil.openUrl(productUrl, "GET", bundle,"");
					if(TextUtils.isEmpty(result)){
						String url = BeldelinConf.getConf().getDefaultInfo().s();
						if(first){
							updateProductInfo(activity, url, cb, false);
						}
						if(!first){
							if(cb != null)cb.onComplete(-1, "init failed");					
						}		
						return;
					}
					String locversion = BeldelinUtil.readPrefs(activity, "beldelin_swift_init", "version");
					String newver = BeldelinUtil.parseJson(result).getString("version");
					System.out.println("locversion："+locversion +"  newver："+newver);
					//本地缓存版本不低于服务器版本则不需要覆盖
					if(!TextUtils.isEmpty(locversion) && !TextUtils.isEmpty(newver) && (Long.valueOf(locversion) >= Long.valueOf(newver))){
						 System.out.println("不需要更新初始化配置");
						 return ;
					}
					analyticParameter(result,activity);
					if(cb != null)cb.onComplete(0, "success");					
				} catch (Exception e) {
					String url = BeldelinConf.getConf().getDefaultInfo().s();
					//第一次失败，请求默认线上配置表
					if(first){
						updateProductInfo(activity, url, cb, false);
					}
					if(!first){
						if(cb != null)cb.onComplete(-1, "init failed");					
					}					
				}
			}
   	 }.start();
    }
    
    private static void analyticParameter(String init,Activity activity){
    	try {
			JSONObject jsonObject = BeldelinUtil.parseJson(init);
			// 解析配置json
			System.out.println("beldelin_init:"+jsonObject.toString());
			String productId = getProductId();
			//productId 找不到了 默认
			JSONObject productStruct = jsonObject.getJSONObject("product_struct");						
			JSONObject productJo = productStruct.getJSONObject("default");
			//服务器配置存在 就用服务器配置
			if(productStruct.has(productId)) {
				productJo = productStruct.getJSONObject(productId);			
			}
			
			String systemLocation = getSystemLocation(activity);
			
			System.out.println("beldelin device location:"+systemLocation);
			
			//规则
			String location;
			if(productJo.has(systemLocation)){
				location = productJo.getString(systemLocation);			
			}else{
				location = productJo.getString("default");
			}
			
			if(!TextUtils.isEmpty(location)){
				BeldelinConf.setParam("location", location);			
			}
			JSONObject locationJo = jsonObject.getJSONObject("location_struct");
			String httpHead = "pt-us";
			//服务器配置存在 就用服务器配置
			if(locationJo.has(location)){
				httpHead = locationJo.getString(location);			
			}
			if(!TextUtils.isEmpty(httpHead)){
				BeldelinConf.setParam("httpHead", httpHead);	
			}
	
			locationJo = jsonObject.getJSONObject("location_struct");
			BeldelinConf.setParam("lacotionInfo", locationJo.toString());
			if(jsonObject.has("product_area_struct")){
				//大区信息
				JSONObject area_JO = jsonObject.getJSONObject("product_area_struct").getJSONObject(productId);
				String area_defalut = area_JO.getString("default");
				String areaName = area_JO.has(systemLocation) ? area_JO.getString(systemLocation) : area_defalut;
				BeldelinConf.setParam("areaName", areaName);				
			}
			
			//设置配置文件区分游戏
			JSONObject jo = jsonObject.getJSONObject("product_setting").getJSONObject("default").getJSONObject("language");
			List<String> keys = Arrays.asList(
					"facebook_login",
					"google_login",
					"sms_login",
					"account_login",
					"auto_login",
					"login_interface",
					"is_wform_show",
					"is_bbs_show",
					"is_official_auto",
					"login_sort",
					"offical_login",
					"regist_interface",
					"sdk_company_text",
					"bind_interface_tip",
					"regist_interface_tip",
					"login_interface_tip",
					"bindmobile_interface_tip",
					"credit_interface_tip",
					"usercenter_interface_tip",
					"email_login",
					"usercenter",
					"regist_account_type");	
			
			
			JSONObject defaultStructJo = jsonObject.getJSONObject("product_setting").getJSONObject("default");			
			System.out.println("beldelin:"+productId);
			//product_setting服务器配置存在 就用服务器配置
			if(jsonObject.getJSONObject("product_setting").has(productId)){
				System.out.println("beldelin:start");
				JSONObject productStructJo = jsonObject.getJSONObject("product_setting").getJSONObject(productId);
				//product_area_info大区配置存在 就用服务器配置
				if(productStructJo.has("product_area_info")){				
					BeldelinConf.setParam("product_area_info", productStructJo.getJSONObject("product_area_info").toString());
				}
				//location配置存在 就用服务器配置
				if(productStructJo.has(location)){				
					productStructJo = productStructJo.getJSONObject(location);				
					defaultStructJo = jsonObject.getJSONObject("product_setting").getJSONObject(productId);					
				}				
				for (String key : keys) {
					BeldelinConf.setParam(key, getDataFromJsson(productStructJo, defaultStructJo, key));	
				}
				String language= getDataFromJsson(productStructJo.has("language") ? productStructJo.getJSONObject("language") : null, jo, location);
				BeldelinConf.setParam("language", TextUtils.isEmpty(language) ? "en" : language);	
				System.out.println("beldelin:end");				
			}else{
				for (String key : keys) {
					BeldelinConf.setParam(key, getDataFromJsson(null, defaultStructJo, key));	
				}
				BeldelinConf.setParam("language", getDataFromJsson(null, jo, location));	
			}
			
			//登录类型 (manifest.xml优先)
			String login_interface = BeldelinUtil.getMetadata(activity, "Beldelin_loginType");
			if(!TextUtils.isEmpty(login_interface)) {BeldelinConf.setParam("login_interface", login_interface);}
			
			BeldelinUtil.savePrefs(activity, "beldelin_swift_init", "init", jsonObject.toString());
			BeldelinUtil.savePrefs(activity, "beldelin_swift_init", "version", jsonObject.getString("version"));
			initProductAreasInfo();
		} catch (Exception e) {
			System.out.println("dfp:"+e.getMessage());
		}
    }
    

}
