/*
 * Binds the rental booking panel. Seven views are plain fields: person, rental time, origin, time
 * type, the BounceLoading view, coupons and the SelectModel view. Two fields also take clicks
 * (cost and call), and four rows are click-only (origin, person, rental time and time type). Every
 * click goes to the holder's single onClick. unbind nulls the nine fields, then removes the six
 * listeners through the references kept in this class.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.passenger.view.SelectModel;
import com.solvoza.view.loadingview.BounceLoading;

/**
 * Binds SpecialRentHolder's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class SpecialRentHolder_ViewBinding<T extends SpecialRentHolder> implements Unbinder {
  /**
   * Set to null by the first unbind; the next call sees null and throws IllegalStateException.
   */
  protected T target;

  /**
   * The same view as target.mTvCost. It is needed because unbind nulls that field before detaching
   * listeners.
   */
  private View tvCostView;

  private View tvConfirmCallView;

  private View rlRentOriginView;

  private View llConfirmPersonView;

  private View llRentTimeView;

  private View rlTimeTypeView;

  @UiThread
  public SpecialRentHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvConfirmPerson = Utils.findRequiredViewAsType(source, R.id.tv_confirm_person, "field 'mTvConfirmPerson'", TextView.class);
    target.mTvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'mTvRentTime'", TextView.class);
    target.mTvRentOrigin = Utils.findRequiredViewAsType(source, R.id.tv_rent_origin, "field 'mTvRentOrigin'", TextView.class);
    // If tv_cost is missing, findRequiredView throws an IllegalStateException with this
    // description, which names both the field and onClick as needing it.
    view = Utils.findRequiredView(source, R.id.tv_cost, "field 'mTvCost' and method 'onClick'");
    target.mTvCost = Utils.castView(view, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    tvCostView = view;
    // The debouncing listener swallows a second tap that arrives before the main thread re-enables
    // clicks, so one double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTimeType = Utils.findRequiredViewAsType(source, R.id.tv_time_type, "field 'mTvTimeType'", TextView.class);
    // mBounceLoading and mSelectModel are typed as project views, and findRequiredViewAsType
    // throws if the view at the id is of another class.
    target.mBounceLoading = Utils.findRequiredViewAsType(source, R.id.bounce_loading, "field 'mBounceLoading'", BounceLoading.class);
    target.mTvCoupons = Utils.findRequiredViewAsType(source, R.id.tv_coupons, "field 'mTvCoupons'", TextView.class);
    // The field is mTvCall but the id is tv_confirm_call; the listener reference is named
    // tvConfirmCallView, after the id.
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvCall' and method 'onClick'");
    target.mTvCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvCall'", TextView.class);
    tvConfirmCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectModel = Utils.findRequiredViewAsType(source, R.id.select_model, "field 'mSelectModel'", SelectModel.class);
    // Views from here on take clicks only. onClick receives the tapped view and must tell
    // rl_rent_origin, ll_confirm_person, ll_rent_time and rl_time_type apart.
    view = Utils.findRequiredView(source, R.id.rl_rent_origin, "method 'onClick'");
    rlRentOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_person, "method 'onClick'");
    llConfirmPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rent_time, "method 'onClick'");
    llRentTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time_type, "method 'onClick'");
    rlTimeTypeView = view;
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

    target.mTvConfirmPerson = null;
    target.mTvRentTime = null;
    target.mTvRentOrigin = null;
    target.mTvCost = null;
    target.mTvTimeType = null;
    target.mBounceLoading = null;
    target.mTvCoupons = null;
    target.mTvCall = null;
    target.mSelectModel = null;

    // Each listener is cleared so the view stops holding the anonymous listener, which captures
    // the holder.
    tvCostView.setOnClickListener(null);
    tvCostView = null;
    tvConfirmCallView.setOnClickListener(null);
    tvConfirmCallView = null;
    rlRentOriginView.setOnClickListener(null);
    rlRentOriginView = null;
    llConfirmPersonView.setOnClickListener(null);
    llConfirmPersonView = null;
    llRentTimeView.setOnClickListener(null);
    llRentTimeView = null;
    rlTimeTypeView.setOnClickListener(null);
    rlTimeTypeView = null;
  }
}
