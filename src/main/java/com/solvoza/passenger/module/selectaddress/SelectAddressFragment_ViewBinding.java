/*
 * Wires SelectAddressFragment to its view tree in one constructor pass. Nine views go straight
 * into fragment fields, and the home and company rows get click listeners that forward to the
 * fragment's onClick. The two clickable rows are not fragment fields, so this binding keeps them
 * itself for unbind to detach. mLayCommon and mDividerBelowCommon are stored as plain View with no
 * cast.
 */
package com.solvoza.passenger.module.selectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.passenger.util.AddressInputView;

/**
 * Binds SelectAddressFragment's views and clicks from source; unbind() reverses it and may be
 * called only once.
 */
public class SelectAddressFragment_ViewBinding<T extends SelectAddressFragment> implements Unbinder {
  protected T target;

  private View layHomeView;

  private View layCompanyView;

  @UiThread
  public SelectAddressFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused only for the click-only lookups further down. The field lookups use
    // findRequiredViewAsType, which finds and casts in one call.
    View view;
    target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    target.mAddressInputView = Utils.findRequiredViewAsType(source, R.id.address_input_view, "field 'mAddressInputView'", AddressInputView.class);
    // The untyped lookup keeps this view as a plain View, so any widget class in the layout is
    // accepted here.
    target.mLayCommon = Utils.findRequiredView(source, R.id.lay_common, "field 'mLayCommon'");
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
    target.mDividerBelowCommon = Utils.findRequiredView(source, R.id.divider_below_common, "field 'mDividerBelowCommon'");
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // lay_home and lay_company both call the same onClick, so the fragment must branch on the view
    // id.
    view = Utils.findRequiredView(source, R.id.lay_home, "method 'onClick'");
    layHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_company, "method 'onClick'");
    layCompanyView = view;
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

    target.mTvHome = null;
    target.mTvCompany = null;
    target.mRvAddressList = null;
    target.mAddressInputView = null;
    target.mLayCommon = null;
    target.tvCompanyAddress = null;
    target.tvHomeAddress = null;
    target.mDividerBelowCommon = null;
    target.tvEmpty = null;

    // Each anonymous listener holds the fragment, so the listeners are detached here rather than
    // only nulling the row references.
    layHomeView.setOnClickListener(null);
    layHomeView = null;
    layCompanyView.setOnClickListener(null);
    layCompanyView = null;
  }
}
