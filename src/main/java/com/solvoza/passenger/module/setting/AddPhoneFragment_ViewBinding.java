/*
 * Binds AddPhoneFragment's two views, iv_black and tv_add_phone. Each is stored in a fragment
 * field and also routed to the fragment's single onClick, so the fragment tells the two taps apart
 * by view id. This object keeps its own references to both views, because unbind must detach their
 * listeners, which capture the fragment.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds AddPhoneFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class AddPhoneFragment_ViewBinding<T extends AddPhoneFragment> implements Unbinder {
  protected T target;

  private View ivBlackView;

  private View tvAddPhoneView;

  @UiThread
  public AddPhoneFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_black, "field 'ivBlack' and method 'onClick'");
    // castView throws, naming the field in its message, if iv_black is not an ImageView.
    target.ivBlack = Utils.castView(view, R.id.iv_black, "field 'ivBlack'", ImageView.class);
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_phone, "field 'tvAddPhone' and method 'onClick'");
    target.tvAddPhone = Utils.castView(view, R.id.tv_add_phone, "field 'tvAddPhone'", TextView.class);
    tvAddPhoneView = view;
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

    target.ivBlack = null;
    target.tvAddPhone = null;

    // Listeners are removed first and the references second, so nothing on the views still points
    // at the fragment.
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    tvAddPhoneView.setOnClickListener(null);
    tvAddPhoneView = null;
  }
}
