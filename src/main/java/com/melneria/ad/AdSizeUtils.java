/*
 * Reads the display metrics of the given Context to give screen sizes, and converts pixels to dp
 * by dividing by density.
 */
package com.melneria.ad;

import android.content.Context;

/**
 * Screen sizes for ad requests: express sizes in dp, image sizes in pixels.
 */
public class AdSizeUtils {
    public static float screenWidthDp(Context context) {
        // For example, 1080 px at density 2.75 gives about 392.7 dp.
        return screenWidthPx(context) / context.getResources().getDisplayMetrics().density;
    }

    public static int screenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float expressHeight(Context context, int heightPx) {
        // For example, 180 px at density 3.0 gives 60 dp.
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
