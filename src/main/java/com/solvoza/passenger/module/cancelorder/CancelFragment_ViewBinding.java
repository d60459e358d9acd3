/*
 * Wires a CancelFragment to its layout. The constructor looks up three required views into the
 * fragment's fields and attaches a debounced click listener to three more, each of them forwarding
 * to target.onClick. unbind() reverses this, clearing those fields and listeners so the views no
 * longer reach the fragment, and it nulls target so a second call is detected.
 */
package com.solvoza.passenger.module.cancelorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds CancelFragment's views and clicks from source; unbind() reverses it and may be called only
 * once.
 */
public class CancelFragment_ViewBinding<T extends CancelFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later.
   */
  private View tvBtnCancelView;

  private View tvBtnSubmitView;

  private View tvCancelRulesView;

  @UiThread
  public CancelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that error.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.imgDelay = Utils.findRequiredViewAsType(source, R.id.img_delay, "field 'imgDelay'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    tvBtnCancelView = view;
    // The debouncing listener drops rapid repeat clicks; all three views send themselves to the
    // same onClick, so that method must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_submit, "method 'onClick'");
    tvBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_rules, "method 'onClick'");
    tvCancelRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second call instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call stops at the check above.
    this.target = null;

    target.tvMoney = null;
    target.imgDelay = null;
    target.tvDesc = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    tvBtnSubmitView.setOnClickListener(null);
    tvBtnSubmitView = null;
    tvCancelRulesView.setOnClickListener(null);
    tvCancelRulesView = null;
  }
}
