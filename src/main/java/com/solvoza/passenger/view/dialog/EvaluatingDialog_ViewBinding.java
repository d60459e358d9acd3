/*
 * Connects an EvaluatingDialog to its layout. The constructor looks each required view up by id in
 * source and stores it in the target's fields. It wires six clickable views to the target's
 * onClick and gathers the four item TextViews into one list. The six click views are also kept
 * here, so unbind can detach their listeners after clearing the target's fields.
 */
package com.solvoza.passenger.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.BannerView;

/**
 * Binds EvaluatingDialog's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class EvaluatingDialog_ViewBinding<T extends EvaluatingDialog> implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected.
   */
  protected T target;

  private View tvEvaluatingCancelView;

  private View tvEvaluatingConfirmView;

  private View tvEvaluatingItem1View;

  private View tvEvaluatingItem2View;

  private View tvEvaluatingItem3View;

  private View tvEvaluatingItem4View;

  @UiThread
  public EvaluatingDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field or method if the id is
    // missing or the view has another type.
    target.mEtEvaluating = Utils.findRequiredViewAsType(source, R.id.et_evaluating, "field 'mEtEvaluating'", EditText.class);
    target.bvBanner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'bvBanner'", BannerView.class);
    target.mFlEvaluatingPre = Utils.findRequiredViewAsType(source, R.id.fl_evaluating_pre, "field 'mFlEvaluatingPre'", FrameLayout.class);
    target.mRvEvaluating = Utils.findRequiredViewAsType(source, R.id.rv_evaluating, "field 'mRvEvaluating'", RelativeLayout.class);
    target.mRbEvaluatingStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_stars, "field 'mRbEvaluatingStars'", RatingBar.class);
    target.mRbEvaluatingPreStars = Utils.findRequiredViewAsType(source, R.id.rb_evaluating_pre_stars, "field 'mRbEvaluatingPreStars'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluating_cancel, "method 'onClick'");
    tvEvaluatingCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick. All six views
    // route to the same method, passing the clicked view along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_confirm, "method 'onClick'");
    tvEvaluatingConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four item views are click targets here and, below, also members of mTvEvaluatingItems.
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item1, "method 'onClick'");
    tvEvaluatingItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item2, "method 'onClick'");
    tvEvaluatingItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item3, "method 'onClick'");
    tvEvaluatingItem3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluating_item4, "method 'onClick'");
    tvEvaluatingItem4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks the same four ids up again, this time typed as TextView, in order item1 to item4, so
    // list index 0 is item1.
    target.mTvEvaluatingItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item1, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item2, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item3, "field 'mTvEvaluatingItems'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_evaluating_item4, "field 'mTvEvaluatingItems'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The field is read into a local and nulled first, so a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtEvaluating = null;
    target.bvBanner = null;
    target.mFlEvaluatingPre = null;
    target.mRvEvaluating = null;
    target.mRbEvaluatingStars = null;
    target.mRbEvaluatingPreStars = null;
    target.mTvEvaluatingItems = null;

    // Listeners are removed via the views kept in this object, since the target holds no reference
    // to the cancel and confirm views.
    tvEvaluatingCancelView.setOnClickListener(null);
    tvEvaluatingCancelView = null;
    tvEvaluatingConfirmView.setOnClickListener(null);
    tvEvaluatingConfirmView = null;
    tvEvaluatingItem1View.setOnClickListener(null);
    tvEvaluatingItem1View = null;
    tvEvaluatingItem2View.setOnClickListener(null);
    tvEvaluatingItem2View = null;
    tvEvaluatingItem3View.setOnClickListener(null);
    tvEvaluatingItem3View = null;
    tvEvaluatingItem4View.setOnClickListener(null);
    tvEvaluatingItem4View = null;
  }
}
