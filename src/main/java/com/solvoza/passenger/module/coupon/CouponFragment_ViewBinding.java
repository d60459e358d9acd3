/*
 * Stores the coupon list and the empty-state layout from source in the fragment, and routes taps
 * on the tv_goto view to the fragment's onClick. unbind nulls both fields and detaches that
 * listener.
 */
package com.solvoza.passenger.module.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.xrecyclerview.XRecyclerView;

/**
 * Binds CouponFragment's views and clicks from source; unbind() reverses it and may be called only
 * once.
 */
public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  /**
   * The tv_goto view has no field on the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View tvGotoView;

  @UiThread
  public CouponFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto, "method 'onClick'");
    tvGotoView = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so a double tap calls onClick only once.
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
    this.target = null;

    target.mXRecyclerView = null;
    target.llEmpty = null;

    tvGotoView.setOnClickListener(null);
    tvGotoView = null;
  }
}
