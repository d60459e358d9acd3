/*
 * Looks up the fragment's address, name, phone, car-number and info views in the source view and
 * sends clicks on the tv_call_phone, iv_black and tv_save views to the fragment's single onClick.
 * The clicked views are kept in private fields so unbind can detach their listeners after it has
 * nulled the fragment's view fields. Binding runs on the UI thread, and each instance is
 * single-use because unbind clears target.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds CallPoliceFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class CallPoliceFragment_ViewBinding<T extends CallPoliceFragment> implements Unbinder {
  /**
   * The fragment being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can reach the view again to clear its listener; the fragment holds the
   * same view as tvCallPhone.
   */
  private View tvCallPhoneView;

  private View ivBlackView;

  private View tvSaveView;

  @UiThread
  public CallPoliceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a lookup and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the description string is what that error message names.
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.et_car_number, "field 'etCarNumber'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    tvCallPhoneView = view;
    // The listener captures the final target parameter, not the field, so it keeps calling the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_black has no fragment field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onClick'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    // A second call fails at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binder counts as unbound from this point on.
    this.target = null;

    target.address = null;
    target.etName = null;
    target.etPhone = null;
    target.etCarNumber = null;
    target.llInfo = null;
    target.tvCallPhone = null;

    // Removing the listeners drops their captured reference to the fragment, so these views no
    // longer keep it reachable.
    tvCallPhoneView.setOnClickListener(null);
    tvCallPhoneView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
