/*
 * Connects the login fragment's views to its fields and handlers. The constructor looks up each
 * view in the inflated layout and stores it in the fragment. It routes clicks from seven views to
 * the fragment's single onClick, and text changes from the two edit fields to its single
 * onEditTextChanged. The private fields keep every listener-bearing view and both watchers, so
 * unbind can detach exactly what was attached. unbind may run once after construction; a second
 * call throws because the target has already been cleared.
 */
package com.solvoza.passenger.module.login;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;
import com.solvoza.utils.MyEditText;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Fragment being bound; it becomes null after unbind, which also serves as the already-cleared
   * marker.
   */
  protected T target;

  private View phoneView;

  /**
   * Kept so that this same watcher instance can be removed in unbind, since removal needs the
   * object that was added.
   */
  private TextWatcher phoneTextWatcher;

  private View verifyView;

  private TextWatcher verifyTextWatcher;

  private View verifyBtnView;

  private View yinsiView;

  private View loginView;

  private View topLeftView;

  private View agreementView;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent, so a layout missing any of
    // these ids breaks binding at once rather than at first use.
    view = Utils.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone', method 'onClick', and method 'onEditTextChanged'");
    target.mEtLoginPhone = Utils.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'", MyEditText.class);
    phoneView = view;
    // The debouncing listener suppresses clicks that come in quick succession, so a fast double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only onTextChanged forwards, and it passes just the new text. Because both edit fields feed
    // the same handler, the argument alone does not tell the fragment which field changed.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_login_verify, "field 'mEtLoginVerify', method 'onClick', and method 'onEditTextChanged'");
    target.mEtLoginVerify = Utils.castView(view, R.id.et_login_verify, "field 'mEtLoginVerify'", MyEditText.class);
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    verifyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEditTextChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyTextWatcher);
    view = Utils.findRequiredView(source, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn' and method 'onClick'");
    target.mTxLoginVerifyBtn = Utils.castView(view, R.id.tx_login_verify_btn, "field 'mTxLoginVerifyBtn'", TextView.class);
    verifyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_zhengce, "field 'yinsiZhengce' and method 'onClick'");
    target.yinsiZhengce = Utils.castView(view, R.id.yinsi_zhengce, "field 'yinsiZhengce'", TextView.class);
    yinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The keyboard view here and the checkbox further down are bound as fields only, with no
    // listener, so unbind just nulls them.
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_left, "field 'mIvTopLeft' and method 'onClick'");
    target.mIvTopLeft = Utils.castView(view, R.id.iv_top_left, "field 'mIvTopLeft'", ImageView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
    // tvAgreement gets a click handler but no field in the fragment; agreementView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onClick'");
    agreementView = view;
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
    // Guards against a second unbind, since target is nulled at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, so the fragment holds no view references once the layout is gone.
    target.mEtLoginPhone = null;
    target.mEtLoginVerify = null;
    target.mTxLoginVerifyBtn = null;
    target.yinsiZhengce = null;
    target.mBtnLogin = null;
    target.mKeyboardView = null;
    target.mIvTopLeft = null;
    target.checkBoxAgree = null;

    // Each listener is detached before its reference is dropped; the TextView cast matches the one
    // used when the watcher was added.
    phoneView.setOnClickListener(null);
    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    verifyView.setOnClickListener(null);
    ((TextView) verifyView).removeTextChangedListener(verifyTextWatcher);
    verifyTextWatcher = null;
    verifyView = null;
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
