package com.torlaria.platform.android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import com.torlaria.platform.android.common.BeldelinActivityUtil;
import com.torlaria.platform.widget.view.BeldelinBindDialog4new;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;
import org.json.JSONObject;

/**
 * 昆仑SDK核心类
 */
public class TorlaRia {

	public interface LoginListener {
		public void onComplete(int retCode, String retMsg, BeldelinEntity info);
	}

	public interface DialogListener {
		public void onComplete(int retCode, String retMsg);
	}

	public interface RequestListener {
		/**
		 * Called when a request completes with the given response.
		 */
		public void onComplete(String response);

		/**
		 * Called when a request has a network or request error.
		 */
		public void onIOException(IOException e);

		public void onFileNotFoundException(FileNotFoundException e);

		public void onMalformedURLException(MalformedURLException e);
	}

	public static void officalRegist(final Context context, Bundle parameters, final LoginListener listener) {
		String errTag, successTag;
		final Bundle data = getRequestParams(context);
		data.putString("username", parameters.getString("username"));
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));

		data.putString("auto_name", parameters.getString("auto_name"));
		data.putString("isbindtype", parameters.getString("isbindtype"));
		data.putString("sex", parameters.getString("sex"));
		data.putString("birdthday", parameters.getString("birdthday"));
		data.putString("selectcountrycode", parameters.getString("selectcountrycode"));
		data.putString("answer", parameters.getString("answer"));
		data.putString("moible", parameters.getString("moible"));
		data.putString("email", parameters.getString("email"));
		data.putString("confirm_status", parameters.getString("confirm_status"));

		BeldelinTrackingUtills.getInstance(context).reportAction("beldelinRegist", "", "", null);
		successTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("beldelinRegist");
		errTag = BeldelinTrackingUtills.getInstance(context).getErrTag("beldelinRegist");
		BeldelinToastUtil.showProgressDialog(context, "", "");

		asyncRequest2(BeldelinConf.getConf().officalRestUrl().s(), data, "POST", new RequestListener() {
			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "offical_Regist: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						if (data.has("access_token")) {
							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
							BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
							BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
							BeldelinEntity entity = new BeldelinEntity(response);
							setUser(entity);
							saveUserInfo(data);
							listener.onComplete(retCode, retMsg, entity);
							BeldelinTrackingUtills.getInstance(context).reportAction(successTag, entity.getUname(), "", null);
						} else {
							BeldelinConf.setParam("bind_status", String.valueOf(data.get("bind_status")));
							BeldelinConf.setParam("uid", data.getString("user_id"));

							BeldelinEntity entity = getUserEntity();
							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							entity.setNickName(data.getString("nick_name"));
							entity.setUname(data.getString("user_name"));
							entity.setUserId(data.getString("user_id"));
							entity.setAutoName(data.getString("auto_name"));
							entity.setBindConfirm(String.valueOf(data.get("bind_status")));
							if (data.has("official_name")) {
								entity.setOfficialName(data.optString("official_name", ""));
							}
							if (data.has("google_username")) {
								entity.setGgUserName(data.optString("google_username", ""));
							}
							if (data.has("facebook_username")) {
								entity.setFbUserName(data.optString("facebook_username", ""));
							}
							if (data.has("mobile")) {
								entity.setMobile(String.valueOf(data.optString("mobile", "")));
							}
							if (data.has("email")) {
								entity.setEmail(String.valueOf(data.optString("email", "")));
							}
							if (data.has("bindmark")) {
								BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							}
							TorlaRia.setUser(entity);
							listener.onComplete(retCode, retMsg, entity);
							BeldelinTrackingUtills.getInstance(context).reportAction(successTag, entity.getUname(), "", null);
						}
					} else {
						listener.onComplete(retCode, retMsg, null);
						BeldelinTrackingUtills.getInstance(context).reportAction(errTag, parameters.getString("username") + "#retcode:" + retCode + " retmsg:" + retMsg, "", null);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
					BeldelinTrackingUtills.getInstance(context).reportError(errTag, parameters.getString("username") + "#err:" + e.getMessage(), "officalRegist");
				}
			}

			public void onIOException(IOException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd("TorlaRia", "officalRegist:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalRegist");
			}

		});
	}

	public static void officalLogin(final Context context, Bundle parameters, final LoginListener listener) {
		String errTag, successTag;
		final Bundle data = getRequestParams(context);
		data.putString("username", parameters.getString("username"));
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));
		data.putString("auto_name", getAutoName());
		data.putString("confirm_status", parameters.getString("confirm_status"));

		BeldelinTrackingUtills.getInstance(context).reportAction("beldelinLogin", "", "", null);
		successTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("beldelinLogin");
		errTag = BeldelinTrackingUtills.getInstance(context).getErrTag("beldelinLogin");
		BeldelinToastUtil.showProgressDialog(context, "", "");
		final long time1 = System.currentTimeMillis();

		asyncRequest2(BeldelinConf.getConf().officalLoginUrl().s(), data, "POST", new RequestListener() {

			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "officalLogin: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					long time2 = System.currentTimeMillis();
					String loginDomain = BeldelinConf.getConf().autoLoginUrl().s();
					if (json.has("domain")) {
						loginDomain = json.getString("domain");
					}
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
						BeldelinConf.setParam("bindmark", data.getString("bindmark"));
						BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
						BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
						BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
						saveUserInfo(data);
						if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(parameters.getString("confirm_status"))) {
							BeldelinBindDialog4new.closeAfterBind = true;
							listener.onComplete(retCode, retMsg, getUserEntity());
						} else {
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
							BeldelinConf.setParam("autoName", data.getString("auto_name"));
							BeldelinEntity entity = new BeldelinEntity(response);
							setUser(entity);
							listener.onComplete(retCode, retMsg, entity);
						}
						BeldelinTrackingUtills.getInstance(context).reportAction(successTag, getUname(), "", null);
						BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(time2 - time1), loginDomain);
					} else {
						listener.onComplete(retCode, retMsg, null);
						BeldelinTrackingUtills.getInstance(context).reportAction(errTag, parameters.getString("username") + "#retcode:" + retCode + " retmsg:" + retMsg, "", null);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
					BeldelinTrackingUtills.getInstance(context).reportError(errTag, parameters.getString("username") + "#err:" + e.getMessage(), "officalLogin");
				}
			}

			public void onIOException(IOException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}

			public void onFileNotFoundException(FileNotFoundException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}

			public void onMalformedURLException(MalformedURLException e) {
				BeldelinUtil.logd("TorlaRia", "officalLogin:" + e.getMessage());
				BeldelinTrackingUtills.getInstance(context).reportError(errTag, "err:" + e.getMessage(), "officalLogin");
			}
		});
	}

	public static void officalBind(Context context, Bundle parameters, final LoginListener bandListener) {
		final Bundle data = getRequestParams(context);
		data.putString("auto_name", getAutoName());
		data.putString("username", parameters.getString("username"));
		data.putString("userpass", BeldelinUtil.md5(parameters.getString("userpass")));
		data.putString("bindconfirm", parameters.getString("bindconfirm"));
		BeldelinToastUtil.showProgressDialog(context, "", "");
		asyncRequest(BeldelinConf.getConf().officalBindUrl().s(), data, "POST", new RequestListener() {

			public void onComplete(String response) {
				BeldelinUtil.logd("TorlaRia", "officalBind: response received");
				BeldelinToastUtil.hideProgressDialog();
				try {
					JSONObject json = BeldelinUtil.parseJson(response);
					int retCode = json.getInt("retcode");
					String retMsg = String.valueOf(json.get("retmsg"));
					if (retCode == 0) {
						JSONObject data = json.getJSONObject("data");
						String bindStatus = String.valueOf(data.get("bind_status"));
						BeldelinEntity entity = getUserEntity();
						entity.setBindConfirm(bindStatus);
						if ("1".equals(bindStatus)) {

							BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
							BeldelinConf.setParam("uid", data.getString("user_id"));

							entity.setNickName(data.getString("nick_name"));
							entity.setUname(data.getString("user_name"));
							entity.setUserId(data.getString("user_id"));
							entity.setAutoName(data.getString("auto_name"));
							entity.setOfficialName(data.optString("official_name", data.getString("user_name")));
							if (data.has("google_username")) {
								entity.setGgUserName(data.optString("google_username", ""));
							}
							if (data.has("facebook_username")) {
								entity.setFbUserName(data.optString("facebook_username", ""));
							}
							if (data.has("mobile")) {
								entity.setMobile(String.valueOf(data.optString("mobile", "")));
							}
							if (data.has("email")) {
								entity.setEmail(String.valueOf(data.optString("email", "")));
							}
							if (data.has("bindmark")) {
								BeldelinConf.setParam("bindmark", data.getString("bindmark"));
							}
						}
						if (data.has("access_token")) {
							BeldelinConf.setParam("accessToken", data.getString("access_token"));
						}
						TorlaRia.setUser(entity);
						bandListener.onComplete(retCode, retMsg, entity);
					} else {
						bandListener.onComplete(retCode, retMsg, null);
					}
				} catch (Exception e) {
					BeldelinUtil.logd("TorlaRia", "offical_bind:" + e.getMessage());
				}
			}

			public void onIOException(IOException e) {
			}

			public void onFileNotFoundException(FileNotFoundException e) {
			}

			public void onMalformedURLException(MalformedURLException e) {
			}

		});
	}

	public static void facebookAppBind(final Context context, final String bindconfirm, final LoginListener bandListener) {
		if (Build.VERSION.SDK_INT < 15) {
			bandListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			return;
		}
		Intent intent = getFacebookIntent(context);
		if (intent == null) {
			BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
			bandListener.onComplete(100, "Please add facebookSDK.", null);
		} else {
			intent.putExtra("act", "login");
			intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {
				
				@Override
				public void onComplete(int retcode, String retmsg) {
					System.out.println("dfp:retcode:" + retcode);
					if(retcode != 0){
						bandListener.onComplete(retcode, retmsg, null);
					}else{	
						final Bundle data = getRequestParams(context);
						data.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
						data.putString("access_token", retmsg);
						data.putString("auto_name", getAutoName());
						data.putString("bindconfirm", bindconfirm);
						String fb_type = "app";
						data.putString("fb_type", !TextUtils.isEmpty(fb_type) ? BeldelinUtil.getMetadata(context, "Beldelin.facebook_type") : "app");
						asyncRequest(BeldelinConf.getConf().facebookBindUrl().s(), data, "POST", new RequestListener() {
							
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
								System.out.println("dfp_Regist: response received");

								try {

									JSONObject json = BeldelinUtil.parseJson(response);
									int retCode = json.getInt("retcode");
									String retMsg = String.valueOf(json.get("retmsg"));
									if (retCode == 0) {
										JSONObject data = json.getJSONObject("data");
										String bindStatus = String.valueOf(data.get("bind_status"));
										BeldelinEntity entity = getUserEntity();
										entity.setBindConfirm(bindStatus);
										if ("1".equals(bindStatus)) {
											BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
											BeldelinConf.setParam("uid", data.getString("user_id"));
											entity.setFbNickName(data.optString("facebook_nickname", ""));
											entity.setUserId(data.getString("user_id"));
											entity.setAutoName(data.getString("auto_name"));
											if (data.has("official_name")) {
												entity.setOfficialName(data.optString("official_name", ""));
											}
											if (data.has("google_username")) {
												entity.setGgUserName(data.optString("google_username", ""));
											}
											if (data.has("facebook_username")) {
												entity.setFbUserName(data.optString("facebook_username", ""));
											}
											if (data.has("mobile")) {
												entity.setMobile(String.valueOf(data.optString("mobile", "")));
											}
											if (data.has("email")) {
												entity.setEmail(String.valueOf(data.optString("email", "")));
											}
											if (data.has("bindmark")) {
												BeldelinConf.setParam("bindmark", data.getString("bindmark"));
											}
										}
										if (data.has("access_token")) {
											BeldelinConf.setParam("accessToken", data.getString("access_token"));
										}
										TorlaRia.setUser(entity);
										bandListener.onComplete(retCode, retMsg, entity);
									} else {
										if (retCode == 115) {
											facebookLogout(context);
										}
										bandListener.onComplete(retCode, retMsg, null);
									}
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", "FB_BIND:" + e.getMessage());
								}
							}
								});
							}
					}
				}));
			context.startActivity(intent);
		}
	}

	public static void facebookAppUnbind(final Context context, final String confirm, final String code, final LoginListener bandListener) {
		if (Build.VERSION.SDK_INT < 15) {
			bandListener.onComplete(110, BeldelinLang.getInstance().notSupport(), null);
			return;
		}
		Intent intent = getFacebookIntent(context);
		if (intent == null) {
			BeldelinUtil.logd("TorlaRia", "facebookSDK not available");
			bandListener.onComplete(100, "Please add facebookSDK.", null);
		} else {
			intent.putExtra("act", "login");
			intent.putExtra("callback", BeldelinActivityUtil.addCallback(new DialogListener() {
				
				@Override
				public void onComplete(int retcode, String retmsg) {
					System.out.println("dfp:retcode:" + retcode);
					if(retcode != 0){
						bandListener.onComplete(retcode, retmsg, null);
					}else{	
						final Bundle data = getRequestParams(context);
						data.putString("fb_app_id", BeldelinConf.getParam("fbappid"));
						data.putString("access_token", retmsg);
						data.putString("user_code", code);
						data.putString("auto_name", getAutoName());
						data.putString("confirm", confirm);
						String fb_type = "app";
						data.putString("fb_type", !TextUtils.isEmpty(fb_type) ? BeldelinUtil.getMetadata(context, "Beldelin.facebook_type") : "app");
						asyncRequest(BeldelinConf.getConf().facebookUnbindUrl().s(), data, "POST", new RequestListener() {
							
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
								System.out.println("dfp_Unbind: response received");

								try {

									JSONObject json = BeldelinUtil.parseJson(response);
									int retCode = json.getInt("retcode");
									String retMsg = String.valueOf(json.get("retmsg"));
									if (retCode == 0) {
										JSONObject data = json.getJSONObject("data");
										String unbindStatus = String.valueOf(data.get("unbind_status"));
										BeldelinEntity entity = getUserEntity();
										entity.setBindConfirm(unbindStatus);
										if ("0".equals(unbindStatus)) {
											BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
											BeldelinConf.setParam("uid", data.getString("user_id"));
											entity.setFbNickName(data.optString("facebook_nickname", ""));

											entity.setUserId(data.getString("user_id"));
											entity.setAutoName(data.getString("auto_name"));
											if (data.has("official_name")) {
												entity.setOfficialName(data.optString("official_name", ""));
											}
											if (data.has("google_username")) {
												entity.setGgUserName(data.optString("google_username", ""));
											}
											if (data.has("facebook_username")) {
												entity.setFbUserName(data.optString("facebook_username", ""));
											}
											if (data.has("mobile")) {
												entity.setMobile(String.valueOf(data.optString("mobile", "")));
											}
											if (data.has("email")) {
												entity.setEmail(String.valueOf(data.optString("email", "")));
											}
											if (data.has("bindmark")) {
												BeldelinConf.setParam("bindmark", data.getString("bindmark"));
											}
										}
										if (data.has("access_token")) {
											BeldelinConf.setParam("accessToken", data.getString("access_token"));
										}
										TorlaRia.setUser(entity);
										bandListener.onComplete(retCode, retMsg, entity);
									} else {
										if (retCode == 115) {
											facebookLogout(context);
										}
										bandListener.onComplete(retCode, retMsg, null);
									}
								} catch (Exception e) {
									BeldelinUtil.logd("TorlaRia", "FB_BIND:" + e.getMessage());
								}
							}
								});
							}
					}
				}));
			context.startActivity(intent);
		}
	}


}
