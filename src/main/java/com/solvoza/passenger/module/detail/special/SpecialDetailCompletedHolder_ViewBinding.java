/*
 * Binds a completed trip's rating bar and fare text into the holder. Taps from five views (details
 * link, driver call icon, help link, stars row and police icon) go to the holder's single onClick.
 * Only the rating bar and the fare have fields on the holder; the five clickable views are
 * remembered here so that unbind can detach their listeners. onClick receives the tapped view, so
 * it must tell the five apart, for example by id.
 */
package com.solvoza.passenger.module.detail.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SpecialDetailCompletedHolder's views and clicks from source; unbind() reverses it and may
 * be called only once.
 */
public class SpecialDetailCompletedHolder_ViewBinding<T extends SpecialDetailCompletedHolder> implements Unbinder {
  /**
   * Null after unbind. A second unbind sees the null and throws.
   */
  protected T target;

  private View tvCompletedViewDetailsView;

  private View ivDriverInfoCallView;

  private View tvCompletedNeedHelpView;

  private View llCompletedStarsView;

  private View imgHelpPoliceView;

  @UiThread
  public SpecialDetailCompletedHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Each listener is an anonymous class that captures the
    // final target.
    View view;
    target.mRbCompletedStars = Utils.findRequiredViewAsType(source, R.id.rb_completed_stars, "field 'mRbCompletedStars'", RatingBar.class);
    target.mTvCompletedMoney = Utils.findRequiredViewAsType(source, R.id.tv_completed_money, "field 'mTvCompletedMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_view_details, "method 'onClick'");
    tvCompletedViewDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id iv_driver_info_call also appears in the pay holder's binding, but each binding looks
    // it up only under its own source view.
    view = Utils.findRequiredView(source, R.id.iv_driver_info_call, "method 'onClick'");
    ivDriverInfoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed_need_help, "method 'onClick'");
    tvCompletedNeedHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_stars, "method 'onClick'");
    llCompletedStarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debouncing listener ignores a tap that arrives before the main thread re-enables clicks,
    // so one double tap does not fire onClick twice.
    view = Utils.findRequiredView(source, R.id.img_help_police, "method 'onClick'");
    imgHelpPoliceView = view;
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

    target.mRbCompletedStars = null;
    target.mTvCompletedMoney = null;

    // The holder's fields are nulled first. The listener references here are separate from those
    // fields, so detaching still works.
    tvCompletedViewDetailsView.setOnClickListener(null);
    tvCompletedViewDetailsView = null;
    ivDriverInfoCallView.setOnClickListener(null);
    ivDriverInfoCallView = null;
    tvCompletedNeedHelpView.setOnClickListener(null);
    tvCompletedNeedHelpView = null;
    llCompletedStarsView.setOnClickListener(null);
    llCompletedStarsView = null;
    imgHelpPoliceView.setOnClickListener(null);
    imgHelpPoliceView = null;
  }
}
