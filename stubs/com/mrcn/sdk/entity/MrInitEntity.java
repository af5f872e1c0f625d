/* Stand-in for the HuoChai channel SDK, which can't be had here. */
package com.mrcn.sdk.entity;

public class MrInitEntity {

    private boolean debug;
    private String giftNotifyUrl;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setGiftNotifyUrl(String giftNotifyUrl) {
        this.giftNotifyUrl = giftNotifyUrl;
    }

    @Override
    public String toString() {
        return "MrInitEntity{debug=" + debug + ", giftNotifyUrl=" + giftNotifyUrl + "}";
    }
}
