package com.lanvelor.fnsdk.platform;

/**
 * The shared config: the platform adapter's constructor fills it, and toUser reads it.
 */
public class FNConfig {

    public static String fn_gameId = "";
    public static String fn_platformId = "";
    public static String fn_platformTag = "";
}
