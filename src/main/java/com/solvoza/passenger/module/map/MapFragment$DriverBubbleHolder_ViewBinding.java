/*
 * Wires the two text views of a driver bubble holder to the views found under a given root, and
 * clears them again on unbind. The constructor must run first. A second unbind throws, because the
 * first one nulls the target reference.
 */
package com.solvoza.passenger.module.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class MapFragment$DriverBubbleHolder_ViewBinding<T extends MapFragment.DriverBubbleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapFragment$DriverBubbleHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBubbleMoney = Utils.findRequiredViewAsType(source, R.id.tv_bubble_money, "field 'mTvBubbleMoney'", TextView.class);
    target.mTvBubbleInfo = Utils.findRequiredViewAsType(source, R.id.tv_bubble_info, "field 'mTvBubbleInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBubbleMoney = null;
    target.mTvBubbleInfo = null;

    this.target = null;
  }
}
