/*
 * Lets the user type a code and submit it to the passengers repository for exchange, then shows
 * the outcome in one reused dialog. The text handler caps input at 20 characters, and it enables
 * the submit button and the clear icon only while the trimmed text is non-empty. On success, and
 * on some error codes, the dialog is given a listener that finishes the activity; on the other
 * outcomes no listener is set here, so the screen stays open for a retry. The request's
 * subscription is kept so that onDestroy can cancel it.
 */
package com.solvoza.passenger.module.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvoza.network.RequestError;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.util.EmojiFilter;
import com.solvoza.passenger.util.ExChangeFilter;
import com.solvoza.passenger.view.dialog.ExchangeDialog;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

import rx.Subscription;

public class ExchangeActivity extends BaseActivity {

    @Inject PassengersRepository mPassengersRepository;

    @BindView(R.id.et_exchange) EditText mEtExchange;
    @BindView(R.id.btn_exchange) TextView mBtnExchange;
    @BindView(R.id.img_clear) ImageView mImgClear;

    private ExchangeDialog mExchangeDialog;
    private Subscription mExchangeSubscription;
    /**
     * When the dialog invokes this listener, the activity finishes.
     */
    private ExchangeDialog.ExchangeListener mExchangeListener = this::finish;

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ExchangeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Binding must come before the lines below use mBtnExchange and mEtExchange, and injection
        // must come before any click reaches mPassengersRepository.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);

        mExchangeDialog = new ExchangeDialog(this);
        // The button starts disabled until onTextChanged sees non-blank text.
        mBtnExchange.setEnabled(false);
        // The filters run in array order on each edit, so EmojiFilter receives ExChangeFilter's
        // result.
        mEtExchange.setFilters(new InputFilter[]{new ExChangeFilter(), new EmojiFilter()});
    }

    @OnClick({R.id.btn_exchange, R.id.img_clear})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Each tap replaces mExchangeSubscription, so onDestroy cancels only the most
                // recent request. Results go to onExchangeSuccess or onExchangeError.
                mExchangeSubscription = mPassengersRepository.exchange(mEtExchange.getText().toString())
                        .compose(RxUtil.applySchedulers())
                        .subscribe(this::onExchangeSuccess, this::onExchangeError);

                break;
            case R.id.img_clear:
                // Clearing the text fires onTextChanged, which hides this icon and disables the
                // button.
                mEtExchange.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The subscription stays null if no exchange was ever attempted.
        if (mExchangeSubscription != null) {
            mExchangeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    final void onExchangeSuccess(String result) {
        // The success dialog carries the finishing listener, so it can close the screen through
        // finish.
        mExchangeDialog.Builder(R.drawable.coupon_icon_success, getString(R.string.exchange_success))
                .setExchangeListener(mExchangeListener);
        mExchangeDialog.show();
    }

    final void onExchangeError(Throwable throwable) {
        // Server error codes are mapped to their own dialog messages
        if (throwable instanceof RequestError) {
            RequestError requestError = (RequestError) throwable;
            // Codes 60002, 60003, 60004 and 60008 attach the finishing listener. Code 60001, code
            // 60005 and unlisted codes do not, which leaves the screen open for another code.
            if (requestError.getErrCode() == 60001) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_wrong, getString(R.string.exchange_wrong));
                mExchangeDialog.show();
            } else if (requestError.getErrCode() == 60002) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail4))
                        .setExchangeListener(mExchangeListener);
                mExchangeDialog.show();
            } else if (requestError.getErrCode() == 60003) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail))
                        .setExchangeListener(mExchangeListener);
                mExchangeDialog.show();
            } else if (requestError.getErrCode() == 60004) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail2))
                        .setExchangeListener(mExchangeListener);
                mExchangeDialog.show();
            } else if (requestError.getErrCode() == 60005) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail3));
                mExchangeDialog.show();
            } else if (requestError.getErrCode() == 60008) {
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail5))
                        .setExchangeListener(mExchangeListener);
                mExchangeDialog.show();
            } else {
                // For unlisted codes, the dialog shows the message carried by the error itself.
                mExchangeDialog.Builder(R.drawable.coupon_icon_failure, requestError.getMessage());
                mExchangeDialog.show();
            }
        } else {
            // Errors that are not a RequestError are logged and shown as a network error,
            // with no listener, so the activity stays open for another attempt.
            KLog.e(throwable);
            mExchangeDialog.Builder(R.drawable.coupon_icon_failure, getString(R.string.network_error));
            mExchangeDialog.show();
        }
    }

    @OnTextChanged(R.id.et_exchange)
    public void onTextChanged() {
        // The length checks use the trimmed text, so input of only spaces counts as empty and
        // keeps the button disabled.
        String text = mEtExchange.getText().toString().trim();
        // Calling setText inside the watcher fires onTextChanged again. That second pass sees
        // exactly 20 characters and does not truncate, which ends the recursion. For example, 23
        // trimmed characters become the first 20, with the cursor placed at 20.
        if (text.length() > 20) {
            mEtExchange.setText(text.substring(0, 20));
            mEtExchange.setSelection(20);
        }
        if (text.length() > 0) {
            mImgClear.setVisibility(View.VISIBLE);
            mBtnExchange.setEnabled(true);
        } else {
            mImgClear.setVisibility(View.GONE);
            mBtnExchange.setEnabled(false);
        }
    }

}
