/*
 * Fills the fragment's list and empty-state layout from source, and nulls both again in unbind. No
 * listeners are installed.
 */
package com.solvoza.passenger.module.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.xrecyclerview.XRecyclerView;

/**
 * Binds DetailsFragment's views from source; unbind() reverses it and may be called only once.
 */
public class DetailsFragment_ViewBinding<T extends DetailsFragment> implements Unbinder {
  /**
   * Cleared by unbind; a second call finds null and throws.
   */
  protected T target;

  @UiThread
  public DetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or its view has a different
    // type, so a layout change shows up here at bind time.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mLlEmpty = null;
  }
}
