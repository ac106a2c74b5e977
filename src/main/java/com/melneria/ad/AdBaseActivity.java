/*
 * Gives ad-showing screens a banner loader. The loader asks the ad SDK for one express banner as
 * wide as the screen in dp and 60 dp high. It then places the first ad returned into the caller's
 * container, replacing anything already there.
 */
package com.melneria.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melneria.base.BaseActivity;

import java.util.List;

public abstract class AdBaseActivity extends BaseActivity {
    private static final String BANNER_CODE_ID = "946412345";

    /**
     * With ads on, the SDK's banner fills the container; with ads off it stays empty and hidden.
     */
    protected void loadBanner(FrameLayout container) {
        // The container is hidden up front, so after a load error, an empty answer or a finishing
        // screen it stays out of the layout.
        container.setVisibility(View.GONE);
        if (AdConfig.adDisabled) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BANNER_CODE_ID)
                .setExpressViewAcceptedSize(AdSizeUtils.screenWidthDp(this), 60)
                .build();
        AdSdkManager.getAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The answer arrives through the listener after the call returns. A screen that is
                // already finishing gets nothing added.
                if (ads.isEmpty() || isFinishing()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
