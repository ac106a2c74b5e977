/*
 * Stand-in for the ad SDK (an ad service, not served): a placeholder splash ad with a skip button.
 * Once shown, it times over after three seconds unless skipped.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final LinearLayout view;
    private AdInteractionListener listener;
    private final Runnable timeOver = () -> listener.onAdTimeOver();

    TTSplashAd(Context context) {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(0xFFFFE082);
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextSize(32);
        view.addView(label);
        Button skip = new Button(context);
        skip.setText("跳过");
        skip.setOnClickListener(v -> {
            view.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        view.addView(skip);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.post(() -> {
                    listener.onAdShow(view, getInteractionType());
                    view.postDelayed(timeOver, 3000);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always BROWSER in this stub, whereas the real SDK reports the loaded ad's own interaction
     * type.
     */
    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
