package com.melneria.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melneria.R;
import com.melneria.view.RecyclerCoverFlow;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Start12Activity_ViewBinding implements Unbinder {
  private Start12Activity target;

  public Start12Activity_ViewBinding(Start12Activity target, View source) {
    this.target = target;
    target.coverFlow = Utils.findRequiredViewAsType(source, R.id.vrclow, "field 'coverFlow'", RecyclerCoverFlow.class);
    target.iv_date = Utils.findRequiredViewAsType(source, R.id.date, "field 'iv_date'", TextView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.star, "field 'iv_star'", TextView.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", TextView.class);
    View view;
    // One lookup serves both as the abck field and as the click target.
    view = Utils.findRequiredView(source, R.id.abck, "field 'abck' and method 'onClick'");
    target.abck = Utils.castView(view, R.id.abck, "field 'abck'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener drops taps that arrive before the next frame, so rapid double taps
    // call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick();
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Start12Activity target = this.target;
    this.target = null;
    target.coverFlow = null;
    target.iv_date = null;
    target.iv_star = null;
    target.iv_content = null;
    target.abck.setOnClickListener(null);
    target.abck = null;
    target.bannerView = null;
  }
}
