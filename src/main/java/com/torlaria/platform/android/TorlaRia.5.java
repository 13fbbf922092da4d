package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import com.torlaria.platform.widget.view.BeldelinBindDialog;
import com.torlaria.platform.widget.view.BeldelinBindDialog4new;
import com.torlaria.platform.widget.view.BeldelinLoginDialog;
import com.torlaria.platform.widget.view.BeldelinLoginDialog4new;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;

public class TorlaRia {

    /* Login OBJ */
    private static Activity context;
    private static LoginListener loginListener;

    /* 是否登录标志 */
    public static boolean IS_LOGIN = true; // 初始化为已登录

    // 优先取 json 中的值，没有时取 defaultJson 中的值；值含 "|" 时只取第一段
    private static String getDataFromJsson(JSONObject json, JSONObject defaultJson, String key) {
        try {
            if ((json == null || !json.has(key)) && !defaultJson.has(key)) {
                System.out.println("beldelin:没有key" + key);
                return "";
            }
            if (json == null) {
                return String.valueOf(defaultJson.get(key));
            }
            String value;
            if (defaultJson.has(key)) {
                value = String.valueOf(defaultJson.get(key));
            } else {
                value = "";
            }
            if (json.has(key)) {
                value = String.valueOf(json.get(key));
            }
            if (value.contains("|")) {
                value = value.split("\\|")[0];
                System.out.println("beldelin_language:" + value);
            }
            return value;
        } catch (Exception e) {
            return "";
        }
    }

