package com.torlaria.platform.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import com.torlaria.platform.android.common.RsaUtil;
import com.torlaria.platform.widget.view.BeldelinBindDialog4new;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import org.json.JSONObject;

public class TorlaRia {
    private static Activity context;
    private static boolean needSetProductArea = true;

    /**
     * 获取请求参数
     */
    private static Bundle getRequestParams(Context context) {
        Bundle params = new Bundle();
        params.putString("selflogin",
                BeldelinUtil.readPrefs(context, "beldelin_swift_account", "selflogin"));
        params.putString("package", context.getPackageName());
        params.putString("pid", getProductId());
        params.putString("lang", getLang());
        params.putString("location", getLocation());
        params.putString("wifi", BeldelinUtil.isWifiConnect(context) ? "1" : "0");
        params.putString("device_type", "android");
        String deviceData = BeldelinUtil.readPrefs(context, "beldelin_swift_account", "device_data");
        if (TextUtils.isEmpty(deviceData)) {
            BeldelinUtil.logd("TorlaRia", "缓存的device_data为空，使用真实设备信息");
            deviceData = RsaUtil.encrypt(RsaUtil.loadPrivateKeyByStr(RsaUtil.privatekey), TorlaRia.getDeviceData(context));
        }
        params.putString("lang", TorlaRia.getLang());
        params.putString("data", deviceData);
        params.putString("unionid", "");
        params.putString("subunionid", "");
        params.putString("ip", "");
        if (needSetProductArea) {
            params.putString("country_code", TorlaRia.getSystemLocation(context));
            params.putString("area", BeldelinConf.getParam("areaName"));
        }

        return params;
    }

