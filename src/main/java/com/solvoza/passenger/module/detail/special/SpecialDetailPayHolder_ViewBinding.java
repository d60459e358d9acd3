/*
 * Binds the payment step of a trip detail. The fare and coupon texts become holder fields. Eight
 * views forward their taps to the holder's one onClick: those two, the help and police links, the
 * driver call icon, the pay button, the details link and the coupon deduction. Each clickable view
 * is kept in a private field so that unbind can remove its listener, and unbind also nulls the
 * holder's two fields.
 */
package com.solvoza.passenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SpecialDetailPayHolder's views and clicks from source; unbind() reverses it and may be
 * called only once.
 */
public class SpecialDetailPayHolder_ViewBinding<T extends SpecialDetailPayHolder> implements Unbinder {
  /**
   * Becomes null on the first unbind, which makes any later unbind throw IllegalStateException.
   */
  protected T target;

  /**
   * The same view as target.mTvPayingMoney. It is kept here because unbind nulls the holder's
   * field before it detaches listeners.
   */
  private View tvPayingMoneyView;

  private View tvPayingCouponView;

  private View tvPayingNeedHelpView;

  private View tvPayingPoliceView;

  private View ivDriverInfoCallView;

  private View tvPayView;

  private View tvPayingViewDetailsView;

  private View tvCouponDeductionView;

  @UiThread
  public SpecialDetailPayHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an IllegalStateException naming this description when the id is
    // absent. castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_paying_money, "field 'mTvPayingMoney' and method 'onClick'");
    target.mTvPayingMoney = Utils.castView(view, R.id.tv_paying_money, "field 'mTvPayingMoney'", TextView.class);
    tvPayingMoneyView = view;
    // Debounced: a repeat tap that lands before the main thread re-enables clicks is dropped, so
    // one double tap on the fare does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_coupon, "field 'mTvPayingCoupon' and method 'onClick'");
    target.mTvPayingCoupon = Utils.castView(view, R.id.tv_paying_coupon, "field 'mTvPayingCoupon'", TextView.class);
    tvPayingCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views carry only a click and have no field on the holder, so onClick must
    // identify them by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_paying_need_help, "method 'onClick'");
    tvPayingNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_police, "method 'onClick'");
    tvPayingPoliceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    ivDriverInfoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paying_view_details, "method 'onClick'");
    tvPayingViewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_deduction, "method 'onClick'");
    tvCouponDeductionView = view;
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

    target.mTvPayingMoney = null;
    target.mTvPayingCoupon = null;

    // Each listener is set to null so the view no longer holds the anonymous listener, and through
    // it the holder.
    tvPayingMoneyView.setOnClickListener(null);
    tvPayingMoneyView = null;
    tvPayingCouponView.setOnClickListener(null);
    tvPayingCouponView = null;
    tvPayingNeedHelpView.setOnClickListener(null);
    tvPayingNeedHelpView = null;
    tvPayingPoliceView.setOnClickListener(null);
    tvPayingPoliceView = null;
    ivDriverInfoCallView.setOnClickListener(null);
    ivDriverInfoCallView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvPayingViewDetailsView.setOnClickListener(null);
    tvPayingViewDetailsView = null;
    tvCouponDeductionView.setOnClickListener(null);
    tvCouponDeductionView = null;
  }
}
