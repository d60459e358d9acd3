/*
 * Looks up ExchangeActivity's three views in a source view, stores them in the activity's fields,
 * and wires a text watcher and click listeners to the activity's handlers. The views and the
 * watcher are also kept here so that unbind can detach every listener and null the fields. unbind
 * may run only once, because a second call throws.
 */
package com.solvoza.passenger.module.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvoza.passenger.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
    protected T target;

    private View etExchangeView;
    private TextWatcher etExchangeTextWatcher;
    private View btnExchangeView;
    private View imgClearView;

    @UiThread
    public ExchangeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the source. The description string
        // names the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.et_exchange, "field 'mEtExchange' and method 'onTextChanged'");
        target.mEtExchange = Utils.castView(view, R.id.et_exchange, "field 'mEtExchange'", EditText.class);
        etExchangeView = view;
        // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
        etExchangeTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(etExchangeTextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onClicked'");
        target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", TextView.class);
        btnExchangeView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. The button and the clear icon
        // both call onClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClicked'");
        target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
        imgClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the null check detect an earlier unbind, because this.target
        // is nulled at the end.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The activity fields are nulled first. Then the stored watcher instance is removed and
        // the click listeners are cleared, so the views no longer reference the activity.
        target.mEtExchange = null;
        target.mBtnExchange = null;
        target.mImgClear = null;

        ((TextView) etExchangeView).removeTextChangedListener(etExchangeTextWatcher);
        etExchangeTextWatcher = null;
        etExchangeView = null;
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        imgClearView.setOnClickListener(null);
        imgClearView = null;

        this.target = null;
    }
}
