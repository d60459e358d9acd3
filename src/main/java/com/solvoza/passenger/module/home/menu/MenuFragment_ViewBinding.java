/*
 * Binds the side menu. The avatar, name, phone, banner and version views are fields only. Five
 * menu rows are both fields and click sources, and two more clickable views, the header row and
 * the index entry, have no fields. All seven clickable views send taps to the fragment's single
 * onClick, which receives the tapped view and must branch on it. unbind nulls the ten fields, then
 * detaches the seven listeners through the references kept here.
 */
package com.solvoza.passenger.module.home.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.BannerView;

/**
 * Binds MenuFragment's views and clicks from source; unbind() reverses it and may be called only
 * once.
 */
public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind depends on this.
   */
  protected T target;

  /**
   * Mirrors target.mTvMenuTrip. unbind nulls the fragment's field first, so it uses this copy to
   * remove the listener.
   */
  private View tvMenuTripView;

  private View tvMenuWalletView;

  private View tvMenuShareView;

  private View tvMenuHelpView;

  private View tvMenuSettingView;

  private View llMenuHeadView;

  private View tvMenuIndexView;

  @UiThread
  public MenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", ImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    // The field is mPhone while the view id is tv_menu_phone. The description string carries the
    // field name, so errors point at the field.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_menu_phone, "field 'mPhone'", TextView.class);
    // The trip row is found as a plain View, then castView checks that it is a LinearLayout even
    // though its id starts with tv_. A mismatch throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", LinearLayout.class);
    tvMenuTripView = view;
    // Debounced listener: a second tap before the main thread re-enables clicks is dropped, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_wallet, "field 'mTvMenuWallet' and method 'onClick'");
    target.mTvMenuWallet = Utils.castView(view, R.id.tv_menu_wallet, "field 'mTvMenuWallet'", LinearLayout.class);
    tvMenuWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", LinearLayout.class);
    tvMenuShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", LinearLayout.class);
    tvMenuHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", LinearLayout.class);
    tvMenuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The banner and version views are fields only; no click is bound to them here.
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tvVerson'", TextView.class);
    // The header row and the index entry have no fields, so their listeners can be reached only
    // through llMenuHeadView and tvMenuIndexView.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    llMenuHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_index, "method 'onClick'");
    tvMenuIndexView = view;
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

    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mPhone = null;
    target.mTvMenuTrip = null;
    target.mTvMenuWallet = null;
    target.mTvMenuShare = null;
    target.mTvMenuHelp = null;
    target.mTvMenuSetting = null;
    target.bvBanner = null;
    target.tvVerson = null;

    // Listeners are removed after the fields are nulled. This works because these private
    // references are separate from the fragment's fields.
    tvMenuTripView.setOnClickListener(null);
    tvMenuTripView = null;
    tvMenuWalletView.setOnClickListener(null);
    tvMenuWalletView = null;
    tvMenuShareView.setOnClickListener(null);
    tvMenuShareView = null;
    tvMenuHelpView.setOnClickListener(null);
    tvMenuHelpView = null;
    tvMenuSettingView.setOnClickListener(null);
    tvMenuSettingView = null;
    llMenuHeadView.setOnClickListener(null);
    llMenuHeadView = null;
    tvMenuIndexView.setOnClickListener(null);
    tvMenuIndexView = null;
  }
}
