/*
 * Starts the ad SDK with the fixed app id and hands out its manager. init reads App.context, which
 * App.onCreate sets.
 */
package com.melneria.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.melneria.App;

public class AdSdkManager {
    private static final String APP_ID = "5123456";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.context, APP_ID, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
