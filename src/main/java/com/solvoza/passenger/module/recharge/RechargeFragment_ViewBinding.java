/*
 * Finds the fragment's views by id and routes clicks on the WeChat row, the Alipay row and the
 * charge button to the fragment's onClick; unbind() clears those fields and listeners. Required
 * lookups throw when an id is missing from the layout, and the descriptive strings name the
 * affected field or method in that error.
 */
package com.solvoza.passenger.module.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.HeadView;
import com.solvoza.view.LoadingButton;

public class RechargeFragment_ViewBinding<T extends RechargeFragment> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept so unbind can detach the listener from the same view it was set on.
   */
  private View view2131755423;

  private View view2131755427;

  private View view2131755425;

  @UiThread
  public RechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    view2131755423 = view;
    // The debouncing listener drops rapid repeated taps before forwarding one to the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    target.imgAlipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", LoadingButton.class);
    view2131755427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    // The fragment has no field for the Alipay row, so only its view is stored for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view2131755425 = view;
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
    // A second unbind throws here, which is why the fragment nulls its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWechat = null;
    target.imgWechat = null;
    target.imgAlipay = null;
    target.rvMoney = null;
    target.btnCharge = null;
    target.mHeadView = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131755423.setOnClickListener(null);
    view2131755423 = null;
    view2131755427.setOnClickListener(null);
    view2131755427 = null;
    view2131755425.setOnClickListener(null);
    view2131755425 = null;

    this.target = null;
  }
}
