/*
 * Connects a SpecialTransferHolder to its layout. The constructor looks up the required views and
 * assigns them to the holder's fields. It also sends clicks on origin, destination and the time
 * row to onClickHome through debouncing listeners. unbind undoes this by clearing the fields and
 * listeners, and it works once: a second call throws.
 */
package com.solvoza.passenger.module.home.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class SpecialTransferHolder_ViewBinding<T extends SpecialTransferHolder> implements Unbinder {
  /**
   * Kept until unbind. Null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * These views are kept only so unbind can detach their listeners.
   */
  private View viewTransferOrigin;

  private View viewTransferDest;

  private View viewTransferTime;

  @UiThread
  public SpecialTransferHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequiredView call fails with the quoted description if its id is missing, so the
    // layout must provide every one of these ids.
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_transfer_origin, "field 'mTvTransferOrigin' and method 'onClickHome'");
    target.mTvTransferOrigin = Utils.castView(view, R.id.tv_transfer_origin, "field 'mTvTransferOrigin'", TextView.class);
    viewTransferOrigin = view;
    // DebouncingOnClickListener drops a click that comes right after one it just handled, so a
    // quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_dest, "field 'mTvTransferDest' and method 'onClickHome'");
    target.mTvTransferDest = Utils.castView(view, R.id.tv_transfer_dest, "field 'mTvTransferDest'", TextView.class);
    viewTransferDest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
    // The time row is bound only for clicks, and no holder field keeps it.
    view = Utils.findRequiredView(source, R.id.ll_transfer_time, "method 'onClickHome'");
    viewTransferTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTransferTime = null;
    target.mTvTransferOrigin = null;
    target.mTvTransferDest = null;

    // Removing the listeners stops these views from holding the holder through them.
    viewTransferOrigin.setOnClickListener(null);
    viewTransferOrigin = null;
    viewTransferDest.setOnClickListener(null);
    viewTransferDest = null;
    viewTransferTime.setOnClickListener(null);
    viewTransferTime = null;

    this.target = null;
  }
}
