/*
 * Fills SpecialBookingHolder's annotated view fields from the source view and routes clicks on
 * four of those views to onClickHome. It does this through debouncing listeners. unbind undoes all
 * of it: it clears the fields, detaches the listeners and drops the target. It works only once; a
 * second call throws IllegalStateException.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class SpecialBookingHolder_ViewBinding<T extends SpecialBookingHolder> implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the already-unbound flag.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131755520;

  private View view2131755522;

  private View view2131755523;

  private View view2131755548;

  @UiThread
  public SpecialBookingHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing from source. The description string appears in that error, and
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
    target.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
    view2131755520 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one double tap calls onClickHome once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    // This view is only assigned and gets no listener, so it is not kept for unbind.
    target.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
    target.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
    view2131755522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
    target.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.mLlTaxiHomeDestAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_dest_address, "field 'mLlTaxiHomeDestAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_call, "field 'mTvConfirmCall' and method 'onClickHome'");
    target.mTvConfirmCall = Utils.castView(view, R.id.tv_confirm_call, "field 'mTvConfirmCall'", TextView.class);
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlHomeTime = null;
    target.mTvTaxiHomeTime = null;
    target.mTvTaxiHomeOriginAddress = null;
    target.mTvTaxiHomeDestAddress = null;
    target.mLlTaxiHomeDestAddress = null;
    target.mTvConfirmCall = null;

    // Clearing listeners stops the views from holding the anonymous listeners, which reference the
    // target.
    view2131755520.setOnClickListener(null);
    view2131755520 = null;
    view2131755522.setOnClickListener(null);
    view2131755522 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;

    // Cleared last so that a later unbind hits the check above.
    this.target = null;
  }
}
