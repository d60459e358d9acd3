/*
 * Fills the feedback fragment's list, text input and submit button fields from source, and sends
 * submit taps to the fragment's onClick. unbind nulls the three fields and removes that listener,
 * after which the fragment must not use them.
 */
package com.solvoza.passenger.module.custom.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds FeedbackFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class FeedbackFragment_ViewBinding<T extends FeedbackFragment> implements Unbinder {
  protected T target;

  /**
   * The same view as target.btnAdvice. It is held separately so unbind can still reach it after
   * the fragment's field has been cleared.
   */
  private View btnAdviceView;

  @UiThread
  public FeedbackFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etAdvice = Utils.findRequiredViewAsType(source, R.id.et_advice, "field 'etAdvice'", EditText.class);
    // The description names both the field and the click method, so an error for a missing id
    // reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.btn_advice, "field 'btnAdvice' and method 'onClick'");
    target.btnAdvice = Utils.castView(view, R.id.btn_advice, "field 'btnAdvice'", TextView.class);
    btnAdviceView = view;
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

    target.recyclerView = null;
    target.etAdvice = null;
    target.btnAdvice = null;

    btnAdviceView.setOnClickListener(null);
    btnAdviceView = null;
  }
}
