/*
 * Stand-in for the FNSDK core's report and order server, which can't be had here: each report
 * writes one log line, and getOrderId answers at once with a new all-digit order id.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;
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

    public synchronized void getOrderId(String uid, String serverId, String price, String callbackInfo,
                                        SsjjFNOrderListener listener) {
        String orderId = String.valueOf(mNextOrderId++);
        Log.i(TAG, "getOrderId uid=" + uid + " serverId=" + serverId + " price=" + price
                + " callbackInfo=" + callbackInfo + " orderId=" + orderId);
        Bundle result = new Bundle();
        result.putString("orderId", orderId);
        listener.onCompleted(result);
    }
}
