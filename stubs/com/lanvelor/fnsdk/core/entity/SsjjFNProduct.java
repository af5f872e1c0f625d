/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.entity;

/**
 * What a game hands to pay.
 */
public class SsjjFNProduct {

    public String uid;
    public String serverId;
    public String price;
    public String callbackInfo;
    public String productId;
    public String roleId;
    public String roleName;
    public String level;
}
