/*
 * Binds a HeaderViewHolder's eight views by resource id and later clears them. The constructor
 * looks up each view inside the given source and casts it to the field's type. unbind nulls those
 * fields and drops the target, so one binding cannot be cleared twice.
 */
package com.solvoza.passenger.module.driverdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class DriverDetailFragment$HeaderViewHolder_ViewBinding<T extends DriverDetailFragment.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DriverDetailFragment$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or its view has another
    // type, so the header layout must contain all eight ids with matching types.
    target.ivMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'ivMenuHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvEvaTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_title, "field 'tvEvaTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMenuHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvCarNo = null;
    target.tvOrderNums = null;
    target.rbDriver = null;
    target.rvTag = null;
    target.tvEvaTitle = null;

    this.target = null;
  }
}
