// Stand-in for Umeng Share's PlatformConfig (com.umeng.socialize, not served by any registry here): keeps the platform keys.
package com.umeng.socialize;

public class PlatformConfig {
    private static String weixinId;
    private static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
