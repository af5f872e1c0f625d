/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

/**
 * Passes each call on to the listener it wraps, when there is one.
 */
public class SsjjFNUserListenerImpl implements SsjjFNUserListener {

    private final SsjjFNUserListener mListener;

    public SsjjFNUserListenerImpl(SsjjFNUserListener listener) {
        mListener = listener;
    }

    @Override
    public void onLoginSucceed(SsjjFNUser user) {
        if (mListener != null) {
            mListener.onLoginSucceed(user);
        }
    }

    @Override
    public void onLoginFailed(String msg) {
        if (mListener != null) {
            mListener.onLoginFailed(msg);
        }
    }

    @Override
    public void onLogout() {
        if (mListener != null) {
            mListener.onLogout();
        }
    }

    @Override
    public void onLogoutException(String msg) {
        if (mListener != null) {
            mListener.onLogoutException(msg);
        }
    }
}
