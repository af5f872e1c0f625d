/*
 * Stand-in for the FNSDK core's report and order server, which can't be had here: each report
 * writes one log line, and getOrderId answers later on the main thread, as a network reply would:
 * a new all-digit order id, or a refusal when there is no uid.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

public class SsjjFNLogManager {

    private static final String TAG = "SsjjFNLogManager";
    private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();
    private long mNextOrderId = System.currentTimeMillis();

    public static SsjjFNLogManager getInstance() {
        return INSTANCE;
    }

    public void logAppOpen(Activity activity) {
        Log.i(TAG, "logAppOpen " + activity);
    }

    public void logBeforeLogin() {
        Log.i(TAG, "logBeforeLogin");
    }

    public void logLoginFinish(String uid) {
        Log.i(TAG, "logLoginFinish uid=" + uid);
    }

    public void logSelectServer(String level, String uid, String roleId, String serverId) {
        Log.i(TAG, "logSelectServer level=" + level + " uid=" + uid + " roleId=" + roleId + " serverId=" + serverId);
    }

    public void logCreateRole(String roleName, String uid, String serverId) {
        Log.i(TAG, "logCreateRole roleName=" + roleName + " uid=" + uid + " serverId=" + serverId);
    }

    public void logRoleLevel(String level, String uid, String serverId) {
        Log.i(TAG, "logRoleLevel level=" + level + " uid=" + uid + " serverId=" + serverId);
    }

    public synchronized void getOrderId(final String uid, String serverId, String price, String callbackInfo,
                                        final SsjjFNOrderListener listener) {
        final String orderId = String.valueOf(mNextOrderId++);
        Log.i(TAG, "getOrderId uid=" + uid + " serverId=" + serverId + " price=" + price
                + " callbackInfo=" + callbackInfo + " orderId=" + orderId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (uid == null || uid.isEmpty()) {
                    listener.onException(new SsjjFNException("no uid"));
                    return;
                }
                Bundle result = new Bundle();
                result.putString("orderId", orderId);
                listener.onCompleted(result);
            }
        });
    }
}
