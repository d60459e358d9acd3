/*
 * Wires a SpecialWaitingHolder to its item view with ButterKnife. The constructor looks up the
 * waiting-time text and three clickable views, stores two of them in the holder's fields, and
 * routes every click to the holder's onClick. The three clickable views are also kept in this
 * binding, so unbind() can detach their listeners after it has cleared the holder's fields.
 */
package com.solvoza.passenger.module.home.special;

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
 * Binds SpecialWaitingHolder's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class SpecialWaitingHolder_ViewBinding<T extends SpecialWaitingHolder> implements Unbinder {
  /**
   * Null after unbind(), so the null check there turns a second call into an
   * IllegalStateException.
   */
  protected T target;

  private View ivConfirmLocateView;

  /**
   * Kept only so unbind() can remove its listener; the holder has no field for this view.
   */
  private View tvCancelOrderView;

  private View ivConfirmSafeView;

  @UiThread
  public SpecialWaitingHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvWaitingTime = Utils.findRequiredViewAsType(source, R.id.tv_waiting_time, "field 'mTvWaitingTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'mIvConfirmLocate' and method 'onClick'");
    target.mIvConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'mIvConfirmLocate'", ImageView.class);
    ivConfirmLocateView = view;
    // ButterKnife's debouncing listener ignores clicks that follow the first one before the main
    // thread runs again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onClick'");
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm_safe, "method 'onClick'");
    ivConfirmSafeView = view;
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
    // Clearing the target first means any later unbind() call fails at the null check instead of
    // touching views that are already null.
    this.target = null;

    target.mTvWaitingTime = null;
    target.mIvConfirmLocate = null;

    ivConfirmLocateView.setOnClickListener(null);
    ivConfirmLocateView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    ivConfirmSafeView.setOnClickListener(null);
    ivConfirmSafeView = null;
  }
}