    /* 绑定回调接口 */
    public interface BindListener {
        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    public interface RegistListener {

        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    public interface LoginListener {

        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    //手机登录
    public static void mobileLogin(final Context context, Bundle params,
                                   final LoginListener listener) {
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("auto_name", getAutoName());
        requestParams.putString("mobile", params.getString("mobile"));
        requestParams.putString("code", params.getString("code"));
        requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认

        BeldelinTrackingUtills.getInstance(context).reportAction("mobileLogin",
                params.getString("mobile"), "", null);
        final String sucTag = BeldelinTrackingUtills.getInstance(context)
                .getSuccessTag("mobileLogin");
        final String failTag = BeldelinTrackingUtills.getInstance(context)
                .getErrTag("mobileLogin");
        BeldelinToastUtil.showProgressDialog(context, "", "");

        asyncRequest(BeldelinConf.getConf().mobileLoginUrl().s(),
                requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(
                    MalformedURLException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinTrackingUtills.getInstance(context)
                        .reportError(failTag, e.getMessage(), "mobileLogin");
            }

            @Override
            public void onComplete(String response) {
                BeldelinToastUtil.hideProgressDialog();
                BeldelinUtil.logd("TorlaRia", "mobileLogin:" + response);
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = String.valueOf(obj.get("retmsg"));
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);

                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(0, retmsg, user);
                        }

                        BeldelinTrackingUtills.getInstance(context)
                                .reportAction(sucTag, getUname(), "", null);

                    } else {
                        listener.onComplete(retcode, retmsg, null);

                        BeldelinTrackingUtills
                                .getInstance(context)
                                .reportAction(
                                        failTag,
                                        "retcode:" + retcode + " retmsg:"
                                                + retmsg, "", null);
                    }
                } catch (Exception e) {
                    BeldelinTrackingUtills.getInstance(context)
                            .reportError(failTag, e.getMessage(), "mobileLogin");
                }
            }
        });
    }

    //email登录
    public static void emailLogin(final Context context, Bundle params, final LoginListener listener) {
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("auto_name", getAutoName());
        requestParams.putString("email", params.getString("email"));
        requestParams.putString("code", params.getString("code"));
        requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认

        asyncRequest(BeldelinConf.getConf().emailLoginUrl().s(),
                requestParams, "POST", new RequestListener() {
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
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = String.valueOf(obj.get("retmsg"));
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);
                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(0, retmsg, user);
                        }
                    } else {
                        listener.onComplete(retcode, retmsg, null);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public static void findPsw(final Context context, final Bundle params, final FindpswListener listener) {
        Bundle requestParams = getRequestParams(context);
        requestParams.putString("user_name", params.getString("user_name"));
        requestParams.putString("usercode", params.getString("usercode"));
        requestParams.putString("setup", params.getString("setup"));

        if (params.containsKey("verify_type")) {
            requestParams.putString("verify_type", params.getString("verify_type"));
        }

        if (params.containsKey("password")) {
            requestParams.putString("password", BeldelinUtil.md5(params.getString("password")));
        }

        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findPswUrl().s(), requestParams, "POST", new RequestListener() {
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
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    String bind_mobile = "";
                    String bind_email = "";
                    if (obj.has("data")) {
                        JSONObject o = obj.getJSONObject("data");
                        bind_mobile = o.has("bind_mobile") ? String.valueOf(o.get("bind_mobile")) : "";
                        bind_email = o.has("bind_email") ? String.valueOf(o.get("bind_email")) : "";
                    }

                    listener.onComplete(retcode, retmsg, bind_mobile, bind_email);
                } catch (Exception e) {
                }

            }
        });
    }

    public interface FindpswListener {
        void onComplete(int retcode, String retmsg, String bind_mobile, String bind_email);
    }

    /***
     * 通过输入信息(手机号,邮箱,uid)找回账号
     */
    public static void findAccountByInfo(final Bundle params, final FindacountCallback callback) {
        Bundle requestParams = getRequestParams(context);
        if (params.containsKey("uid")) {
            requestParams.putString("uid", params.getString("uid"));
        }
        if (params.containsKey("mobile")) {
            requestParams.putString("mobile", params.getString("mobile"));
        }
        if (params.containsKey("email")) {
            requestParams.putString("email", params.getString("email"));
        }
        if (params.containsKey("code")) {
            requestParams.putString("code", params.getString("code"));
        }

        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountByInfo().s(), requestParams, "POST", new RequestListener() {
            @Override
            public void onMalformedURLException(MalformedURLException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onIOException(IOException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onFileNotFoundException(FileNotFoundException e) {
                BeldelinUtil.logd("TorlaRia", e.getMessage());
                callback.onComplete(-1, e.getMessage(), "");
            }

            @Override
            public void onComplete(String response) {
                BeldelinUtil.logd("TorlaRia", "findAccountByInfo:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    if (obj.has("data")) {
                        callback.onComplete(retcode, retmsg, obj.get("data").toString());
                    } else {
                        callback.onComplete(retcode, retmsg, "");
                    }
                } catch (Exception e) {
                    BeldelinUtil.logd("TorlaRia", e.getMessage());
                    callback.onComplete(-1, e.getMessage(), "");
                }

            }
        });

    }

    public interface FindacountCallback {
        void onComplete(int retcode, String retmsg, String data);
    }

    /***
     * 按当前设备查找账号
     */
    public static void findAccountByDevice(final FindacountCallback callback) {
        Bundle requestParams = getRequestParams(context);
        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountByDevice().s(), requestParams, "POST", new RequestListener() {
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
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");

                    if (obj.has("data")) {
                        JSONObject data = obj.getJSONObject("data");
                        callback.onComplete(retcode, retmsg, data.toString());
                    } else {
                        callback.onComplete(retcode, retmsg, "");
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /***
     * 找回账号登录
     */
    public static void findAccountLogin(final Bundle params, final LoginListener listener) {
        Bundle requestParams = getRequestParams(context);
        if (params.containsKey("uid")) {
            requestParams.putString("uid", params.getString("uid"));
        }
        if (params.containsKey("mobile")) {
            requestParams.putString("mobile", params.getString("mobile"));
        }
        if (params.containsKey("email")) {
            requestParams.putString("email", params.getString("email"));
        }
        if (params.containsKey("code")) {
            requestParams.putString("code", params.getString("code"));
        }
        if (params.containsKey("password")) {
            requestParams.putString("password", BeldelinUtil.md5(params.getString("password")));
        }
        if (params.containsKey("official_hash")) {
            requestParams.putString("official_hash", params.getString("official_hash"));
        }

        if (params.containsKey("confirm_status")) {
            requestParams.putString("confirm_status", params.getString("confirm_status"));  //是否确认合并 0:不确认 1:确认
        }
        BeldelinToastUtil.showProgressDialog(context, "", "");
        asyncRequest(BeldelinConf.getConf().findAccountLogin().s(), requestParams, "POST", new RequestListener() {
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
                BeldelinUtil.logd("TorlaRia", "findPsw:" + response);
                BeldelinToastUtil.hideProgressDialog();
                try {
                    JSONObject obj = BeldelinUtil.parseJson(response);
                    int retcode = obj.getInt("retcode");
                    String retmsg = obj.getString("retmsg");
                    if (retcode == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        BeldelinConf.setParam("isbind", String.valueOf(data.get("isbind")));
                        BeldelinConf.setParam("bindmark", data.getString("bindmark"));
                        BeldelinConf.setParam("is_bind_mobile", data.getString("is_bind_mobile"));
                        BeldelinConf.setParam("is_bind_email", data.getString("is_bind_email"));
                        BeldelinConf.setParam("is_need_credit", data.getInt("is_need_credit"));

                        saveUserInfo(data);

                        if (Arrays.asList("1", "2").contains(String.valueOf(data.get("isbind"))) && "1".equals(params.getString("confirm_status"))) {
                            BeldelinBindDialog4new.closeAfterBind = true;
                            BeldelinEntity user = getUserEntity();
                            listener.onComplete(retcode, retmsg, user);
                        } else {
                            BeldelinConf.setParam("accessToken", data.getString("access_token"));
                            BeldelinConf.setParam("autoName", data.getString("auto_name"));

                            BeldelinEntity user = new BeldelinEntity(response);
                            setUser(user);
                            listener.onComplete(retcode, retmsg, user);
                        }
                    } else {
                        listener.onComplete(retcode, retmsg, null);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    public interface FbInviteListener {
        void onCancel();

        void onError(String error);

        void onSuccess(Bundle result);
    }

    public interface GetUserCodeListener {
        void onComplete(int retcode, String retmsg, Bitmap code);
    }

    public interface ExitCallback {
        void onComplete();

        void onNodialog();
    }

    public interface initCallback {
        void onComplete(int retcode, Object data);
    }

    public interface LogoutListener {
        void onLogout(Object data);
    }

    public interface DownloadListener {
        void onChangeStat(int stat, String msg);
    }

    public interface CheckVersionListListener {
        void onComplete(int retcode, String retmsg, BeldelinVersionEntity version);
    }

    public interface GetServerListListener {
        void onComplete(int retcode, String retmsg, ArrayList<BeldelinServerListEntity> serverList, String data);
    }

    public interface DialogListener {
        void onComplete(int retcode, String retmsg);
    }

    public interface PurchaseDialogListener {
        void onComplete(int retcode, String retmsg);
    }

    public interface PurchaseListener {
        void onComplete(int retcode, String retmsg);
    }

    public interface ChangePwdListener {
        void onComplete(int retcode, String retmsg, BeldelinEntity user);
    }

    public interface RequestDataListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }

    public interface GetOrderListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }

    public interface GetAdShowListener {
        void onComplete(int retcode, String retmsg, BeldelinDataEntity data);
    }

    public interface RequestListener {
        void onComplete(String response);

        void onFileNotFoundException(FileNotFoundException e);

        void onIOException(IOException e);

        void onMalformedURLException(MalformedURLException e);
    }
}
