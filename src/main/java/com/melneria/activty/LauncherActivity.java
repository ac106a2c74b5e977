/*
 * Runs the launch screen. initData picks one of two config queries, and each query's result
 * handler writes ad and vacation settings into static AdConfig fields, then calls scheduleAdInit.
 * After a 500 ms delay on the handler, initAdSdkAndShowSplash either goes straight to MainActivity
 * or starts the analytics and ad SDKs and loads a splash ad into mSplashContainer. The ad
 * callbacks for load error, timeout, skip and countdown end each open MainActivity and finish this
 * screen. splashRetryCount is shared by both query paths.
 */
package com.melneria.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melneria.MainActivity;
import com.melneria.R;
import com.melneria.ad.AdConfig;
import com.melneria.ad.AdSdkManager;
import com.melneria.ad.AdSizeUtils;
import com.melneria.base.BaseActivity;
import com.melneria.entity.AdConfigModel;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import l.f.i.p;

public class LauncherActivity extends BaseActivity {
    /**
     * Filled by LauncherActivity_ViewBinding. The ad's splash view is attached here, and
     * onSplashAdLoad and onDestroy check it for null before use.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Created anew in loadSplashAd from AdSdkManager's manager for this activity, and used for the
     * splash request.
     */
    private TTAdNative adNative;
    /**
     * Counts config query attempts for both fetchAdConfig and fetchRemoteConfig. It starts at 1.
     * The first two failures raise it to 2 and then 3 and retry the same query. The third failure
     * finds 3 > 2 and moves on to scheduleAdInit, so one launch makes at most three queries.
     */
    private int splashRetryCount = 1;
    /**
     * Created while the activity is built on the main thread, so steps posted here run on the main
     * looper; onDestroy drops anything still pending.
     */
    private final Handler handler = new Handler();
    private boolean useSmallAdSize = false;

