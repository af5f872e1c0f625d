/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {

    public static final String FUNC_logout = "logout";
    public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
}
