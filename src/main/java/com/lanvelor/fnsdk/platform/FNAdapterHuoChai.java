/*
 * Connects the game's generic SDK layer to the CommonMrSdk singleton. Init, login, logout, pay,
 * role reports and activity lifecycle calls are forwarded to CommonMrSdk, and its callbacks are
 * passed on to the listeners the game registered. The activity given to init, login, logout or pay
 * is stored in mActivity and reused by the role-report, exit-dialog and lifecycle methods, so an
 * earlier init or login must have stored one. Role and server details come in through the log*
 * methods and are cached in fields that getRoleEntity packs for CommonMrSdk. Pay first asks
 * SsjjFNLogManager for an order id, then builds the payment request from it.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.mrcn.common.CommonMrSdk;
import com.mrcn.sdk.callback.MrCallback;
import com.mrcn.sdk.entity.MrError;
import com.mrcn.sdk.entity.MrInitEntity;
import com.mrcn.sdk.entity.MrPayEntity;
import com.mrcn.sdk.entity.MrRoleEntity;
import com.mrcn.sdk.entity.response.ResponseLoginData;
import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNException;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSplashManager;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListenerImpl;

import org.json.JSONException;
import org.json.JSONObject;

public class FNAdapterHuoChai extends SsjjFNAdapter {
    private Activity mActivity;
    private String mUid = "";
    /**
     * Starts as a default listener so login and logout callbacks have a target before
     * setUserListener runs. Callbacks report through whatever is stored here when they fire, not
     * when the request was made.
     */
    private SsjjFNUserListener mUserListener = new SsjjFNUserListenerImpl(null);
    /**
     * Order id from the last completed order request, joined to the payer uid by an underscore: id
     * "A1" and uid "u9" give "A1_u9".
     */
    private String mFNSDKOrderId = "";

    /**
     * Role and server snapshot written by logSelectServer, logCreateRole, logRoleLevel and
     * logEnterGame. getRoleEntity reads it at call time, so each report carries whatever the
     * latest of those calls stored.
     */
    private String mRoleId = "";
    private String mRoleName = "";
    /**
     * Until a level is logged, role reports carry "1".
     */
    private String mRoleLevel = "1";
    private String mServerId = "";
    private String mServerName = "";


    /**
     * Copies this platform's identifiers into the shared FNConfig statics, so later reads of
     * FNConfig (toUser among them) see these values.
     */
    FNAdapterHuoChai() {

        FNConfig.fn_gameId = FNConfigHuoChai.fn_gameId;
        FNConfig.fn_platformId = FNConfigHuoChai.fn_platformId;
        FNConfig.fn_platformTag = FNConfigHuoChai.fn_platformTag;


    }

    /**
     * Support for the exit dialog is asked of CommonMrSdk each time using mActivity, so the answer
     * depends on an activity having been stored. Other names are checked against logout and the
     * two names that invoke handles.
     */
    @Override
    public boolean isSurportFunc(String func) {
        if (SsjjFNTag.FUNC_showPlatformExitDialog.equalsIgnoreCase(func))
            return CommonMrSdk.getInstance().hasExitGameDialog(mActivity);
        return isIn(func, SsjjFNTag.FUNC_logout,
                "onRequestPermissionsResult",
                "onConfigurationChanged");
    }

    @Override
    public void init(final Activity activity, final SsjjFNInitListener listener) {
        // SDK work runs on the given activity's UI thread. mActivity is assigned inside the
        // runnable, so it changes only once the runnable has run.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                SsjjFNLogManager.getInstance().logAppOpen(activity);
                SsjjFNSplashManager.showSplash(activity);
                MrInitEntity initEntity = new MrInitEntity();              //初始化
                initEntity.setDebug(false);                               //调试模式——正式发包，需要设置成false
                initEntity.setGiftNotifyUrl("http://gitNotifyUrl.com");   //礼包回调地址
                CommonMrSdk.getInstance().init(mActivity, initEntity, new MrCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {             //初始化成功后，
                        // The logout listener is registered only after init succeeds, and
                        // listener.onSucceed comes after that. The game therefore sees success
                        // only once SDK-side logouts are passed on.
                        CommonMrSdk.getInstance().registerLogout(mActivity, new MrCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {       //登出成功
                                // Null-checked because setUserListener may have stored null in
                                // place of the default.
                                if (mUserListener != null) {
                                    mUserListener.onLogout();
                                }
                            }

                            @Override
                            public void onFail(MrError mrError) {
                                if (mUserListener != null) {
                                    mUserListener.onLogoutException(mrError.getMsg());
                                }
                            }
                        });
                        listener.onSucceed();
                    }

                    @Override
                    public void onFail(MrError mrError) {
                        // On init failure the logout listener is never registered, and the SDK's
                        // message goes to the game unchanged.
                        listener.onFailed(mrError.getMsg());
                    }
                });
            }
        });


    }

    @Override
    public void setUserListener(SsjjFNUserListener listener) {
        mUserListener = listener;
    }

    @Override
    public void login(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在用户点击登录时，调用登录前日志
                SsjjFNLogManager.getInstance().logBeforeLogin();

                mActivity = activity;
                CommonMrSdk.getInstance().loginWithUI(mActivity, new MrCallback<ResponseLoginData>() {
                    @Override
                    public void onSuccess(ResponseLoginData responseLoginData) {
                        String account = responseLoginData.getUid();    //用户id
                        String timestamp = responseLoginData.getTime();  //登陆时间戳
                        String vSign = responseLoginData.getVsign();    //校验码
                        // The uid, vsign and time are packed into the user's ext JSON so the
                        // server can check the login.
                        SsjjFNUser snsUser = toUser(account, vSign, timestamp);    //vSign后台校验
                        // Cached for the log* methods. logLoginFinish may replace it later with a
                        // non-blank id.
                        mUid = snsUser.uid;
                        mUserListener.onLoginSucceed(snsUser);           //登录成功
                    }

                    @Override
                    public void onFail(MrError mrError) {           //登录失败
                        // The SDK's message is passed on behind a fixed prefix.
                        mUserListener.onLoginFailed("登录失败msg： " + mrError.getMsg());
                    }
                });
            }
        });

    }

    /**
     * Builds a user whose ext is a JSON string holding uid, an empty name, a fixed sdkVersion
     * "1.0.0", the platform and game ids from FNConfig, vsign and time. The uid field equals
     * account and name is always empty.
     */
    private SsjjFNUser toUser(String account, String vSign, String timestamp) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", account);
            jsonObject.put("name", "");
            jsonObject.put("sdkVersion", "1.0.0");
            jsonObject.put("fnpid", FNConfig.fn_platformId);
            jsonObject.put("fngid", FNConfig.fn_gameId);
            jsonObject.put("vsign", vSign);
            jsonObject.put("time", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        SsjjFNUser user = new SsjjFNUser();
        user.uid = account;
        user.name = "";
        user.ext = jsonObject.toString();
        return user;
    }

    @Override
    public void logout(Activity activity) {
        // Unlike the other entry points, mActivity is updated at once, before the runnable is
        // posted.
        mActivity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonMrSdk.getInstance().logOut(mActivity, new MrCallback<Void>() {        //登出
                    @Override
                    public void onSuccess(Void aVoid) {
                        mUserListener.onLogout();
                    }

                    @Override
                    public void onFail(MrError mrError) {
                        mUserListener.onLogoutException(mrError.getMsg());
                    }
                });
            }
        });

    }

    @Override
    public void switchUser(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener listener) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                // A server order id is requested first, and payment starts only from onCompleted.
                // An order exception is passed to the pay listener as a failure with its message.
                SsjjFNLogManager.getInstance().getOrderId(productInfo.uid, productInfo.serverId, productInfo.price, productInfo.callbackInfo, new SsjjFNOrderListener() {
                    @Override
                    public void onException(SsjjFNException e) {
                        Log.d("mFNSDKOrderId", e.getMessage());
                        listener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onCompleted(Bundle result) {
                        //四叶草SDK的订单号
                        mFNSDKOrderId = result.getString("orderId") + "_" + productInfo.uid;

                        // Takes the text before the first underscore: "A1_u9" gives "A1". If the
                        // returned id itself holds an underscore, only its first segment is kept.
                        String orderId = mFNSDKOrderId.split("_")[0];
                        // Extra data joins order id, callback info, server id and uid with c__,
                        // s__ and u__ markers. For example orderId "A1", callbackInfo "x",
                        // serverId "3" and uid "u9" give "A1c__xs__3u__u9".
                        String beizhu = orderId + "c__" + productInfo.callbackInfo + "s__" + productInfo.serverId
                                + "u__" + productInfo.uid;

                        // Only checks that price parses as an int; the value is thrown away. "6.00" or ""
                        // fails here, is reported through listener.onFailed, and pay is never called. The
                        // order id has already been issued by this point.
                        try {
                            Integer.valueOf(productInfo.price);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            listener.onFailed("金额格式不正确，price=" + productInfo.price);
                            return;
                        }
                        // A product id "gold60" is sent as "P.gold60".
                        String productId = "P." + productInfo.productId;     //产品id

                        String roleId = productInfo.roleId;
                        //角色id
                        String roleName = productInfo.roleName;    //角色名字
                        String roleLevel = productInfo.level;        //角色等级
                        String serverId = productInfo.serverId;    //区服id

                        // The payment notify URL comes from the platform config, not from the
                        // product.
                        String notifyUrl = FNConfigHuoChai.notifyUrl;    //回调地址

                        MrPayEntity mrPayEntity = new MrPayEntity();
                        mrPayEntity.setProductid(productId);
                        mrPayEntity.setRoleid(roleId);
                        mrPayEntity.setRolename(roleName);
                        mrPayEntity.setRolelevel(roleLevel);
                        mrPayEntity.setExtradata(beizhu);
                        mrPayEntity.setServerid(serverId);
                        // The game order number is the bare order id, without the uid suffix kept
                        // in mFNSDKOrderId.
                        mrPayEntity.setGamecno(orderId);
                        mrPayEntity.setChannel("1");
                        mrPayEntity.setNotifyurl(notifyUrl);

                        LogUtil.i("==传入的商品id:== " + productId);

                        // Uses the mActivity stored at the start of this runnable. The SDK's
                        // success or failure is passed straight to the pay listener.
                        CommonMrSdk.getInstance().pay(mActivity, mrPayEntity, new MrCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                listener.onSucceed();
                            }

                            @Override
                            public void onFail(MrError mrError) {
                                listener.onFailed(mrError.getMsg());
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void logLoginFinish(String mid) {
        // A null or blank mid leaves the uid cached at login in place, but it is still sent to the
        // log manager as given.
        if (null != mid && mid.trim().length() > 0) {
            mUid = mid;
        }
        SsjjFNLogManager.getInstance().logLoginFinish(mid);
    }

    /**
     * Builds a fresh entity from the cached role fields on each call. The VIP level is always "0".
     */
    private MrRoleEntity getRoleEntity() {
        MrRoleEntity mrRoleEntity = new MrRoleEntity();
        mrRoleEntity.setRoleid(mRoleId);
        mrRoleEntity.setServerId(mServerId);
        mrRoleEntity.setRoleLevel(mRoleLevel);
        mrRoleEntity.setRoleName(mRoleName);
        mrRoleEntity.setVipLevel("0");
        return mrRoleEntity;
    }

    /**
     * Updates the cached level and server but not mRoleId. The log entry uses the cached uid, not
     * an argument.
     */
    @Override
    public void logSelectServer(String level, String roleId, String serverId) {
        mRoleLevel = level;
        mServerId = serverId;

        // 日志
        SsjjFNLogManager.getInstance().logSelectServer(level, mUid, roleId, serverId);
    }

    /**
     * Caches all four values first, so the create-role report built by getRoleEntity reflects
     * these arguments. It is sent with the stored mActivity.
     */
    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mServerId = serverId;
        mServerName = serverName;

        // 日志
        SsjjFNLogManager.getInstance().logCreateRole(roleName, mUid, serverId);
        CommonMrSdk.getInstance().sendRoleCreateData(mActivity, getRoleEntity());
    }

    /**
     * Only the cache and the log manager are updated. No CommonMrSdk report is sent for a level
     * change.
     */
    @Override
    public void logRoleLevel(String level, String serverId) {
        mRoleLevel = level;
        mServerId = serverId;

        // 日志
        SsjjFNLogManager.getInstance().logRoleLevel(level, mUid, serverId);
    }

    /**
     * Overwrites every cached role field before reporting, so the login report matches these
     * arguments, apart from the fixed VIP level.
     */
    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        mRoleId = roleId;
        mRoleName = roleName;
        mRoleLevel = roleLevel;
        mServerId = serverId;
        mServerName = serverName;

        CommonMrSdk.getInstance().sendRoleLoginData(mActivity, getRoleEntity());
    }

    @Override
    public void exit(SsjjFNExitListener listener) {
        // Completes at once without involving CommonMrSdk.
        listener.onCompleted();
    }

    @Override
    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
        // The SDK exit dialog is shown only when CommonMrSdk reports having one for mActivity.
        // Otherwise nothing is shown.
        if (CommonMrSdk.getInstance().hasExitGameDialog(mActivity)) {
            CommonMrSdk.getInstance().showExitGameDialog(mActivity);
        }
    }

    /*******************以下是生命周期*******************/

    @Override
    public void onStart() {                                   //onStart回调方法中；(必调方法)
        super.onStart();
    }

    @Override
    public void onRestart() {                                 //onRestart回调方法中；(必调方法)
        super.onRestart();
        // Lifecycle calls pass the stored mActivity, the one from the latest init, login, logout
        // or pay, not necessarily the activity receiving the callback.
        CommonMrSdk.getInstance().onRestart(mActivity);
    }

    @Override
    public void onResume() {                                   //在onResume回调方法中；(必调方法)
        super.onResume();
        CommonMrSdk.getInstance().onResume(mActivity);
    }

    @Override
    public void onPause() {                                   //在onPause回调方法中；(必调方法)
        super.onPause();
        CommonMrSdk.getInstance().onPause(mActivity);
    }

    @Override
    public void onStop() {                                   //在onStop回调方法中；(必调方法)
        super.onStop();
        CommonMrSdk.getInstance().onStop(mActivity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CommonMrSdk takes the activity as the last argument here, after the result data.
        CommonMrSdk.getInstance().onActivityResult(requestCode, resultCode, data, mActivity);      //在onActivityResult回调方法中；(必调方法)
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to CommonMrSdk together with the stored activity.
        CommonMrSdk.getInstance().handleIntent(intent, mActivity);   //在onNewIntent回调方法中；(必调方法)
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        // Returns true for "onRequestPermissionsResult" in any letter case and for an exact
        // "onConfigurationChanged". Any other name returns false.
        boolean ret = func.equalsIgnoreCase("onRequestPermissionsResult");

        // 其他函数可在此扩展
        if (func.equals("onConfigurationChanged")) {
            params.getObj("configuration");

            ret = true;
        }

        return ret;
    }
}
