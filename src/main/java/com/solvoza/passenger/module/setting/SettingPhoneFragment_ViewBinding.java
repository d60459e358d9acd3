/*
 * Binds the contact list's RecyclerView into the fragment and sends clicks on iv_black and
 * ll_add_phone to its onClick. unbind nulls rvList, clears both listeners and may run only once.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SettingPhoneFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class SettingPhoneFragment_ViewBinding<T extends SettingPhoneFragment> implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is what the repeat-call check tests.
   */
  protected T target;

  private View ivBlackView;

  private View llAddPhoneView;

  @UiThread
  public SettingPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if rv_list is missing or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onClick'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_add_phone is bound for its click only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.ll_add_phone, "method 'onClick'");
    llAddPhoneView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder counts as unbound even if a later step fails.
    this.target = null;

    target.rvList = null;

    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    llAddPhoneView.setOnClickListener(null);
    llAddPhoneView = null;
  }
}
