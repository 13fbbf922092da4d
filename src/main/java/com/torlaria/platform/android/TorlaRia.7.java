package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.widget.view.BeldelinBindDialog4new;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.util.Arrays;
import org.json.JSONObject;

public class TorlaRia {
	
	public static void googleAppBind(final Context context,String token,final LoginListener loginListener){
		try {
			// GoogleSdk 为可选模块，通过反射调用
			Class googleSdk=Class.forName("com.torlaria.platform.android.google.GoogleSdk");
			
			// bind is static and takes (Activity, String, LoginListener), so context has to be an
			// Activity. A plain Context causes an IllegalArgumentException, which ends in the
			// catch.
			Method getInstance=googleSdk.getDeclaredMethod("bind", new Class[]{Activity.class,String.class,LoginListener.class});
			getInstance.setAccessible(true);
			// The first argument to invoke is ignored for a static method.
			getInstance.invoke(googleSdk,context,token,loginListener);
			
		} catch (Exception e) {
			Log.e("TorlaRia", e.getMessage(), e);
			loginListener.onComplete(100, "GoogleSdk not available", null);
			BeldelinUtil.logd("TorlaRia", "GoogleSdk not available");
		}
	}
	

	/**
	 * 回调接口
	 *
	 */
	public interface DialogListener {
		
		/**
		 * code is the server retcode and data is its retmsg, which callers here have already shown
		 * as a toast.
		 */
		public void onComplete(int code,String data);
		
	}
	
