/*
 * Sets the activity's drawer layout field from source and clears it in unbind. There is no click
 * handling.
 */
package com.solvoza.passenger.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds IndexActivity's views from source; unbind() reverses it and may be called only once.
 */
public class IndexActivity_ViewBinding<T extends IndexActivity> implements Unbinder {
  protected T target;

  @UiThread
  public IndexActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming mDlMain if dl_main is missing or is not a
    // DrawerLayout.
    target.mDlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'mDlMain'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the repeat call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDlMain = null;
  }
}
