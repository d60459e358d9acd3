/*
 * Drives the phone-and-code login screen. It requests a verification code, runs a 60-second resend
 * countdown that resumes when the screen is re-entered, validates input, and submits the login
 * with the last known location. The countdown's start time lives in the user repository: subscribe
 * reads it to resume the countdown, startCoolingTime rewrites it, and clearVerifyTime resets it.
 * Every Rx subscription is added to mSubscriptions, and results reach the view from the subscriber
 * callbacks.
 */
package com.solvoza.passenger.module.login;

import android.text.TextUtils;

import com.solvoza.network.RequestError;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.RegUtils;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    private LoginContract.View mView;
    private UserRepository mUserRepository;
    private AMapManager mAMapManager;
    private AddressRepository mAddressReposity;

    private static final int COOLING_TIME_COUNT = 60; //60秒倒计时

    @Inject
    LoginPresenter(
            LoginContract.View view,
            UserRepository userRepository,
            AMapManager aMapManager,
            AddressRepository addressRepository) {
        mView = view;
        mUserRepository = userRepository;
        mAddressReposity = addressRepository;
        mAMapManager = aMapManager;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // A stored 0 means no countdown is pending, which is the value clearVerifyTime writes.
        if (mUserRepository.lastReqVerifyCode() != 0) { //不等于，有时间记录
            // Whole seconds since the last request. For example, a time stored 20 500 ms ago gives
            // 20, which resumes the countdown from 40.
            int lastTimeSpan =
                    (int) ((System.currentTimeMillis() - mUserRepository.lastReqVerifyCode()) / 1000);
            // A negative span (stored time in the future) or a span of 60 or more skips the
            // countdown, and the view is sent -1 instead.
            if (lastTimeSpan < COOLING_TIME_COUNT && lastTimeSpan >= 0) {
                startCoolingTime(COOLING_TIME_COUNT - lastTimeSpan);
            } else {  //冷却时间已过
                mView.showCoolingTime(-1);
            }
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void reqVerifyCode(String phone) {
        // The loading view is shown on subscribe and hidden after either outcome. Only a
        // successful request starts a full 60-second countdown; errors go to the shared
        // network-error display.
        Subscription sub = mUserRepository.reqVerifyCode(phone)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> startCoolingTime(COOLING_TIME_COUNT),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView));
        mSubscriptions.add(sub);
    }

    private void startCoolingTime(int startCount) {
        // Back-dates the stored time by the seconds already elapsed. Resuming with 40, for
        // instance, stores now minus 20 000 ms, so a later subscribe computes the same remaining
        // time.
        mUserRepository.setLastReqVerifyCode(
                System.currentTimeMillis() - (COOLING_TIME_COUNT - startCount) * 1000);
        // interval emits 0, 1, 2, … starting at once. take(startCount + 1) together with
        // startCount - a turns that into startCount down to 0 inclusive; for example, 3 gives 3,
        // 2, 1, 0.
        Subscription sub = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(startCount + 1)
                .map(a -> startCount - a)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> mView.showCoolingTime(aLong.intValue()),
                        throwable -> KLog.e(throwable));
        mSubscriptions.add(sub);
    }

    @Override
    public void reqLogin(String phone, String verifyCode) {
        // Checks run in order and stop at the first failure: empty phone, then malformed phone,
        // then a code that is not exactly four characters.
        if (TextUtils.isEmpty(phone)) {
            mView.toast(R.string.phone_number_empty);
        } else if (!RegUtils.isMobileNumber(phone)) {
            mView.toast(R.string.phone_number_error);
        } else if (TextUtils.isEmpty(verifyCode) || verifyCode.length() != 4) {
            mView.toast(R.string.verify_code_error);
        } else {
            //经纬度
            Double lng = mAMapManager.getLastLocation() == null ? 0 :
                    mAMapManager.getLastLocation().getLongitude();
            Double lat = mAMapManager.getLastLocation() == null ? 0 :
                    mAMapManager.getLastLocation().getLatitude();
            KLog.e("==============lng=========" + lng);
            KLog.e("==============lat=========" + lat);
            Subscription sub = mUserRepository.reqLogin(phone, verifyCode, lng, lat)
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> mView.showLoadingView(false))
                    .doAfterTerminate(() -> mView.hideLoadingView())
                    .subscribe(passengerEntity -> {
                        // Only on success does the view toast and finish.
                        mView.toast(R.string.login_success);
                        mView.finish();
                    }, throwable -> {
                        // 10012: account is forbidden
                        if (throwable instanceof RequestError && ((RequestError) throwable).getErrCode() ==
                                10012) {
                            // The server's message is passed to showForbid instead of the generic
                            // network-error display.
                            mView.showForbid(throwable.getMessage());
                        } else {
                            showNetworkError(throwable, R.string.network_error, mView);
                        }
                    });
            mSubscriptions.add(sub);
        }
    }

    @Override
    public void clearVerifyTime() {
        // Resets the stored time to 0, so the next subscribe skips the countdown entirely.
        mUserRepository.setLastReqVerifyCode(0);
    }
}
