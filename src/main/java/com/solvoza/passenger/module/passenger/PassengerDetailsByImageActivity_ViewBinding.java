/*
 * Wires the activity's two views and its click handler. The constructor looks up both views by id,
 * stores them in the target's fields and routes clicks on the call button to target.onClick
 * through a debouncing listener. unbind clears the fields and the listener. It may run only once,
 * because a second call finds target already null and throws.
 */
package com.solvoza.passenger.module.passenger;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class PassengerDetailsByImageActivity_ViewBinding<T extends PassengerDetailsByImageActivity> implements Unbinder {
  protected T target;

  private View btCallPhoneView;

  @UiThread
  public PassengerDetailsByImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xingqing = Utils.findRequiredViewAsType(source, R.id.xiangqing, "field 'xingqing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_call_phone, "field 'mBtCallPhone' and method 'onClick'");
    target.mBtCallPhone = Utils.castView(view, R.id.bt_call_phone, "field 'mBtCallPhone'", Button.class);
    // Kept so unbind can remove the listener without looking the view up again.
    btCallPhoneView = view;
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

    target.xingqing = null;
    target.mBtCallPhone = null;

    btCallPhoneView.setOnClickListener(null);
    btCallPhoneView = null;

    this.target = null;
  }
}
