/*
 * Binds LaunchActivity's background image with ButterKnife and clears it in unbind(); a layout
 * without that id makes the constructor throw.
 */
package com.solvoza.passenger.module.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds LaunchActivity's views from source; unbind() reverses it and may be called only once.
 */
public class LaunchActivity_ViewBinding<T extends LaunchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LaunchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLaunchBg = Utils.findRequiredViewAsType(source, R.id.launch_bg, "field 'mLaunchBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, calling unbind() again throws instead of silently doing nothing.
    this.target = null;

    target.mLaunchBg = null;
  }
}
