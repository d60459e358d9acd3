/*
 * Sends clicks from nine views in the source view (telephone, taxi, online car, bus query,
 * passenger, aviation, charter car, rental car, bus) to the fragment's single onClick, which has
 * to tell them apart by view id. No fragment fields are set, so the binder keeps its own reference
 * to each view, and unbind uses those references to detach all nine listeners. Binding runs on the
 * UI thread, and each instance can be unbound once.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds NavigationFragment's clicks from source; unbind() reverses it and may be called only once.
 */
public class NavigationFragment_ViewBinding<T extends NavigationFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which makes any later unbind throw.
   */
  protected T target;

  /**
   * This field and the eight below exist only so unbind can reach each view again to clear its
   * listener.
   */
  private View ivTelephoneView;

  private View ivTaxiView;

  private View ivOnlineCarView;

  private View ivBusQueryView;

  private View ivPassengerView;

  private View ivAviationView;

  private View ivCharterCarView;

  private View ivRentalCarView;

  private View ivBusView;

  @UiThread
  public NavigationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each of the nine lookups.
    View view;
    // Throws if iv_telephone is not in source; the string "method 'onClick'" is what that error
    // names as the reason the view is required.
    view = Utils.findRequiredView(source, R.id.iv_telephone, "method 'onClick'");
    ivTelephoneView = view;
    // The anonymous listener captures the final target parameter rather than the field, so nulling
    // the field in unbind does not stop it; only clearing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_taxi, "method 'onClick'");
    ivTaxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online_car, "method 'onClick'");
    ivOnlineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bus_query, "method 'onClick'");
    ivBusQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_passenger, "method 'onClick'");
    ivPassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aviation, "method 'onClick'");
    ivAviationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charter_car, "method 'onClick'");
    ivCharterCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rental_car, "method 'onClick'");
    ivRentalCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in this order, so when several ids are missing the error names the first missing
    // one.
    view = Utils.findRequiredView(source, R.id.iv_bus, "method 'onClick'");
    ivBusView = view;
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
    // Guards against a double unbind, which would otherwise fail on null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view field is nulled, because the field is the only
    // handle left to the view.
    ivTelephoneView.setOnClickListener(null);
    ivTelephoneView = null;
    ivTaxiView.setOnClickListener(null);
    ivTaxiView = null;
    ivOnlineCarView.setOnClickListener(null);
    ivOnlineCarView = null;
    ivBusQueryView.setOnClickListener(null);
    ivBusQueryView = null;
    ivPassengerView.setOnClickListener(null);
    ivPassengerView = null;
    ivAviationView.setOnClickListener(null);
    ivAviationView = null;
    ivCharterCarView.setOnClickListener(null);
    ivCharterCarView = null;
    ivRentalCarView.setOnClickListener(null);
    ivRentalCarView = null;
    ivBusView.setOnClickListener(null);
    // From here on the binder holds no fragment and no views.
    ivBusView = null;
  }
}
