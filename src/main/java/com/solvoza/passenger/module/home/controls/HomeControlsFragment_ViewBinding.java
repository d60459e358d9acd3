/*
 * Binds views from a layout into the fields of a HomeControlsFragment and routes clicks on three
 * of the header and tab images to that fragment's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by id and fails straight away if a view is missing or has the
 * wrong type. It keeps the three clickable views in its own fields so that unbind can detach their
 * listeners without looking them up again. After unbind the target reference is null, and any
 * further unbind call throws.
 */
package com.solvoza.passenger.module.home.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.NoticeView;

public class HomeControlsFragment_ViewBinding<T extends HomeControlsFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the bindings have already been cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the next
   * two fields.
   */
  private View imgHeadLeftView;

  private View imgHeadRightView;

  private View ivCarTypesMoreView;

  @UiThread
  public HomeControlsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws at once if the id is absent or the view is not a TextView; the quoted text names the
    // field in that error.
    target.mTvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tx_head_title, "field 'mTvHeadTitle'", TextView.class);
    target.mIvHeadTitle = Utils.findRequiredViewAsType(source, R.id.iv_head_title, "field 'mIvHeadTitle'", ImageView.class);
    View view;
    // Looked up as a plain View so that one reference can be cast into the field and also stored
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.img_head_left, "field 'mIvHeadLeft' and method 'onClick'");
    target.mIvHeadLeft = Utils.castView(view, R.id.img_head_left, "field 'mIvHeadLeft'", ImageView.class);
    imgHeadLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share this one handler, so the fragment must tell them apart
        // by the id of the view it is passed.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head_right, "field 'mIvHeadRight' and method 'onClick'");
    target.mIvHeadRight = Utils.castView(view, R.id.img_head_right, "field 'mIvHeadRight'", ImageView.class);
    imgHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMsgFlag = Utils.findRequiredViewAsType(source, R.id.msg_flag, "field 'mMsgFlag'", ImageView.class);
    target.mTlCarTypes = Utils.findRequiredViewAsType(source, R.id.tl_car_types, "field 'mTlCarTypes'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_types_more, "field 'mIvCarTypesMore' and method 'onClick'");
    target.mIvCarTypesMore = Utils.castView(view, R.id.iv_car_types_more, "field 'mIvCarTypesMore'", ImageView.class);
    ivCarTypesMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvHomeNetworkErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_home_network_error_tip, "field 'mTvHomeNetworkErrorTip'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_notice, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the lines below would otherwise work on views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvHeadTitle = null;
    target.mIvHeadTitle = null;
    target.mIvHeadLeft = null;
    target.mIvHeadRight = null;
    target.mMsgFlag = null;
    target.mTlCarTypes = null;
    target.mIvCarTypesMore = null;
    target.mTvHomeNetworkErrorTip = null;
    target.mNoticeView = null;
    target.mCardView = null;

    // Removing the listeners drops the anonymous instances, which capture the fragment, so the
    // views stop referring to it.
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;
    imgHeadRightView.setOnClickListener(null);
    imgHeadRightView = null;
    ivCarTypesMoreView.setOnClickListener(null);
    ivCarTypesMoreView = null;

    // Clearing this is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}
