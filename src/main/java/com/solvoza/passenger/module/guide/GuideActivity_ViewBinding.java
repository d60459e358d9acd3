/*
 * Sets the guide activity's pager field from source and nulls it in unbind. No listeners are
 * involved.
 */
package com.solvoza.passenger.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds GuideActivity's views from source; unbind() reverses it and may be called only once.
 */
public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming mVpGuide if vp_guide is absent or is not a
    // ViewPager.
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, then uses the local to null the
    // pager.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGuide = null;
  }
}
