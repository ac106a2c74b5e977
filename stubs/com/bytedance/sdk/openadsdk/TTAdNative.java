/* Stand-in for the ad SDK (an ad service, not served): loads placeholder ads, answering on the main thread. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout argument is ignored and onTimeout is never called, whereas the real SDK reports
     * a timeout when no ad loads within that many milliseconds.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(40006, "empty code id");
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (TextUtils.isEmpty(slot.getCodeId())) {
                listener.onError(40006, "empty code id");
                return;
            }
            TextView banner = new TextView(context);
            banner.setText("广告 · 横幅");
            banner.setBackgroundColor(0xFFFFE082);
            banner.setPadding(16, 16, 16, 16);
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(banner)));
        });
    }
}
