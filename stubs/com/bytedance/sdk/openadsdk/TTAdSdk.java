/* Stand-in for the ad SDK (an ad service, not served): init succeeds with a Context and an app id. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initSuccess;

    public static void init(Context context, String appId, InitCallback callback) {
        initSuccess = context != null && !TextUtils.isEmpty(appId);
        if (initSuccess) {
            callback.success();
        } else {
            callback.fail(4000, "no context or app id");
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
