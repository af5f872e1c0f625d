/* Stand-in for the HuoChai channel SDK, which can't be had here. */
package com.mrcn.sdk.entity;

public class MrError {

    private final String mMsg;

    public MrError(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
