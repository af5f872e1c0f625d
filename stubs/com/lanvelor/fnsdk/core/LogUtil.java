/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core;

import android.util.Log;

public class LogUtil {

    public static void i(String msg) {
        Log.i("fnsdk", msg);
    }
}
