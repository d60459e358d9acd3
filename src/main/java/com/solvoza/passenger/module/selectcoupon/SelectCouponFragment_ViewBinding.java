/*
 * Looks up the one required RecyclerView in source and stores it in the fragment's mRecyclerView.
 * A layout without recycler_view makes the constructor throw. There are no listeners, so unbind
 * only clears that field after checking that it has not already run.
 */
package com.solvoza.passenger.module.selectcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SelectCouponFragment's views from source; unbind() reverses it and may be called only once.
 */
public class SelectCouponFragment_ViewBinding<T extends SelectCouponFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCouponFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
