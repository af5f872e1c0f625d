/* Stand-in for the FNSDK core's splash screen, which can't be had here: it only logs. */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

public class SsjjFNSplashManager {

    public static void showSplash(Activity activity) {
        Log.i("SsjjFNSplashManager", "showSplash " + activity);
    }
}
