/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {

    void onSucceed();

    void onFailed(String msg);
}
