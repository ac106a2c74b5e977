/*
 * Acts as a template for screens: a subclass supplies a layout id and a setup step. onCreate runs
 * them in an order that lets initData see inflated, bound views and the filled context and
 * activity fields.
 */
package com.melneria.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout of getLayoutId(), binds the views, then calls initData().
 */
public abstract class BaseActivity extends Activity {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // ButterKnife can only bind once setContentView has inflated the views.
        unbinder = ButterKnife.bind(this);
        context = this;
        activity = this;
        initData();
    }

    @Override
    protected void onDestroy() {
        // Releases the bindings before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
