/*
 * Fills Start12Activity's cover-flow, three text views, back button and banner container from the
 * given view, and wires the back button's clicks to target.onClick(). Every lookup is required, so
 * a missing id or a wrong view type fails during binding. unbind clears the activity reference,
 * then each field, and detaches the click listener first.
 */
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
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateText'", TextView.class);
    target.starText = Utils.findRequiredViewAsType(source, R.id.star, "field 'starText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'contentText'", TextView.class);
    View view;
    // One lookup serves both as the backButton field and as the click target.
    view = Utils.findRequiredView(source, R.id.abck, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.abck, "field 'backButton'", QMUIAlphaImageButton.class);
    // DebouncingOnClickListener lets repeated rapid taps trigger onClick only once, so finish is
    // not called repeatedly from one burst of taps.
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
    target.dateText = null;
    target.starText = null;
    target.contentText = null;
    // The listener is removed before the field is nulled, because the listener holds the activity
    // and would otherwise keep it reachable from the button.
    target.backButton.setOnClickListener(null);
    target.backButton = null;
    target.bannerView = null;
  }
}
