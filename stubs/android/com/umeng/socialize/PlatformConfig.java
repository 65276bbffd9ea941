// Stand-in for the UMeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the platform keys the app registers. Nothing here contacts a platform.
 */
public class PlatformConfig {
    public static final Map<String, String> configs = new HashMap<>();

    /**
     * Keeps only the app id in this stub, unlike UMeng's, which also keeps the secret.
     */
    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        configs.put("sina", appKey);
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", appId);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("wxFileProvider", authority);
    }
}
