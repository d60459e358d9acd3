/*
 * Fills four SendWordFragment fields from source: the header, the rv_money list, and the
 * tv_content and tv_nums text views. Each lookup is required and type-checked, so a missing id or
 * a wrong widget type fails in the constructor. No clicks are wired. unbind clears target first
 * and then nulls the four fields, and a repeat call throws.
 */
package com.solvoza.passenger.module.sendword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.HeadView;

/**
 * Binds SendWordFragment's views from source; unbind() reverses it and may be called only once.
 */
public class SendWordFragment_ViewBinding<T extends SendWordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SendWordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.rvMoney = null;
    target.tvContent = null;
    target.tvNums = null;
  }
}
