/*
 * Wires a SpecialHomeHolder to the views under a source view. The constructor finds five required
 * views by id and stores them on the target. It also hooks debounced click listeners on the locate
 * and safe icons, and both listeners forward to onClickHome. unbind reverses this by nulling the
 * target's fields and clearing both listeners. It can run only once, since a second call finds the
 * target already null and throws.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.com.flyco.tablayout.SegmentTabLayout;
import com.solvoza.passenger.R;

public class SpecialHomeHolder_ViewBinding<T extends SpecialHomeHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the locate icon's click listener; the next field does the same for
   * the safe icon.
   */
  private View view2131755539;

  private View view2131755571;

  @UiThread
  public SpecialHomeHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llHomeTab = Utils.findRequiredViewAsType(source, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_locate, "field 'ivHomeLocate' and method 'onClickHome'");
    target.ivHomeLocate = Utils.castView(view, R.id.iv_home_locate, "field 'ivHomeLocate'", ImageView.class);
    view2131755539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    target.tlHomeTab = Utils.findRequiredViewAsType(source, R.id.tl_home_tab, "field 'tlHomeTab'", SegmentTabLayout.class);
    target.mLlTaxiHomeDestAddress = Utils.findRequiredViewAsType(source, R.id.ll_home_dest_address, "field 'mLlTaxiHomeDestAddress'", LinearLayout.class);
    target.mTvConfirmCall = Utils.findRequiredViewAsType(source, R.id.tv_confirm_call, "field 'mTvConfirmCall'", TextView.class);
    // The safe icon only gets a click handler; no target field holds it.
    view = Utils.findRequiredView(source, R.id.iv_home_safe, "method 'onClickHome'");
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing views makes any later unbind call fail fast instead of
    // touching released views.
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLocate = null;
    target.tlHomeTab = null;
    target.mLlTaxiHomeDestAddress = null;
    target.mTvConfirmCall = null;

    view2131755539.setOnClickListener(null);
    view2131755539 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
  }
}
