/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {

    void onLoginSucceed(SsjjFNUser user);

    void onLoginFailed(String msg);

    void onLogout();

    void onLogoutException(String msg);
}
