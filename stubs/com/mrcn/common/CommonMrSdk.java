/*
 * Stand-in for the HuoChai channel SDK, a sign-in and billing service that can't be had here, and
 * is not rebuilt: each call writes one log line under "CommonMrSdk". Its login screen is the
 * public account, as the player would type it; its billing answers unpaid unless a test sets paid.
 */
package com.mrcn.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.mrcn.sdk.callback.MrCallback;
import com.mrcn.sdk.entity.MrError;
import com.mrcn.sdk.entity.MrInitEntity;
import com.mrcn.sdk.entity.MrPayEntity;
import com.mrcn.sdk.entity.MrRoleEntity;
import com.mrcn.sdk.entity.response.ResponseLoginData;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonMrSdk {

    private static final String TAG = "CommonMrSdk";
    private static final CommonMrSdk INSTANCE = new CommonMrSdk();

    /**
     * The account typed on the channel's login screen; empty means the player typed none.
     */
    public String account = "";
    /**
     * Only a test's own call may set this.
     */
    public boolean paid;
    private MrCallback<Void> mLogoutCallback;

    public static CommonMrSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, MrInitEntity entity, MrCallback<Void> callback) {
        Log.i(TAG, "init " + activity + " " + entity);
        callback.onSuccess(null);
    }

    public void registerLogout(Activity activity, MrCallback<Void> callback) {
        Log.i(TAG, "registerLogout " + activity);
        mLogoutCallback = callback;
    }

    /**
     * The player logs out on the channel's own screen.
     */
    public void logoutFromPlatform() {
        Log.i(TAG, "logoutFromPlatform");
        if (mLogoutCallback != null) {
            mLogoutCallback.onSuccess(null);
        }
    }

    public void loginWithUI(Activity activity, MrCallback<ResponseLoginData> callback) {
        Log.i(TAG, "loginWithUI " + activity + " account=" + account);
        if (account.isEmpty()) {
            callback.onFail(new MrError("no account entered"));
            return;
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        callback.onSuccess(new ResponseLoginData(account, time, digest(account + time)));
    }

    private static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void logOut(Activity activity, MrCallback<Void> callback) {
        Log.i(TAG, "logOut " + activity);
        callback.onSuccess(null);
    }

    public void pay(Activity activity, MrPayEntity entity, MrCallback<Void> callback) {
        Log.i(TAG, "pay " + activity + " " + entity + " paid=" + paid);
        if (paid) {
            callback.onSuccess(null);
        } else {
            callback.onFail(new MrError("unpaid"));
        }
    }

    public boolean hasExitGameDialog(Activity activity) {
        Log.i(TAG, "hasExitGameDialog " + activity);
        return activity != null;
    }

    public void showExitGameDialog(Activity activity) {
        Log.i(TAG, "showExitGameDialog " + activity);
    }

    public void sendRoleCreateData(Activity activity, MrRoleEntity entity) {
        Log.i(TAG, "sendRoleCreateData " + activity + " " + entity);
    }

    public void sendRoleLoginData(Activity activity, MrRoleEntity entity) {
        Log.i(TAG, "sendRoleLoginData " + activity + " " + entity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data + " " + activity);
    }

    public void handleIntent(Intent intent, Activity activity) {
        Log.i(TAG, "handleIntent " + intent + " " + activity);
    }
}
