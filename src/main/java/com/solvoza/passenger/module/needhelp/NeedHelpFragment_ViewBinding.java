/*
 * Binds the fragment's view fields to children of a source view and routes clicks on the commit
 * button and the contract row to the fragment's single onClick, passing the clicked view so the
 * handler can tell the two apart. The constructor runs on the UI thread before the fields are
 * used, and unbind undoes every binding once.
 */
package com.solvoza.passenger.module.needhelp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class NeedHelpFragment_ViewBinding<T extends NeedHelpFragment> implements Unbinder {
  /**
   * Held so unbind can null the fields; it is set to null at the end of unbind, which marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the commit button.
   */
  private View view2131755416;

  /**
   * Kept only so unbind can detach the listener from the contract row.
   */
  private View view2131755181;

  @UiThread
  public NeedHelpFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // stated type, naming the field in the message.
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    target.tv_company_content = Utils.findRequiredViewAsType(source, R.id.tv_company_content, "field 'tv_company_content'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_processing, "field 'tvProcessing'", TextView.class);
    target.tv_company_result = Utils.findRequiredViewAsType(source, R.id.tv_company_result, "field 'tv_company_result'", TextView.class);
    target.llProcessing = Utils.findRequiredViewAsType(source, R.id.ll_processing, "field 'llProcessing'", LinearLayout.class);
    target.llCompainProcessed = Utils.findRequiredViewAsType(source, R.id.ll_compain_has_been_processed, "field 'llCompainProcessed'", LinearLayout.class);
    View view;
    // The commit button is looked up once as a plain View so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    view2131755416 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The contract row has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    view2131755181 = view;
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
    // A second unbind fails here instead of working on fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_company_title = null;
    target.recyclerView = null;
    target.tvComplaint = null;
    target.tv_company_content = null;
    target.tvProcessing = null;
    target.tv_company_result = null;
    target.llProcessing = null;
    target.llCompainProcessed = null;
    target.btnCommit = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that capture target.
    view2131755416.setOnClickListener(null);
    view2131755416 = null;
    view2131755181.setOnClickListener(null);
    view2131755181 = null;

    // Clearing target last makes any later unbind hit the check above.
    this.target = null;
  }
}
