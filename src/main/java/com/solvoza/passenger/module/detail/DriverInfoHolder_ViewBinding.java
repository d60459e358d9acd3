/*
 * Connects a DriverInfoHolder to its layout. The constructor looks up six views by id into the
 * holder's fields and routes clicks on the ll_driver_detail row to the holder's onClick; unbind
 * reverses both. ButterKnife.bind in the holder creates this object, so every listed id must exist
 * in the view passed there.
 */
package com.solvoza.passenger.module.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class DriverInfoHolder_ViewBinding<T extends DriverInfoHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the row.
   */
  private View llDriverDetailView;

  @UiThread
  public DriverInfoHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.mIvOngoingDriverImg = Utils.findRequiredViewAsType(source, R.id.iv_ongoing_driver_img, "field 'mIvOngoingDriverImg'", ImageView.class);
    target.mTvDriverInfoName = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_name, "field 'mTvDriverInfoName'", TextView.class);
    target.mTvDriverInfoScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_score, "field 'mTvDriverInfoScore'", TextView.class);
    target.mTvDriverInfoOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_order_count, "field 'mTvDriverInfoOrderCount'", TextView.class);
    target.mTvDriverInfoCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_driver_info_car_info, "field 'mTvDriverInfoCarInfo'", TextView.class);
    target.mIvDriverInfoCall = Utils.findRequiredViewAsType(source, R.id.iv_driver_info_call, "field 'mIvDriverInfoCall'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_driver_detail, "method 'onClick'");
    llDriverDetailView = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable step it posts, so a fast double tap reaches onClick once.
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
    // A second unbind call fails here instead of dereferencing the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvOngoingDriverImg = null;
    target.mTvDriverInfoName = null;
    target.mTvDriverInfoScore = null;
    target.mTvDriverInfoOrderCount = null;
    target.mTvDriverInfoCarInfo = null;
    target.mIvDriverInfoCall = null;

    // Removing the listener stops the row from keeping a reference to the holder after unbinding.
    llDriverDetailView.setOnClickListener(null);
    llDriverDetailView = null;

    this.target = null;
  }
}
