/*
 * Connects InformationFragment to its form views with ButterKnife, filling eight fields: four
 * EditTexts, the city and money labels, the commit view and the checkCod box. Clicks on tvCommit
 * and on the ll_city and ll_cod rows go to the fragment's onClick. The two rows have no field on
 * the fragment and are kept here only so unbind() can drop their listeners. Every lookup is
 * required, so a layout missing any of these ids fails at construction.
 */
package com.solvoza.passenger.module.invoice.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

/**
 * Binds InformationFragment's views and clicks from source; unbind() reverses it and may be called
 * only once.
 */
public class InformationFragment_ViewBinding<T extends InformationFragment> implements Unbinder {
  /**
   * Null once unbind() has run, so a second call throws.
   */
  protected T target;

  private View tvCommitView;

  private View llCityView;

  private View llCodView;

  @UiThread
  public InformationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etHeader = Utils.findRequiredViewAsType(source, R.id.et_header, "field 'etHeader'", EditText.class);
    target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etFormat = Utils.findRequiredViewAsType(source, R.id.et_format, "field 'etFormat'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tvCommit is both a field and a click source, so one lookup serves both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkCod is bound without a listener; the click binding is on the ll_cod row below instead.
    target.checkCod = Utils.findRequiredViewAsType(source, R.id.check_cod, "field 'checkCod'", CheckBox.class);
    // This row has no fragment field and is held in llCityView only so that unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cod, "method 'onClick'");
    llCodView = view;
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
    // Nulling target first turns any repeated call into the exception above.
    this.target = null;

    target.etHeader = null;
    target.etRecipient = null;
    target.etTel = null;
    target.tvCity = null;
    target.etFormat = null;
    target.tvMoney = null;
    target.tvCommit = null;
    target.checkCod = null;

    // Removing the listeners breaks the link from these views to the fragment, which the anonymous
    // listeners hold through the captured target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llCodView.setOnClickListener(null);
    llCodView = null;
  }
}
