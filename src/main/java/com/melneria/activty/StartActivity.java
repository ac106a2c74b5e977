/*
 * Shows the privacy gate if PrivacyGate decides it is needed. Agreeing opens LauncherActivity and
 * closes this screen, and disagreeing just closes it. When showIfNeeded returns false (no gate
 * shown), the screen goes straight on to LauncherActivity.
 */
package com.melneria.activty;

import android.content.Intent;

import com.melneria.R;
import com.melneria.base.BaseActivity;
import com.melneria.view.PrivacyGate;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        boolean show = PrivacyGate.showIfNeeded(this, new PrivacyGate.PrivacyCallback() {
            @Override
            public void onAgree() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
        if (!show) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
