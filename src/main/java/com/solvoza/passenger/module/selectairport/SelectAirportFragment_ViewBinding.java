/*
 * Connects SelectAirportFragment's city label, airport list and empty text to its fields, and
 * sends clicks from the city label and the cancel view to the fragment's one onClick. The city
 * label is found once and used both as a field and as a click target, while tv_cancel is
 * click-only. Both clickable views are kept here so unbind can remove their listeners.
 */
package com.solvoza.passenger.module.selectairport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SelectAirportFragment's views and clicks from source; unbind() reverses it and may be
 * called only once.
 */
public class SelectAirportFragment_ViewBinding<T extends SelectAirportFragment> implements Unbinder {
  protected T target;

  private View tvSelectAirportCityView;

  private View tvCancelView;

  @UiThread
  public SelectAirportFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity' and method 'onClick'");
    // castView checks that the found view is a TextView and throws, naming the field in its
    // message, if the layout holds another type.
    target.mTvSelectAirportCity = Utils.castView(view, R.id.tv_select_airport_city, "field 'mTvSelectAirportCity'", TextView.class);
    tvSelectAirportCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvAirport = Utils.findRequiredViewAsType(source, R.id.rv_airport, "field 'mRvAirport'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // tv_cancel has no fragment field; only its click reaches the fragment.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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

    target.mTvSelectAirportCity = null;
    target.mRvAirport = null;
    target.mTvEmpty = null;

    // Removing these listeners drops the link from the views back to the fragment through the
    // captured target.
    tvSelectAirportCityView.setOnClickListener(null);
    tvSelectAirportCityView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