    /**
     * This is the only place in this class that opens MainActivity. finish() is the override
     * below, so this screen closes without a transition animation.
     */
    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Queries config with AdConfig.getConfigKey() and turns the reply into AdConfig.adDisabled,
     * vacationType, meizuValue and baiduValue. Every reply passed to d ends in scheduleAdInit, and
     * onError retries this same method under splashRetryCount.
     */
    private void fetchAdConfig() {
        p.n("api/queryConfigByKey").d("key", AdConfig.getConfigKey())
                .b(AdConfigModel.class).g(h_2.c(this)).a(new h.a.a.g.a<AdConfigModel>() {
            @Override
            public void d(AdConfigModel result) {
                // A non-200 code or a null map sets only adDisabled from closeAd (1 means
                // disabled) and leaves the vacation and value fields as they were.
                if (result.getCode() == 200) {
                    Map<String, String> map = result.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        // Status "0" together with "1.1" stored under this build's channel string
                        // disables ads outright, before the closeAd check below is reached.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adDisabled = true;
                        } else {
                            String channel = getString(R.string.channel);
                            // 华为、vivo渠道且服务器返回closeAd时以其为准，否则按渠道配置判断
                            if (result.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                                // Example: channel "vivo", status "1", closeAd 0 and map value
                                // "1.1" for vivo gives adDisabled false, because closeAd wins over
                                // the map here.
                                AdConfig.adDisabled = result.getCloseAd() == 1;
                            } else {
                                AdConfig.adDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }
                        // The reply's vacation value is taken first. It is then overwritten when
                        // status is "0", and again by the "wandoujia" key further down.
                        AdConfig.vacationType = result.getVacation();
                        if("0".equals(status)) {
                            AdConfig.vacationType = 0;
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else {
                            // Values other than 0, 1 and 2 match no case, so meizuValue and
                            // baiduValue keep whatever they held before.
                            switch (AdConfig.vacationType)
                            {
                                case 0:
                                    AdConfig.meizuValue = 10;
                                    AdConfig.baiduValue = 8;
                                    break;
                                case 1:
                                    AdConfig.meizuValue = 3;
                                    AdConfig.baiduValue = 3;
                                    break;
                                case 2:
                                    AdConfig.meizuValue = 1;
                                    AdConfig.baiduValue = 1;
                                    break;
                            }
                        }
                        // Explicit "meizu" and "baidu" entries override the defaults set above. An
                        // empty or non-numeric entry keeps the previous value, and the parse error
                        // is only printed.
                        String meizuValue = map.get("meizu");
                        if (!TextUtils.isEmpty(meizuValue)) {
                            try {
                                AdConfig.meizuValue = Integer.parseInt(meizuValue);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baiduValue = map.get("baidu");
                        if (!TextUtils.isEmpty(baiduValue)) {
                            try {
                                AdConfig.baiduValue = Integer.parseInt(baiduValue);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // This runs last, so "1" or "2" here replaces vacationType and both values
                        // even when "meizu" or "baidu" were given. For example, meizu "7" with
                        // wandoujia "2" ends with meizuValue 1. Any other value changes nothing.
                        String wandoujiaValue = map.get("wandoujia");
                        if ("1".equals(wandoujiaValue)) {
                            AdConfig.vacationType = 1;
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if ("2".equals(wandoujiaValue)) {
                            AdConfig.vacationType = 2;
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                    } else {
                        AdConfig.adDisabled = result.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = result.getCloseAd() == 1;
                }
                // Reached after every handled reply, whichever branch ran above.
                scheduleAdInit();
            }

            @Override
            public void onError(Throwable e) {
                // After the third failed attempt, the AdConfig fields keep whatever values they
                // held and the launch carries on.
                if (splashRetryCount > 2) {
                    scheduleAdInit();
                } else {
                    splashRetryCount++;
                    fetchAdConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Uses AdConfig's app key and this build's channel string, with page views collected
     * automatically. It is reached only when ads are enabled.
     */
    private void initUmengAnalytics() {
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdkAndShowSplash() {
        // With ads disabled, neither SDK is started and the main screen opens at once.
        if (!AdConfig.adDisabled) {
            initUmengAnalytics();
            Log.i("广告TAG", "开始初始化");
            // An SDK already reporting success skips init and loads the splash directly.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkManager.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        // The static flag stays set after this screen closes, so it outlives this
                        // launch's splash.
                        AdConfig.adDisabled = true;
                        startMainActivity();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // Express sizes are in dp and image sizes in pixels. Both request the full screen width;
        // the express height is derived by AdSizeUtils from the pixel height.
        float expressWidth = AdSizeUtils.screenWidthDp(this);
        int imageWidthPx = AdSizeUtils.screenWidthPx(this);
        int imageHeightPx = AdSizeUtils.screenHeightPx(this);
        float expressHeight = AdSizeUtils.expressHeight(this, imageHeightPx);
        if (useSmallAdSize) {
            expressHeight = expressHeight * 4.0f / 5.0f;
            imageHeightPx = (int) (imageHeightPx * 4 / 5.0f);
        }

        adNative = AdSdkManager.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(imageWidthPx, imageHeightPx)
                .build();
        // The trailing 3000 is the load timeout in milliseconds. On a load error or a timeout the
        // user goes straight to the main screen.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                // The view is attached only if the ad supplied one, the container is bound and
                // this screen is not already finishing; otherwise the main screen opens at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps at most one splash view in the container.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skip and countdown end both leave the splash for the main screen, while
                    // clicks and shows are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /**
     * Same flow as fetchAdConfig, but with the fixed key "com.melneria". It also stores the app
     * name and per-channel values. It has no status "0" + "1.1" shortcut, and vacation type 1
     * gives meizuValue 4 instead of 3.
     */
    private void fetchRemoteConfig() {
        p.n("api/queryConfigByKey").d("key", "com.melneria")
                .b(AdConfigModel.class).g(h_2.c(this)).a(new h.a.a.g.a<AdConfigModel>() {
            @Override
            public void d(AdConfigModel result) {
                if (result.getCode() == 200) {
                    Map<String, String> map = result.getObj();
                    if (map != null) {
                        // These app name and per-channel values are stored only when a map came
                        // back, before the ad decision below.
                        AdConfig.setAppName(map.get("appName"));
                        AdConfig.setHuawei(map.get("huawei"));
                        AdConfig.setVivo(map.get("vivo"));
                        AdConfig.setXiaomi(map.get("xiaomi"));
                        AdConfig.setOppo(map.get("oppo"));
                        AdConfig.setThree(map.get("three"));

                        String channel = getString(R.string.channel);
                        // 华为、vivo渠道且服务器返回closeAd时以其为准，否则按渠道配置判断
                        if (result.getCloseAd() != -1 && ("huawei".equals(channel) || "vivo".equals(channel))) {
                            AdConfig.adDisabled = result.getCloseAd() == 1;
                        } else {
                            AdConfig.adDisabled = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        }
                        // From here on the steps and their order match fetchAdConfig, so the
                        // "wandoujia" entry still has the last word on vacationType and both
                        // values.
                        AdConfig.vacationType = result.getVacation();
                        String status = map.get("status");
                        if ("0".equals(status)) {
                            AdConfig.vacationType = 0;
                            AdConfig.meizuValue = 10;
                            AdConfig.baiduValue = 8;
                        } else {
                            switch (AdConfig.vacationType) {
                                case 0:
                                    AdConfig.meizuValue = 10;
                                    AdConfig.baiduValue = 8;
                                    break;
                                case 1:
                                    AdConfig.meizuValue = 4;
                                    AdConfig.baiduValue = 3;
                                    break;
                                case 2:
                                    AdConfig.meizuValue = 1;
                                    AdConfig.baiduValue = 1;
                                    break;
                            }
                        }
                        String meizuValue = map.get("meizu");
                        if (!TextUtils.isEmpty(meizuValue)) {
                            try {
                                AdConfig.meizuValue = Integer.parseInt(meizuValue);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String baiduValue = map.get("baidu");
                        if (!TextUtils.isEmpty(baiduValue)) {
                            try {
                                AdConfig.baiduValue = Integer.parseInt(baiduValue);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String wandoujiaValue = map.get("wandoujia");
                        if ("1".equals(wandoujiaValue)) {
                            AdConfig.vacationType = 1;
                            AdConfig.meizuValue = 3;
                            AdConfig.baiduValue = 3;
                        } else if ("2".equals(wandoujiaValue)) {
                            AdConfig.vacationType = 2;
                            AdConfig.meizuValue = 1;
                            AdConfig.baiduValue = 1;
                        }
                    } else {
                        AdConfig.adDisabled = result.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adDisabled = result.getCloseAd() == 1;
                }
                scheduleAdInit();
            }

            @Override
            public void onError(Throwable e) {
                // Shares splashRetryCount with fetchAdConfig, so the same three-attempt limit
                // applies here.
                if (splashRetryCount > 2) {
                    scheduleAdInit();
                } else {
                    splashRetryCount++;
                    fetchRemoteConfig();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * An empty code id forces ads off. The next step runs 500 ms later on the main looper, where
     * the config callbacks arrive.
     */
    private void scheduleAdInit() {
        // This check runs after the reply has been applied, so a missing code id turns ads off
        // even if the server enabled them.
        if (TextUtils.isEmpty(AdConfig.getCodeId())) {
            AdConfig.adDisabled = true;
        }
        handler.postDelayed(() -> initAdSdkAndShowSplash(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData() {
        // When the launch intent only brings an existing task to the front, this extra instance
        // closes at once instead of replaying the splash over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Both flags are reset on each fresh launch, before the config query starts.
        AdConfig.splashFlagA = 0;
        AdConfig.splashFlagB = 0;
        // A config key of "1" or an empty code id selects fetchRemoteConfig with its fixed key;
        // otherwise the channel key query runs. With an empty code id, scheduleAdInit disables ads
        // on either path.
        if (!"1".equals(AdConfig.getConfigKey()) && !TextUtils.isEmpty(AdConfig.getCodeId())) {
            fetchAdConfig();
        } else {
            fetchRemoteConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes every exit through startMainActivity close this
        // screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature is only allowed before any content is added to the window, so both
        // window calls come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending ad init and detaches the splash ad view before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