    private static void showBeldelinBindDialog() {

        LoginListener kunlunbindwaysListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    BeldelinConf.setParam("isbind", 0);
                    checkBindState();
                } else {
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };
        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bind = new BeldelinBindDialog4new(context, kunlunbindwaysListener);
            bind.setIsFromSetting(false);
            bind.show();
            bind.showMainBindView();
        } else {
            BeldelinBindDialog bind = new BeldelinBindDialog(context, kunlunbindwaysListener);
            bind.setIsFromSetting(false);
            bind.setAutoBtn(false);
            bind.show();
            bind.showMainBindView();
        }
    }

    private static void showRealNameDialog() {
        BeldelinConf.setParam("is_need_credit", "9");
        checkBindState();
    }

    public static void showBindPhoneDialog() {

        LoginListener bindPhoneListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    BeldelinConf.setParam("is_bind_mobile", 0);
                    checkBindState();
                } else {
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };

        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bindMd = new BeldelinBindDialog4new(context, bindPhoneListener);
            bindMd.show();
            bindMd.setIsFromSetting(false);
            bindMd.showPhoneBindView();
            bindMd.setShowPage(9);
        } else {
            BeldelinBindDialog bindMd = new BeldelinBindDialog(context, bindPhoneListener);
            bindMd.show();
            bindMd.setIsFromSetting(false);
            bindMd.showPhoneBindView();
            bindMd.setShowPage(9);
        }
    }

    public static void showBindEmailDialog() {

        LoginListener bindEmailListener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                if (resultCode == 0) {
                    BeldelinConf.setParam("is_bind_email", 0);
                    checkBindState();
                } else {
                    loginListener.onComplete(-1, "登录失败", null);
                }
            }
        };

        if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
            BeldelinBindDialog4new bindEmail = new BeldelinBindDialog4new(context, bindEmailListener);
            bindEmail.show();
            bindEmail.setIsFromSetting(false);
            bindEmail.showEmailBindView();
            bindEmail.setShowPage(10);
        } else {
            BeldelinBindDialog bindEmail = new BeldelinBindDialog(context, bindEmailListener);
            bindEmail.show();
            bindEmail.setIsFromSetting(false);
            bindEmail.showEmailBindView();
            bindEmail.setShowPage(10);
        }
    }

    private static void checkBindState() {
        // 判断绑定状态 绑定、实名、手机、邮箱
        List<String> BindStateList = Arrays.asList("1", "2", "5", "6");
        if (BindStateList.contains(BeldelinConf.getParam("isbind"))) {
            System.out.println("dfp_bind_state_bind");
            handler.sendEmptyMessage(1);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_need_credit"))) {
            System.out.println("dfp_bind_state_realName");
            handler.sendEmptyMessage(2);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_bind_mobile"))) {
            System.out.println("dfp_bind_state_phone");
            handler.sendEmptyMessage(3);
        } else if (BindStateList.contains(BeldelinConf.getParam("is_bind_email"))) {
            System.out.println("dfp_bind_state_email");
            handler.sendEmptyMessage(4);
        } else {
            loginListener.onComplete(0, "登录成功", getUserEntity());
        }
    }

    // 开放接口————登录
    public static void BeldelinAppLogin(final Activity activity,
                                      final LoginListener listener) {
        TorlaRia.facebookLogout(activity);
        TorlaRia.googlePlusLogout(activity);

        TorlaRia.context = activity;
        loginListener = listener;
        LoginListener beldelinLoginListener = new LoginListener() {

            @Override
            public void onComplete(int resultCode, String errormsg,
                                   BeldelinEntity entity) {
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }
            }
        };

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
                    BeldelinLoginDialog4new login = new BeldelinLoginDialog4new(activity,
                            true, beldelinLoginListener);
                    login.show();
                    login.defualLoginDialog();
                } else {
                    BeldelinLoginDialog login = new BeldelinLoginDialog(activity, true,
                            beldelinLoginListener);
                    login.show();
                    login.defualLoginDialog();
                }
            }
        });
    }

    // 开放接口————切换账号
    public static void BeldelinAppReLogin(final Activity activity,
                                        final LoginListener listener) {
        TorlaRia.facebookLogout(activity);
        TorlaRia.googlePlusLogout(activity);
        TorlaRia.context = activity;
        loginListener = listener;
        LoginListener googleLoginListener = new LoginListener() {

            @Override
            public void onComplete(int resultCode, String errormsg,
                                   BeldelinEntity entity) {
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }

            };
        };

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                BeldelinLoginDialog4new login = new BeldelinLoginDialog4new(activity,
                        true, googleLoginListener);
                login.setReLogin();
                login.show();
            }
        });
    }

    // 开放接口————绑定账号
    public static void BeldelinAppBind(final Activity activity,
                                     final LoginListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(BeldelinConf.getParam("loginStyle"))) {
                    BeldelinBindDialog4new bind = new BeldelinBindDialog4new(activity,
                            listener);
                    bind.show();
                } else {
                    BeldelinBindDialog bind = new BeldelinBindDialog(activity, listener);
                    bind.show();
                }
            }
        });
    }


    // login工具类监听回调类
    public static interface LoginListener {
        public void onComplete(int resultCode, String errormsg, BeldelinEntity entity);
    }

    public static interface RequestListener {
        void onComplete(String response);

        void onIOException(IOException e);

        void onFileNotFoundException(FileNotFoundException e);

        void onMalformedURLException(MalformedURLException e);
    }

    public static void login(Activity context, final LoginListener listener) {
        String dfpLoginType = BeldelinConf.getParam("login_interface");
        System.out.println("dfp_loginType:" + dfpLoginType);
        // 回调
        LoginListener kunlunloginlistener = new LoginListener() {
            @Override
            public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                System.out.println("dfp_check：" + "retcode" + resultCode + " retmsg：" + errormsg);
                if (resultCode == 0) {
                    checkBindState();
                } else {
                    listener.onComplete(resultCode, errormsg, null);
                }
            }
        };
        if (TextUtils.isEmpty(dfpLoginType)) {
            dfpLoginType = "0";
        }
        loginListener = listener;
        TorlaRia.context = context;
        switch (dfpLoginType) {
            case "0":
                autoLogin(TorlaRia.context, kunlunloginlistener);
                break;
            case "1":

                String check = BeldelinUtil.readPrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                if ("1".equals(check))
                    autoLogin(TorlaRia.context, new LoginListener() {
                        @Override
                        public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                            if (resultCode == 0) {
                                checkBindState();
                            } else {
                                listener.onComplete(resultCode, errormsg, null);
                                BeldelinUtil.removePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                            }
                        }
                    });
                else {
                    TorlaRia.context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            LoginListener kunlunfiristlogin = new LoginListener() {
                                @Override
                                public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                                    if (resultCode == 0) {
                                        BeldelinUtil.savePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto", "1");
                                        checkBindState();
                                    } else {
                                        listener.onComplete(resultCode, errormsg, null);
                                    }
                                }
                            };


                            if ("1".equals(BeldelinConf.getParam("loginStyle")))
                                new BeldelinLoginDialog4new(TorlaRia.context, true, kunlunfiristlogin).show();
                            else
                                new BeldelinLoginDialog(TorlaRia.context, true, kunlunfiristlogin).show();
                        }
                    });

                }
                break;
            case "2"://默认登录弹窗
                if ("1".equals(BeldelinConf.getParam("loginStyle")))
                    new BeldelinLoginDialog4new(TorlaRia.context, true, listener).show();
                else
                    new BeldelinLoginDialog(TorlaRia.context, true, listener).show();
                break;
            case "6":
                break;
            default:
                autoLogin(TorlaRia.context, kunlunloginlistener);
                break;
        }
    }

    private void login4type6(Activity context, final LoginListener listener) {


        String lastLoginType = BeldelinUtil.readPrefs(TorlaRia.context, "loginCofig", "last_login_type");

        switch (lastLoginType) {
            case "auto":
                LoginListener kunlunfiristlogin = new LoginListener() {
                    @Override
                    public void onComplete(int resultCode, String errormsg, BeldelinEntity entity) {
                        if (resultCode == 0) {
                            checkBindState();
                        } else {
                            listener.onComplete(resultCode, errormsg, null);
                            BeldelinUtil.removePrefs(TorlaRia.context, "beldelin_isAuto_" + getProductId(), "isAuto");
                        }
                    }
                };
                autoLogin(TorlaRia.context, kunlunfiristlogin);
                break;

            case "mobile":
                break;
            case "fb":
                break;
            case "gg":
                break;
            case "kl":
                break;
            case "email":
                break;

            default://默认登录弹窗
                if ("1".equals(BeldelinConf.getParam("loginStyle")))
                    new BeldelinLoginDialog4new(TorlaRia.context, true, listener).show();
                else
                    new BeldelinLoginDialog(TorlaRia.context, true, listener).show();
                break;
        }
    }

    /**
     * 自动注册
     */
    public static void autoRegist(Context c, final LoginListener listener) {
        context = (Activity) c;
        final Bundle params = getRequestParams(context);
        BeldelinToastUtil.showProgressDialog(context, "", "");
        BeldelinTrackingUtills.getInstance(context).reportAction("autoRegist", "", "", null);
        final String autoRegistSucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("autoRegist");
        final String autoRegistErrTag = BeldelinTrackingUtills.getInstance(context).getErrTag("autoRegist");
        asyncRequest2(BeldelinConf.getConf().registerRestUrl().s(), params, "POST", new TorlaRia.RequestListener() {
            @Override
            public void onComplete(String response) {
                // 响应中含有密码和令牌，不写入日志
                BeldelinUtil.logd("TorlaRia", "auto_Regist: response received");
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject object = BeldelinUtil.parseJson(response);
                    int resultCode = object.getInt("retcode");
                    String errormsg = String.valueOf(object.get("retmsg"));
                    if (resultCode == 0) {
                        JSONObject data = object.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
                        BeldelinConf.setParam("accessToken", data.getString("access_token"));
                        BeldelinConf.setParam("autoName", data.getString("user_name"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));

                        BeldelinEntity entity = new BeldelinEntity(response);
                        TorlaRia.setUser(entity);

                        saveUserInfo(data);
                        listener.onComplete(resultCode, errormsg, entity);

                        BeldelinTrackingUtills.getInstance(context).reportAction(autoRegistSucTag, entity.getAutoName(), "", null);
                        TorlaRia.setTyUid(data.getString("user_id"));

                    } else {
                        listener.onComplete(resultCode, errormsg, null);
                        BeldelinTrackingUtills.getInstance(context).reportAction(autoRegistErrTag, "retcode:" + resultCode + "||retmeg:" + errormsg, "", null);
                    }
                } catch (Exception e) {
                    System.out.println("dfp:err:" + e.getMessage());
                    listener.onComplete(-1, "网络异常", null);
                    BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
                }
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }

            @Override
            public void onMalformedURLException(MalformedURLException e) {
                BeldelinTrackingUtills.getInstance(context).reportError(autoRegistErrTag, "err::" + e.getMessage(), "autoRegist");
            }
        });
    }

    /**
     * 游戏启动时从本地读取信息自动登录
     */
    public static void autoLogin(Context context, final LoginListener listener) {
        final String uname = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "uname");
        final String password = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "password");
        if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(password)) {
            autoRegist(context, listener);
        } else {
            BeldelinTrackingUtills.getInstance(context).reportAction("autoLogin", "", "", null);
            final String autoLoginSucTag = BeldelinTrackingUtills.getInstance(context).getSuccessTag("autoLogin");
            final String autoLoginErrTag = BeldelinTrackingUtills.getInstance(context).getErrTag("autoLogin");
            Bundle params = getRequestParams(context);

            params.putString("username", uname);
            params.putString("userpass", password);

            BeldelinToastUtil.showProgressDialog(context, "", "");

            // 域名计算
            final long begintime = System.currentTimeMillis();
            asyncRequest2(BeldelinConf.getConf().autoLoginUrl().s(), params, "POST", new TorlaRia.RequestListener() {
                @Override
                public void onComplete(String response) {
                    BeldelinToastUtil.hideProgressDialog();
                    try {
                        JSONObject object = BeldelinUtil.parseJson(response);
                        int resultCode = object.getInt("retcode");
                        String errormsg = String.valueOf(object.get("retmsg"));

                        // 域名计算
                        long endtime = System.currentTimeMillis();
                        String domain = BeldelinConf.getConf().autoLoginUrl().s();
                        if (object.has("domain"))
                            domain = object.getString("domain");
                        if (resultCode == 0) {
                            JSONObject data = object.getJSONObject("data");
                            BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                            BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                            BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));
                            BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                            BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));

                            BeldelinEntity entity = new BeldelinEntity(response);
                            TorlaRia.setUser(entity);

                            saveUserInfo(data);
                            listener.onComplete(resultCode, errormsg, entity);

                            BeldelinTrackingUtills.getInstance(context).reportAction(autoLoginSucTag, entity.getAutoName(), "", null);
                            TorlaRia.setTyUid(data.getString("user_id"));

                            //域名计算
                            BeldelinTrackingUtills.getInstance(context).reportTime(String.valueOf(endtime - begintime), domain);
                        } else {
                            listener.onComplete(resultCode, errormsg, null);
                            BeldelinTrackingUtills.getInstance(context).reportAction(autoLoginErrTag, "retcode:" + resultCode + "||retmeg:" + errormsg, "", null);
                        }
                    } catch (Exception e) {
                        BeldelinUtil.logd("TorlaRia", e.getMessage());
                        e.printStackTrace();
                        listener.onComplete(-102, e.getMessage(), null);
                        BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                    }
                }

                @Override
                public void onIOException(IOException e) {
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }

                @Override
                public void onFileNotFoundException(FileNotFoundException e) {
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }

                @Override
                public void onMalformedURLException(MalformedURLException e) {
                    BeldelinTrackingUtills.getInstance(context).reportError(autoLoginErrTag, e.getMessage(), "autoLogin");
                }
            });
        }
    }

    /**
     * 保存用户数据
     */
    public static void saveUserInfo(JSONObject data) throws Exception {
        // 存储uid
        BeldelinConf.setParam("uid", data.getString("user_id"));

        doSuccessLogin(context, getUserEntity().getIsNewUser());

        IS_LOGIN = true;
        if (data.has("auto_name"))
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "uname", data.getString("auto_name"));

        if (data.has("user_password"))
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "password", data.getString("user_password"));

        if (data.has("device_data"))
            //设备信息
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "device_data", data.getString("device_data"));

        if (data.has("selflogin"))
            //自登录标示
            BeldelinUtil.savePrefs(context, "beldelin_swift_account", "selflogin", data.getString("selflogin"));

        if (data.has("usercenter_info"))
            // 动态字段
            BeldelinConf.setParam("usercenter_info", data.getJSONObject("usercenter_info").toString());

    }

    /**
     * 获取设备信息
     */
    public static String getDeviceData(Context context) {
        try {
            JSONObject devinfo = new JSONObject();
            devinfo.put("imei", "");
            devinfo.put("device_id", BeldelinUtil.getDeviceUuid(context));
            devinfo.put("mac", BeldelinUtil.getLocalMacAddress(context));
            // 设备号与 Android UUID 不同时标记为 true
            if (BeldelinUtil.getDeviceUuid(context).equals(BeldelinUtil.getAndroidUUID(context)))
                devinfo.put("isSid", false);
            else
                devinfo.put("isSid", true);
            System.out.println("dfp: Duuid:" + BeldelinUtil.getDeviceUuid(context) + " Auuid:" + BeldelinUtil.getAndroidUUID(context));
            JSONObject build = new JSONObject();
            build.put("MANUFACTURER", Build.MANUFACTURER);// 手机制造商
            build.put("PRODUCT", Build.PRODUCT);
            build.put("BOARD", Build.BOARD);
            build.put("MODEL", Build.MODEL);// 手机型号
            build.put("ID", Build.ID);
            build.put("SERIAL", Build.VERSION.SDK_INT < 9 ? "" : Build.SERIAL);// 手机唯一序列号
            devinfo.put("build", build);
            System.out.println(devinfo.toString());
            return devinfo.toString();
        } catch (Exception e) {
            BeldelinUtil.logd("TorlaRia", "err：get device info err.");
            return "";
        }
    }
}
