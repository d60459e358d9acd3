/*
 * Binds the contact-detail form: the name and number edit texts, the tv_lx, tv_time and switch
 * controls, a line view, the time and title layouts and a delete label. It sends six clicks
 * (tv_lx, switch, time, delete, iv_black, save) to the fragment's one onClick. Four of the clicked
 * views are also fragment fields, while iv_black and tv_save are held only by the binder. unbind
 * nulls the nine fragment fields before clearing the six listeners, and throws if it is called
 * again.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds PhoneDetailFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class PhoneDetailFragment_ViewBinding<T extends PhoneDetailFragment> implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which makes a repeat call throw.
   */
  protected T target;

  /**
   * The same View as target.tvLx, kept here because unbind nulls the fragment's field before it
   * clears the listeners.
   */
  private View tvLxView;

  private View ivSwitchView;

  private View tvTimeView;

  private View tvDelPhoneView;

  private View ivBlackView;

  private View tvSaveView;

  @UiThread
  public PhoneDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Typed as EditText, so a layout whose et_name is another widget fails at bind time rather
    // than later.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    // The uncast view is kept for the listener, and castView then checks its type for the field;
    // both steps use the same lookup.
    view = Utils.findRequiredView(source, R.id.tv_lx, "field 'tvLx' and method 'onClick'");
    target.tvLx = Utils.castView(view, R.id.tv_lx, "field 'tvLx'", TextView.class);
    tvLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onClick'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llTime and rlTitle are fields only, with no click handler.
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del_phone, "field 'tvDelPhone' and method 'onClick'");
    target.tvDelPhone = Utils.castView(view, R.id.tv_del_phone, "field 'tvDelPhone'", TextView.class);
    tvDelPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_black gets only a click handler; the fragment sees it only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.iv_black, "method 'onClick'");
    ivBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    // Guards against a second unbind, which would otherwise hit null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, so the fragment drops its views even though the binder
    // still holds the clicked ones.
    target.etName = null;
    target.etNumber = null;
    target.tvLx = null;
    target.line = null;
    target.ivSwitch = null;
    target.tvTime = null;
    target.llTime = null;
    target.rlTitle = null;
    target.tvDelPhone = null;

    // Clearing each listener drops its captured fragment reference before the view field is
    // nulled.
    tvLxView.setOnClickListener(null);
    tvLxView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvDelPhoneView.setOnClickListener(null);
    tvDelPhoneView = null;
    ivBlackView.setOnClickListener(null);
    ivBlackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
