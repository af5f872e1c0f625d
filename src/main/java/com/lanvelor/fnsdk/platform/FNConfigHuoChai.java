/*
 * Static game id, platform id, platform tag and payment notify URL read by the adapter at
 * construction and payment.
 */
package com.lanvelor.fnsdk.platform;

public class FNConfigHuoChai {

// 正式参数
    public static String fn_gameId = "YOUR_GAME_ID"; // GameID
    public static String fn_platformId = "1226";   // 你的PlatformID
    public static String fn_platformTag = "huochai";
    public static String notifyUrl = "https://fnsdk.example/zbycjhhc/huochai/pay.php";
}
