/*
 * Binds SelectCityFragment's views and listeners to an inflated layout and later tears them down.
 * The constructor looks up each required view by id, stores the clickable views and the search box
 * so their listeners can be removed, and routes clicks to onClick and text changes to
 * onEditTextChanged. unbind() clears every field and listener and may run only once.
 */
package com.solvoza.passenger.module.selectcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityFragment_ViewBinding<T extends SelectCityFragment> implements Unbinder {
  protected T target;

  /**
   * The listener-bearing views are held here so unbind() can detach the exact listeners it
   * attached.
   */
  private View view2131755436;

  private View view2131755435;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view2131755435TextWatcher;

  private View view2131755239;

  @UiThread
  public SelectCityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, with a
    // message naming the field.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_input_origin, "field 'tvInputOrigin' and method 'onClick'");
    target.tvInputOrigin = Utils.castView(view, R.id.tv_input_origin, "field 'tvInputOrigin'", TextView.class);
    view2131755436 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding them to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_city, "field 'etCity' and method 'onEditTextChanged'");
    target.etCity = Utils.castView(view, R.id.et_city, "field 'etCity'", EditText.class);
    view2131755435 = view;
    // Only onTextChanged forwards anything, and it passes the whole current text rather than just
    // the changed part.
    view2131755435TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755435TextWatcher);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131755239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws, because target is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.tvInputOrigin = null;
    target.etCity = null;
    target.llCity = null;
    target.indexableLayout = null;
    target.llEmpty = null;

    // Listeners are removed from the views themselves, so the views no longer reference the
    // fragment.
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    ((TextView) view2131755435).removeTextChangedListener(view2131755435TextWatcher);
    view2131755435TextWatcher = null;
    view2131755435 = null;
    view2131755239.setOnClickListener(null);
    view2131755239 = null;

    this.target = null;
  }
}
