/*
 * Looks up three views in a given root, stores them into the presenter's fields, and clears them
 * again on unbind. The constructor is marked for the UI thread. unbind works once, since it nulls
 * target and a second call throws.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class SpecialHomePresenter_ViewBinding<T extends SpecialHomePresenter> implements Unbinder {
  protected T target;

  @UiThread
  public SpecialHomePresenter_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the stated class.
    // The quoted field name goes into that error.
    target.mTvCallTaxi = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call_taxi, "field 'mTvCallTaxi'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mLlTaxiHomeDestAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_dest_address, "field 'mLlTaxiHomeDestAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCallTaxi = null;
    target.mTvCost = null;
    target.mLlTaxiHomeDestAddress = null;

    this.target = null;
  }
}
