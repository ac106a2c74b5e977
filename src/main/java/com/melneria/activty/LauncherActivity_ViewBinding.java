/*
 * Copies LauncherActivity's splash_container FrameLayout from the given view into
 * mSplashContainer, and unbind drops the held activity and then that field. findRequiredViewAsType
 * fails at bind time if the id is missing or is not a FrameLayout.
 */
package com.melneria.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melneria.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    this.target = null;
    target.mSplashContainer = null;
  }
}
