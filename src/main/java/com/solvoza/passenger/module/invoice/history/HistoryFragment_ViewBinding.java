/*
 * Binds HistoryFragment's list and empty-state layout with ButterKnife and clears both on unbind.
 * There are no click listeners, so the binding holds nothing but the target.
 */
package com.solvoza.passenger.module.invoice.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.xrecyclerview.XRecyclerView;

/**
 * Binds HistoryFragment's views from source; unbind() reverses it and may be called only once.
 */
public class HistoryFragment_ViewBinding<T extends HistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These are required lookups: a layout without either id makes the constructor throw rather
    // than leave a null field.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'xRecyclerView'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind() fails at the check above.
    this.target = null;

    target.xRecyclerView = null;
    target.llEmpty = null;
  }
}
