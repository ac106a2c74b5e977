/* Stand-in for the request library's life scope (a shrunk build's name): an activity whose end stops delivery. */
package com.rxjava.rxlife;

import android.app.Activity;

public final class h_2 {
    final Activity activity;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    public static h_2 c(Activity activity) {
        return new h_2(activity);
    }
}
