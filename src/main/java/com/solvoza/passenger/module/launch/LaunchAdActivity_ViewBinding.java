/*
 * Binds LaunchAdActivity's ad image and count label with ButterKnife, storing both in the
 * activity's fields. Clicks on either view go to onViewClicked, which receives the clicked view as
 * its argument. unbind() clears the fields and removes both listeners, and it throws if called a
 * second time.
 */
package com.solvoza.passenger.module.launch;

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
 * Binds LaunchAdActivity's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class LaunchAdActivity_ViewBinding<T extends LaunchAdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately from the activity's field so that unbind() can still remove the listener after
   * that field has been nulled.
   */
  private View ivLaunchAdView;

  private View tvLaunchCountView;

  @UiThread
  public LaunchAdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_launch_ad, "field 'mIvLaunchAd' and method 'onViewClicked'");
    target.mIvLaunchAd = Utils.castView(view, R.id.iv_launch_ad, "field 'mIvLaunchAd'", ImageView.class);
    ivLaunchAdView = view;
    // Debounced by ButterKnife, so a second tap before the main thread runs again does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_launch_count, "field 'mTvLaunchCount' and method 'onViewClicked'");
    target.mTvLaunchCount = Utils.castView(view, R.id.tv_launch_count, "field 'mTvLaunchCount'", TextView.class);
    tvLaunchCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLaunchAd = null;
    target.mTvLaunchCount = null;

    ivLaunchAdView.setOnClickListener(null);
    ivLaunchAdView = null;
    tvLaunchCountView.setOnClickListener(null);
    tvLaunchCountView = null;
  }
}
