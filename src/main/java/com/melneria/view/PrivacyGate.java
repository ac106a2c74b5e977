package com.melneria.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Asks for consent to the user agreement and privacy policy until the user has agreed once.
 */
public class PrivacyGate {
    public interface PrivacyCallback {
        void onAgree();

        void onDisagree();
    }

    /** Returns whether the dialog was shown. */
    public static boolean showIfNeeded(Activity activity, PrivacyCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        // Only agreement is stored, so after a refusal the dialog shows again on the next call.
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        // Not cancelable, so it closes only through a button and one of the callbacks runs.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage("请阅读并同意《用户协议》与《隐私政策》后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean("agreed", true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDisagree())
                .show();
        // True means the caller should wait for a callback.
        return true;
    }
}
