/*
 * Binds BillingFragment's views with ButterKnife. The constructor copies nine views into the
 * fragment's fields and sets click listeners on four views, all of which forward to the fragment's
 * onClick. The explain and history entries have no field on the fragment; they are held only here
 * so unbind() can remove their listeners. Every lookup is required, so a layout missing any of
 * these ids makes the constructor throw.
 */
package com.solvoza.passenger.module.invoice.billing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.HeadView;
import com.solvoza.view.xrecyclerview.XRecyclerView;

/**
 * Binds BillingFragment's views and clicks from source; unbind() reverses it and may be called only
 * once.
 */
public class BillingFragment_ViewBinding<T extends BillingFragment> implements Unbinder {
  /**
   * Set to null by unbind(), which makes a second unbind() throw.
   */
  protected T target;

  private View checkAllView;

  private View btnNextView;

  private View tvBillingExplainView;

  private View tvBillingHistoryView;

  @UiThread
  public BillingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The check-all box is both a field and a click source, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs again after the
    // first, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields that have no listener are looked up and typed in one step.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJourney = Utils.findRequiredViewAsType(source, R.id.tv_journey, "field 'tvJourney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HeadView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlJourney = Utils.findRequiredViewAsType(source, R.id.rl_journey, "field 'rlJourney'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Only the listener is needed here, so the view is kept in tvBillingExplainView rather than in
    // a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_billing_explain, "method 'onClick'");
    tvBillingExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_billing_history, "method 'onClick'");
    tvBillingHistoryView = view;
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
    // Nulling target first means a repeated call stops at the check above, before it reaches
    // listener fields that are already cleared.
    this.target = null;

    target.checkAll = null;
    target.tvTotal = null;
    target.tvJourney = null;
    target.btnNext = null;
    target.title = null;
    target.mXRecyclerView = null;
    target.rlEmpty = null;
    target.rlJourney = null;
    target.tvEmpty = null;

    // Removing the listeners stops these views from holding the anonymous classes, which reference
    // the fragment through the captured target.
    checkAllView.setOnClickListener(null);
    checkAllView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvBillingExplainView.setOnClickListener(null);
    tvBillingExplainView = null;
    tvBillingHistoryView.setOnClickListener(null);
    tvBillingHistoryView = null;
  }
}
