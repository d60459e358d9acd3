/*
 * Looks up the cost title, amount, list, price link and estimate views under source and stores
 * them in the fragment's fields. Taps on the price link go to the fragment's onClick. Binding
 * happens once, in the constructor; unbind clears the same fields and detaches the listener, so
 * the fragment must not touch these views afterwards.
 */
package com.solvoza.passenger.module.costdetail;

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
 * Binds CostDetailFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class CostDetailFragment_ViewBinding<T extends CostDetailFragment> implements Unbinder {
  /**
   * Set to null by the first unbind, and that null is what makes a second call throw.
   */
  protected T target;

  /**
   * Kept so that unbind can still remove the click listener from the price link.
   */
  private View tvGotoPriceView;

  @UiThread
  public CostDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_title, "field 'tvCostTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws an IllegalStateException naming this description if the layout lacks
    // the id, and castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_goto_price, "field 'tvGotoPrice' and method 'onClick'");
    target.tvGotoPrice = Utils.castView(view, R.id.tv_goto_price, "field 'tvGotoPrice'", TextView.class);
    tvGotoPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCostTitle = null;
    target.tvMoney = null;
    target.recyclerView = null;
    target.tvGotoPrice = null;
    target.tvEstimate = null;

    tvGotoPriceView.setOnClickListener(null);
    tvGotoPriceView = null;
  }
}