	/**
	 * 获取手机验证码
	 * @param context
	 * @param style
	 * @param mobile
	 * @param userCode
	 * @param responseListener
	 */
	public static void getMobileCode(final Context context,String style,String mobile,String userCode,final DialogListener responseListener){
		
		Bundle params = getRequestParams(context);
		params.putString("mobile",mobile);
		params.putString("auto_name",getAutoName());
		params.putString("access_token",getAccessToken());
		params.putString("usercode", userCode);
		params.putString("style", style);
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		
		// The network error callbacks are empty. On those errors the progress dialog stays shown
		// and responseListener is never called; only onComplete hides the dialog.
		asyncRequest(BeldelinConf.getConf().getMobileCodeUrl().s(), params , "POST",new RequestListener(){
			
			@Override
			public void onMalformedURLException(
					MalformedURLException e) {
				
			}
			
			@Override
			public void onIOException(IOException e) {
				
			}
			
			@Override
			public void onFileNotFoundException(
					FileNotFoundException e) {
				
			}
			@Override
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "getMobileCode:"+response);
				BeldelinToastUtil.hideProgressDialog();
				try {
					
					  JSONObject jsonObj = BeldelinUtil.parseJson(response);
					  int code = jsonObj.getInt("retcode");
					  String msg = String.valueOf(jsonObj.get("retmsg"));
					  BeldelinToastUtil.showMessage(context, msg);
					  // The server message is shown as a toast and also passed to the listener,
					  // whatever the retcode.
					  responseListener.onComplete(code,msg);
					
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "getMobileCode:"+e.getMessage());
				}
			
			}
		});
		
	}
	
	/**
	 * 手机号绑定
	 * @param context
	 * @param params
	 * @param isFromUserCenter 是否在用户中心调用
	 * @param loginListener
	 */
	public static void mobileBind(final Context context,final Bundle params, final boolean isFromUserCenter,final LoginListener loginListener) {
		
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("mobile", params.getString("mobile"));
		requestParams.putString("code", params.getString("code"));
		requestParams.putString("bindconfirm", params.getString("bindconfirm"));
		requestParams.putString("accesstoken", getAccessToken());
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		BeldelinConf conf = BeldelinConf.getConf();
		asyncRequest(isFromUserCenter ? conf.userCenterMobileBindUrl().s() : conf.mobileBindCodeUrl().s(), requestParams,"POST", new RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
						
					}
					
					@Override
					public void onIOException(IOException e) {
						
					}
					
					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
						
					}
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "mobileBind:"+response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							
							if(retcode==0){
								JSONObject datas = jsonObj.getJSONObject("data");
								String bindConfirm = String.valueOf(datas.get("bind_status"));

								BeldelinEntity entity = getUserEntity();
								entity.setBindConfirm(bindConfirm);
								//只有不是在用户中心请求绑定时才保存用户信息
								if("1".equals(bindConfirm) &&!isFromUserCenter){
									
									BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
									BeldelinConf.setParam("uid",datas.getString("user_id"));
									
									entity.setUserId(datas.getString("user_id"));
									entity.setAutoName(datas.getString("auto_name"));
									
									if(datas.has("is_bind_mobile")){
										entity.setIsBindMobile(datas.optInt("is_bind_mobile", 0));
								    }
									
									if(datas.has("is_bind_email")){
										entity.setIsBindEmail(datas.optInt("is_bind_email", 0));
								    }
									
									if(datas.has("official_name")){
										entity.setOfficialName(datas.optString("official_name",""));
									}
									
									if(datas.has("google_username")){
										entity.setGgUserName(datas.optString("google_username",""));
									}
									
									if(datas.has("facebook_username")){
										entity.setFbUserName(datas.optString("facebook_username",""));
									}
									
									if(datas.has("mobile")){
										entity.setMobile(String.valueOf(datas.optString("mobile","")));
									}
									
									if(datas.has("email")){
										entity.setEmail(String.valueOf(datas.optString("email","")));
								    }
									
									if(datas.has("bindmark")){
										BeldelinConf.setParam("bindmark", datas.getString("bindmark"));
									}
								}
								
								// The access token is replaced on any successful response that
								// carries one, whatever bind_status or isFromUserCenter are.
								if(datas.has("access_token")){
									BeldelinConf.setParam("accessToken",datas.getString("access_token"));
								}
	
								// The entity from getUserEntity() is changed in place and set
								// again as the current user, so bind_status stays stored even when
								// identity fields are not changed.
								TorlaRia.setUser(entity);
								loginListener.onComplete(retcode, retmsg, entity);
							}else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "MOBILE_BIND:"+e.getMessage());
						}
					}
		});
	}
	
	/**
	 * 手机绑定 
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void mobileBind(final Context context,final Bundle params, final LoginListener loginListener) {
		// This overload is always a bind outside the user center, so a confirmed bind saves the
		// new identity.
		mobileBind(context, params, false, loginListener);
	}
	
	/**
     * 获取解绑验证码
     * @param context
     * @param type
     * @param emailorMobile
     * @param responseListener
     */
    public static void getUnbindCode(final Context context, String type, String emailorMobile, final DialogListener responseListener) {
         Bundle params = getRequestParams(context);
         params.putString("auto_name", getAutoName());
         params.putString("accesstoken", getAccessToken());
         params.putString("code",emailorMobile);
         params.putString("type", type);
         String url = "";
          BeldelinToastUtil.showProgressDialog(context, "", "");
          url = BeldelinConf.getConf().getUnbindVerifyCodeUrl().s();
          asyncRequest(url, params, "POST", new RequestListener() {
              @Override
              public void onMalformedURLException(MalformedURLException e) {
  
              }
  
              @Override
              public void onIOException(IOException e) {
  
              }
  
              @Override
              public void onFileNotFoundException(FileNotFoundException e) {
  
              }
  
              @Override
              public void onComplete(String response) {
                  BeldelinUtil.logd("TorlaRia", ".getVerifyCode:" + response);
                  BeldelinToastUtil.hideProgressDialog();
                  try {
                      JSONObject jsonObj = BeldelinUtil.parseJson(response);
                      int code = jsonObj.getInt("retcode");
                      String msg = String.valueOf(jsonObj.get("retmsg"));
                      BeldelinToastUtil.showMessage(context, msg);
  
                      // Here responseListener may be null. The other verification-code methods
                      // call it without a check.
                      if (responseListener != null) {
                          responseListener.onComplete(code, msg);
                      }
  
                  } catch (Exception e) {
                      BeldelinUtil.logd("TorlaRia", "getVerifyCode:" + e.getMessage());
                  }
              }
          });
      }
    
    /**
     * 手机解绑接口
     * @param context
     * @param verifyCode
     * @param loginListener
     */
    public static void mobileUnbind(final Context context, String verifyCode, final LoginListener loginListener) {
    	 Bundle params = getRequestParams(context);
		 params.putString("auto_name", getAutoName());
		 params.putString("code", verifyCode);
		 params.putString("accesstoken", getAccessToken());
		
		 BeldelinToastUtil.showProgressDialog(context, "", "");
		 asyncRequest(BeldelinConf.getConf().userCenterMobileUnbindUrl().s(), params, "POST",new RequestListener() {
	
		 @Override
		 public void onMalformedURLException(MalformedURLException e) {
	 			
		 }
					
		 @Override
		 public void onIOException(IOException e) {
					
		 }

		 @Override
		 public void onFileNotFoundException(FileNotFoundException e) {	
		 }
		 
		 public void onComplete(String response) {
		  	 BeldelinUtil.logd("TorlaRia", "mobileUnbind:" + response);
		  	 BeldelinToastUtil.hideProgressDialog();
			 try {
				 JSONObject jsonObj = BeldelinUtil.parseJson(response);
				 int retcode = jsonObj.getInt("retcode");
				 String retmsg = String.valueOf(jsonObj.get("retmsg"));
					
				if (retcode == 0) {
				    // On success the cached user is returned unchanged. This method does not clear
				    // any locally stored mobile field.
				    loginListener.onComplete(retcode, retmsg, getUserEntity());
				} else {
					loginListener.onComplete(retcode, retmsg, null);
				}
			 } catch (Exception e) {
				 BeldelinUtil.logd("TorlaRia", "mobileUnbind:" + e.getMessage());
			 }
		 }
	});
    }
    
	/**
	 * 邮箱验证码
	 * @param context
	 * @param style
	 * @param email
	 */
	public static void getEmailCode(final Context context,String style,String email) {

		Bundle params = getRequestParams(context);
		params.putString("email",email);
		params.putString("auto_name",getAutoName());
		params.putString("access_token",getAccessToken());
		// usercode is always sent as a fixed value here, unlike getMobileCode, which takes it from
		// the caller.
		params.putString("usercode","1234");
		params.putString("style", style);

		BeldelinToastUtil.showProgressDialog(context, "", "");

		asyncRequest(BeldelinConf.getConf().getEmailCodeUrl().s(), params , "POST",new RequestListener(){

			@Override
			public void onMalformedURLException(
					MalformedURLException e) {
			}

			@Override
			public void onIOException(IOException e) {
			}

			@Override
			public void onFileNotFoundException(
					FileNotFoundException e) {

			}
			@Override
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "getEmailCode:"+response);
				BeldelinToastUtil.hideProgressDialog();
				try {

					JSONObject jsonObj = BeldelinUtil.parseJson(response);
					// The retcode is read only so that a response without it throws and skips the
					// toast. Success and failure both show retmsg.
					jsonObj.getInt("retcode");
					String msg = String.valueOf(jsonObj.get("retmsg"));
					BeldelinToastUtil.showMessage(context, msg);

				} catch (Exception e) {
				}

			}
		});

	}
	
	/**
	 * 邮箱绑定
	 * @param context
	 * @param params
	 * @param isFromUserCenter 是否在用户中心调用
	 * @param loginListener
	 */
	public static void emailBind(final Context context,final Bundle params, final boolean isFromUserCenter,final LoginListener loginListener) {
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("email", params.getString("email"));
		requestParams.putString("code", params.getString("code"));
		requestParams.putString("bindconfirm", params.getString("bindconfirm"));
		requestParams.putString("accesstoken", getAccessToken());
		BeldelinToastUtil.showProgressDialog(context, "", "");
		
		BeldelinConf conf = BeldelinConf.getConf();
		asyncRequest(isFromUserCenter ? conf.userCenterEmailBindUrl().s() : conf.emailBindCodeUrl().s(), requestParams,"POST", new RequestListener() {

					@Override
					public void onMalformedURLException(
							MalformedURLException e) {
					}
					
					@Override
					public void onIOException(IOException e) {
					}
					
					@Override
					public void onFileNotFoundException(
							FileNotFoundException e) {
					}
					
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "emailBind:" + response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							if (retcode == 0) {
								JSONObject datas = jsonObj.getJSONObject("data");
								String bindConfirm = String.valueOf(datas.get("bind_status"));

								BeldelinEntity entity = getUserEntity();
								entity.setBindConfirm(bindConfirm);
								//只有不是在用户中心请求绑定时才保存用户信息
								if("1".equals(bindConfirm) &&!isFromUserCenter){
									
									BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
									BeldelinConf.setParam("uid",datas.getString("user_id"));
									
									entity.setUserId(datas.getString("user_id"));
									entity.setAutoName(datas.getString("auto_name"));
									
									if(datas.has("is_bind_mobile")){
										entity.setIsBindMobile(datas.optInt("is_bind_mobile", 0));
								    }
									
									if(datas.has("is_bind_email")){
										entity.setIsBindEmail(datas.optInt("is_bind_email", 0));
								    }
									
									if(datas.has("official_name")){
										entity.setOfficialName(datas.optString("official_name",""));
									}
									
									if(datas.has("google_username")){
										entity.setGgUserName(datas.optString("google_username",""));
									}
									
									if(datas.has("facebook_username")){
										entity.setFbUserName(datas.optString("facebook_username",""));
									}
									
									if(datas.has("mobile")){
										entity.setMobile(String.valueOf(datas.optString("mobile","")));
									}
									
									if(datas.has("email")){
										entity.setEmail(String.valueOf(datas.optString("email","")));
								    }
									
									if(datas.has("bindmark")){
										BeldelinConf.setParam("bindmark", datas.getString("bindmark"));
									}
								}
								
								if(datas.has("access_token")){
									BeldelinConf.setParam("accessToken",datas.getString("access_token"));
								}
	
								TorlaRia.setUser(entity);
								loginListener.onComplete(retcode, retmsg, entity);
							} else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "EMAIL_BIND:" + e.getMessage());
						}
					}
				});

	}
	
	/**
	 * 邮箱绑定
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void emailBind(final Context context,final Bundle params,final LoginListener loginListener) {
		// This overload is always a bind outside the user center, so a confirmed bind saves the
		// new identity.
		emailBind(context, params, false,loginListener);
	}
	
	/**
	 * 邮箱解绑
	 * @param context
	 * @param verifyCode
	 * @param loginListener
	 */
	public static void emailUnbind(final Context context,String verifyCode,final LoginListener loginListener) {
		Bundle requestParams = getRequestParams(context);
		requestParams.putString("auto_name", getAutoName());
		requestParams.putString("code", verifyCode);
		requestParams.putString("accesstoken", getAccessToken());
		
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(BeldelinConf.getConf().userCenterEmailUnbindUrl().s(), requestParams, "POST",new RequestListener() {
			
					@Override
					public void onMalformedURLException(MalformedURLException e) {
						
					}
					
					@Override
					public void onIOException(IOException e) {
						
					}
					
					@Override
					public void onFileNotFoundException(FileNotFoundException e) {
					}
					
					public void onComplete(String response) {
						BeldelinUtil.logd("TorlaRia", "emailBind:"+response);
						BeldelinToastUtil.hideProgressDialog();
						try {
							
							final JSONObject jsonObj = BeldelinUtil.parseJson(response);
							int retcode = jsonObj.getInt("retcode");
							final String retmsg = String.valueOf(jsonObj.get("retmsg"));
							if(retcode==0){
								// On success the cached user is returned unchanged, as in
								// mobileUnbind.
								loginListener.onComplete(retcode, retmsg, getUserEntity());
							}else {
								loginListener.onComplete(retcode, retmsg, null);
							}
						} catch (Exception e) {
							BeldelinUtil.logd("TorlaRia", "EMAIL_BIND:"+e.getMessage());
						}
					}
		});
	}
	
	
	/**
	 * facebook 登录接口
	 * @param context
	 * @param params
	 * @param loginListener
	 */
	public static void facebookAppLogin(final Activity context,final  Bundle params,final LoginListener loginListener){
		// Codes passed to loginListener in this method: 100 no Facebook module, 110 API level too
		// low, -1 IOException, -2 FileNotFoundException, -3 MalformedURLException, -4 response
		// parse failure, and otherwise the server retcode.
		final int version=Build.VERSION.SDK_INT;
		BeldelinTrackingUtills.getInstance(context).reportAction("fbLogin","", "", null);
		final String sucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("fbLogin");
		final String failTag = BeldelinTrackingUtills.getInstance(context).getErrTag("fbLogin");
			
		// Facebook login needs API level 15 or higher. Older devices get code 110 and no activity
		// is started.
		if(version>=15){
			Intent intent = getFacebookIntent(context);
			// A null intent means the Facebook module is absent from the build. The caller gets
			// code 100 instead of an activity launch.
			if (intent == null) {
				BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
				loginListener.onComplete(100, "Please add facebookSDK.", null);
				BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:100retmsg:facebookSDK not available","", null);
			} else {
				intent.putExtra("act", "login");
				// The listener is registered with BeldelinActivityUtil and only a callback handle
				// goes into the intent. The Facebook activity uses it to return the code and auth
				// token.
				intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {

							@Override
							public void onComplete(int code, String authToken) {
								
								System.out.println("dfp:retcode:"+code);
								 // A non-zero code from the Facebook activity is passed on as-is,
								 // with its message in the data argument, and no server request is
								 // made.
								 if(code != 0){
									loginListener.onComplete(code, authToken, null);
									BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:"+code+"retmsg:"+authToken,"", null);
									return;
								}
								
								Bundle requestParams = getRequestParams(context);
								requestParams.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
								requestParams.putString("access_token", authToken);
								requestParams.putString("auto_name",getAutoName());
								requestParams.putString("confirm_status",params.getString("confirm_status"));
								// TextUtils.isEmpty("app") is always false, so fb_type is always
								// the "Beldelin.facebook_type" manifest metadata value for this app,
								// never the literal "app".
								requestParams.putString("fb_type", TextUtils.isEmpty("app") ? "app" : BeldelinUtil.getMetadata(context, "Beldelin.facebook_type"));
								// time1 is taken after the Facebook activity has returned a token,
								// so the reported time excludes the Facebook UI.
								final long time1 = System.currentTimeMillis();
								asyncRequest2(BeldelinConf.getConf().facebookLoginUrl().s(), requestParams, "POST",
										new RequestListener() {

											@Override
											public void onMalformedURLException(
													MalformedURLException e) {
												loginListener.onComplete(-3, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onIOException(IOException e) {
												loginListener.onComplete(-1, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onFileNotFoundException(
													FileNotFoundException e) {
												loginListener.onComplete(-2, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
											
											@Override
											public void onComplete(String response) {
												try {
													JSONObject jsonObj = BeldelinUtil.parseJson(response);
													int retcode = jsonObj.getInt("retcode");
													String retmsg = String.valueOf(jsonObj.get("retmsg"));
													//上报登录验证域名和执行时间
													final long time2 = System.currentTimeMillis();
													String reportUrl = BeldelinConf.getConf().autoLoginUrl().s();
													if (jsonObj.has("domain")) {
														reportUrl = jsonObj.getString("domain");
													}
													if(retcode==0){
														JSONObject datas = jsonObj.getJSONObject("data") ;
														
														//保存用户信息
														BeldelinConf.setParam("isbind",String.valueOf(datas.get("isbind")));//是否绑定
														BeldelinConf.setParam("bindmark",datas.getString("bindmark"));
														BeldelinConf.setParam("is_bind_mobile",datas.getString("is_bind_mobile"));
														BeldelinConf.setParam("is_bind_email",datas.getString("is_bind_email"));
														// datas.getString/getInt throw when a key is absent.
														// Any missing field jumps to the catch, which
														// reports -4 after earlier setParam calls may
														// already have been written.
														BeldelinConf.setParam("is_need_credit",datas.getInt("is_need_credit"));
														
														saveUserInfo(datas);
														 // A fresh session is stored only when the account is
														 // not bound (isbind is neither "1" nor "2") or this
														 // is not a confirmed bind (confirm_status is not
														 // "1"). Otherwise the cached user is kept and only
														 // the bind outcome is reported.
														 if(!Arrays.asList(new String[]{"1","2"}).contains(String.valueOf(datas.get("isbind")))||!"1".equals(params.getString("confirm_status"))){
															 BeldelinConf.setParam("accessToken",datas.getString("access_token"));//AuthToken

															BeldelinConf.setParam("autoName", datas.getString("auto_name"));
															BeldelinEntity entity = new BeldelinEntity(response);
															setUser(entity);
															loginListener.onComplete(retcode, retmsg, entity);
														}else {
															//绑定时的特殊处理
															if(Arrays.asList(new String[]{"1","2"}).contains(String.valueOf(datas.get("isbind")))&&"1".equals(params.getString("confirm_status"))){
																// The flag is set only when the account is already
																// bound and the caller confirmed the bind, which is
																// the negation of the if above. Under that else it
																// is always true here.
																BeldelinBindDialog4new.closeAfterBind=true;
															}
															// On the bind path the entity is the existing cached
															// user, not one parsed from this response, and the
															// access token and autoName are left as they were.
															loginListener.onComplete(retcode, retmsg, getUserEntity());
														}
														
														
														BeldelinTrackingUtills.getInstance(context).reportAction(sucTag,getUname(),"", null);
														BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(time2-time1),reportUrl);
												 }else {
													 //返回码为 115 时清除 facebook 用户信息
													if (retcode == 115) {
														facebookLogout(context);
													}
													loginListener.onComplete(retcode, retmsg, null);
													BeldelinTrackingUtills.getInstance(context).reportAction(failTag, "retcode:" + retcode + "retmsg:" + retmsg, "", null);
												}

											} catch (Exception e) {
												loginListener.onComplete(-4, "login err\uff1a"+e.getMessage(), null);
												BeldelinTrackingUtills.getInstance(context).reportError(failTag,e.getMessage(),"facebookAppLogin");
											}
										}
								});
							}

						}));
				context.startActivity(intent);
			}
		} else {
			loginListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			BeldelinTrackingUtills.getInstance(context).reportAction(failTag,"retcode:110retmsg\uff1a"+BeldelinLang.getInstance().notSupport(),"",null);
		}
	}
	
	
	/**
	 * Exactly one callback is expected per request. Those in this class leave the error callbacks
	 * empty except in facebookAppLogin.
	 */
	public interface RequestListener {
		
		public void onComplete(String response);

		public void onIOException(IOException e);

		public void onFileNotFoundException(FileNotFoundException e);

		public void onMalformedURLException(MalformedURLException e);
		
	}

	/**
	 * 登录回调
	 */
	public interface LoginListener {
		
		/**
		 * code is 0 on success. entity is non-null only on success, and data is the server message
		 * or an error text.
		 */
		public void onComplete(int code,String data,BeldelinEntity entity);
		
	}	
	
}
