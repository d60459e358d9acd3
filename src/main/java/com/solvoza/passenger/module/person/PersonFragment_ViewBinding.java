/*
 * Connects PersonFragment to its inflated view tree. Five views are stored in the fragment's
 * fields, and five views send clicks to the fragment's single onClick, so the fragment has to tell
 * them apart by view id. A missing id makes the constructor throw. The click views are also kept
 * in this object's own fields, because tv_head, ll_sex and ll_phone have no fragment field and
 * unbind must reach every one of them to remove its listener.
 */
package com.solvoza.passenger.module.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.view.HeadView;

/**
 * Binds PersonFragment's views and clicks from source; unbind() reverses it and may be called only
 * once.
 */
public class PersonFragment_ViewBinding<T extends PersonFragment> implements Unbinder {
  protected T target;

  private View imgAvatarView;

  private View etNameView;

  private View tvHeadView;

  private View llSexView;

  private View llPhoneView;

  @UiThread
  public PersonFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // img_avatar is both a field and a click target, so the view is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    imgAvatarView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, has run. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_name is an edit field, but its taps are also routed to onClick.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onClick'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", HeadView.class);
    // tv_head has no fragment field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onClick'");
    tvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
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
    // A second unbind throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field is cleared first, so the nulling below works on
    // the local copy.
    this.target = null;

    target.imgAvatar = null;
    target.etName = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.headView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the fragment and would otherwise stay attached to live views.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    etNameView.setOnClickListener(null);
    etNameView = null;
    tvHeadView.setOnClickListener(null);
    tvHeadView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
  }
}
