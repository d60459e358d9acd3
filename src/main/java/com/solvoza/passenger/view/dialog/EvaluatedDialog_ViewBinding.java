/*
 * Connects EvaluatedDialog's annotated fields and click handler to views in its layout, and undoes
 * that in unbind. The constructor looks up each required view by id, wires the cancel view to
 * target.onClick, and gathers the four tag labels into one list in id order. unbind clears the
 * same fields and the listener.
 */
package com.solvoza.passenger.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class EvaluatedDialog_ViewBinding<T extends EvaluatedDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the cancel listener.
   */
  private View view2131755252;

  @UiThread
  public EvaluatedDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws at bind time, naming the field in the
    // message.
    target.mRbEvaluatedStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluated_stars, "field 'mRbEvaluatedStars'", RatingBar.class);
    target.mTvEvaluatedContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluated_content, "field 'mTvEvaluatedContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluated_cancel, "method 'onClick'");
    view2131755252 = view;
    // The debouncing listener ignores a rapid second click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvEvaluatedItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item1, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item2, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item3, "field 'mTvEvaluatedItems'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_evaluated_item4, "field 'mTvEvaluatedItems'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRbEvaluatedStars = null;
    target.mTvEvaluatedContent = null;
    target.mTvEvaluatedItems = null;

    view2131755252.setOnClickListener(null);
    view2131755252 = null;

    this.target = null;
  }
}
