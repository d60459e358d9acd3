/*
 * Sends nine clicks on the settings screen (logout, address, update, add phone, user agreement,
 * zhuxiao, pri, about, version) to the fragment's single onClick; only the logout row is also
 * handed to the fragment, as llLogout. Every clicked view is held in a private field so unbind can
 * clear its listener after nulling llLogout.
 */
package com.solvoza.passenger.module.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds SettingFragment's views and clicks from source; unbind() reverses it and may be called only
 * once. The ids that the class names by number are bound through the R.id names that
 * values/public.xml pins to those numbers.
 */
public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which makes a repeat call throw.
   */
  protected T target;

  /**
   * The same view as target.llLogout; kept separately because unbind nulls the fragment field
   * first.
   */
  private View llLogoutView;

  private View llAddressView;

  private View llUpdateView;

  private View addPhoneView;

  private View userAgreementView;

  private View zhuxiaoView;

  private View priView;

  private View llAboutView;

  private View llVersionView;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener, so the error text names both.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    // castView throws if ll_logout is not a LinearLayout.
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the seven lookups below bind a click only; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_phone, "method 'onClick'");
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'onClick'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pri, "method 'onClick'");
    priView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    llVersionView = view;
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
    // Fails fast on a second call instead of dereferencing null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The only fragment field to clear, since llLogout is the only view handed to the fragment.
    target.llLogout = null;

    // Removing each listener drops its captured fragment reference before the view field is
    // nulled.
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    priView.setOnClickListener(null);
    priView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
  }
}
