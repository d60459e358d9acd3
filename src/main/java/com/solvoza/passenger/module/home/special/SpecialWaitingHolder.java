/*
 * Runs the panel shown while waiting for a driver. It shows the elapsed wait time, offers safety,
 * locate and cancel actions, and handles the no-driver-response dialog. showNoResponse shows a
 * two-button dialog and starts a one-second countdown held in mResponseSub. Either button clears
 * notResponseDialog and stops the countdown. When the countdown ends, it runs the presenter's
 * auto-cancel only if the dialog is still held. unsubscribe stops the countdown; it is called
 * before a new countdown starts and on each button press.
 */
package com.solvoza.passenger.module.home.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.setting.CallPoliceActivity;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.RxUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

class SpecialWaitingHolder {

    private final View mView;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;
    @BindView(R.id.tv_waiting_time)
    TextView mTvWaitingTime;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    /**
     * Dialog currently shown by showNoResponse, or null when none is shown. The countdown checks
     * it before acting.
     */
    private ExSweetAlertDialog notResponseDialog;

    /**
     * The one countdown subscription, replaced on each showNoResponse call.
     */
    private Subscription mResponseSub;

    SpecialWaitingHolder(View mView, SpecialHomePresenter mPresenter, SpecialHomeFragment mFragment, Integer carType) {
        this.mView = mView;
        this.mPresenter = mPresenter;
        this.mFragment = mFragment;
        ButterKnife.bind(this, mView);
    }

    void setWaitingTime(int seconds) {
        // Formats seconds as mm:ss. For example, 125 gives 02:05. Minutes have no cap, so 6000
        // gives 100:00.
        mTvWaitingTime.setText(String.format(Locale.CHINA, "%02d:%02d", (seconds / 60), seconds % 60));
    }

    public void unsubscribe() {
        // Does nothing when no countdown exists or it has already ended.
        if (mResponseSub != null && !mResponseSub.isUnsubscribed()) {
            mResponseSub.unsubscribe();
        }
    }

    @OnClick({R.id.tv_cancel_order, R.id.iv_confirm_safe, R.id.iv_confirm_locate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm_safe:
                // The safety screen needs a logged-in user. Otherwise the login screen opens.
                if (mPresenter.isLogin()) {
                    CallPoliceActivity.startIntent(mFragment.getContext());
                } else {
                    LoginActivity.startIntent(mFragment.getContext());
                }
                break;
            case R.id.iv_confirm_locate:
                mPresenter.onLocateSuit();
                break;
            case R.id.tv_cancel_order:
                showCancelOrderDialog();
                break;
        }
    }

    public void setVisibility(boolean isVisible) {
        mView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The cancel button cancels the order through the presenter. The confirm button only closes
     * the dialog.
     */
    void showCancelOrderDialog() {
        new TwoSelectorDialog(mFragment.getContext(), getString(R.string.no_response_title),
                getString(R.string.no_response_content),
                "不等了", "再等一会儿")
                .setCancelClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    mPresenter.cancelOrder();
                })
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                })
                .show();
    }

    /**
     * 无司机响应
     */
    void showNoResponse() {
        // Closes any earlier no-response dialog, so only one is shown and tracked.
        if (notResponseDialog != null) {
            notResponseDialog.dismiss();
        }
        ExSweetAlertDialog dialog = new TwoSelectorDialog(mFragment.getContext(), getString(R.string.no_driver_response_title),
                getString(R.string.no_driver_response_content),
                "重新叫车", "取消叫车(5)")
                .setConfirmClickListener(newDialog -> {
                    newDialog.dismissWithAnimation();
                    mPresenter.cancelOrder();
                    notResponseDialog = null;
                    unsubscribe();
                })
                .setCancelClickListener(newDialog -> {
                    newDialog.dismissWithAnimation();
                    mPresenter.reCreateOrder();
                    notResponseDialog = null;
                    unsubscribe();
                });
        notResponseDialog = dialog;
        notResponseDialog.show();
        // Stops any earlier countdown before this one starts.
        unsubscribe();
        // interval(0, 1s) emits 0 at once, then 1, 2 and so on. take(6) keeps 0 to 5, so the label
        // counts 5 down to 0 over about five seconds and then completes.
        mResponseSub = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.applySchedulers())
                .take(6)
                .subscribe(aLong -> {
                    // Skips the update once a button has cleared the field or the dialog is no
                    // longer showing.
                    if (notResponseDialog == null || !notResponseDialog.isShowing())
                        return;
                    notResponseDialog.setConfirmText(String.format(
                            Locale.CHINA,
                            "取消叫车(%d)",
                            5 - aLong
                    ));
                }, KLog::e, () -> {
                    // A dialog still held at completion means no button was pressed, so the order
                    // is auto-cancelled. A button press unsubscribes, so this completion does not
                    // run after one.
                    if (notResponseDialog != null) {
                        mPresenter.autoCancel();
                        notResponseDialog.dismissWithAnimation();
                        notResponseDialog = null;
                    }
                });
    }

    /**
     * Resolves text through the fragment's context, so the fragment must be attached.
     */
    private String getString(int id) {
        return mFragment.getContext().getString(id);
    }
}
