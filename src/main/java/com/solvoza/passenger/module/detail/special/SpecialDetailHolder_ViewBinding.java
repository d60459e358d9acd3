/*
 * Connects a SpecialDetailHolder to its views. It fills the tip text, locate icon and call icon
 * fields and collects the four action buttons into the holder's list. It gives each of those six
 * clickable views a debouncing listener that forwards to the holder's onEvent. The clickable views
 * are kept in fields here so unbind can detach every listener and null every reference, after
 * which a second unbind throws.
 */
package com.solvoza.passenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class SpecialDetailHolder_ViewBinding<T extends SpecialDetailHolder> implements Unbinder {
  protected T target;

  /**
   * This field and the five after it hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View ivDetailLocateView;

  private View ivDriverInfoCallView;

  private View tvDetailBtn0View;

  private View tvDetailBtn1View;

  private View tvDetailBtn2View;

  private View tvDetailBtn3View;

  @UiThread
  public SpecialDetailHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails at bind time rather than on first use.
    target.mTvDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_detail_tip, "field 'mTvDetailTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_locate, "field 'mIvDetailLocate' and method 'onEvent'");
    target.mIvDetailLocate = Utils.castView(view, R.id.iv_detail_locate, "field 'mIvDetailLocate'", ImageView.class);
    ivDetailLocateView = view;
    // All six listeners call the same onEvent, which branches on the tapped view's id; the
    // debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall' and method 'onEvent'");
    target.mIvDriverInfoCall = Utils.castView(view, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    ivDriverInfoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    // The buttons get only a listener at this point; they are looked up again below to build the
    // holder's list.
    view = Utils.findRequiredView(source, R.id.tv_detail_btn0, "method 'onEvent'");
    tvDetailBtn0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn1, "method 'onEvent'");
    tvDetailBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn2, "method 'onEvent'");
    tvDetailBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_btn3, "method 'onEvent'");
    tvDetailBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvent(p0);
      }
    });

    // The list order is btn0 to btn3, which is the order showBtns relies on when it assigns labels
    // by index.
    target.mOnGoingBtns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn0, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn1, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn2, "field 'mOnGoingBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_detail_btn3, "field 'mOnGoingBtns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDetailTip = null;
    target.mIvDetailLocate = null;
    target.mIvDriverInfoCall = null;
    target.mOnGoingBtns = null;

    // Listeners are removed from the views themselves, not just dropped here, so the views stop
    // holding a reference to the holder.
    ivDetailLocateView.setOnClickListener(null);
    ivDetailLocateView = null;
    ivDriverInfoCallView.setOnClickListener(null);
    ivDriverInfoCallView = null;
    tvDetailBtn0View.setOnClickListener(null);
    tvDetailBtn0View = null;
    tvDetailBtn1View.setOnClickListener(null);
    tvDetailBtn1View = null;
    tvDetailBtn2View.setOnClickListener(null);
    tvDetailBtn2View = null;
    tvDetailBtn3View.setOnClickListener(null);
    tvDetailBtn3View = null;

    this.target = null;
  }
}
