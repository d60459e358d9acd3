/*
 * Drives the person screen: subscribe loads the user's info and passes it to the view, upload
 * sends a file path and reports the returned string, and savaData submits edited fields. Each call
 * runs its repository observable through RxUtil.applySchedulers and adds the subscription to the
 * inherited mSubscriptions collection, keeping it with the presenter's other subscriptions.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;

public class PersonPresenter extends BasePresenter implements PersonContract.Presenter {

    private PersonContract.View mView;
    private UserRepository userRepository;

    @Inject
    public PersonPresenter(PersonContract.View view, UserRepository userRepository) {
        mView = view;
        this.userRepository = userRepository;
    }

    @Override
    public void subscribe() {
        // Loads only while the inherited mFirstSubscribe flag is set, so a subscribe call with the
        // flag cleared does not fetch again.
        if (mFirstSubscribe) {
            // The loading view is shown when the request starts and hidden on success or error
            // alike, because doOnTerminate covers both; an error shows the network error string.
            Subscription subscription = userRepository.getUserInfo()
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> mView.showLoadingView(true))
                    .doOnTerminate(() -> mView.hideLoadingView())
                    .subscribe(entity -> showData(entity), RxException -> showNetworkError(RxException, R.string.network_error, mView));
            mSubscriptions.add(subscription);
        }
    }

    final void showData(PassengerEntity entity) {
        mView.showData(entity);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void upload(String pathName) {
        // Upload failures are only logged, and the view gets no callback in that case.
        Subscription subscription = userRepository.upload(pathName)
                .compose(RxUtil.applySchedulers())

                .subscribe(str -> {
                            KLog.e(str);
                            mView.uploadSuccess(str);
                        },
                        throwable -> KLog.e(throwable)
                );
        mSubscriptions.add(subscription);
    }

    @Override
    public void savaData(HashMap<String, Object> params) {
        Subscription subscription = userRepository.refreshUserInfo(params)
                .compose(RxUtil.applySchedulers())
                .subscribe(
                        result -> mView.success(),
                        RxException -> showNetworkError(RxException, R.string.Save_failed_please_try_again, mView)
                );
        mSubscriptions.add(subscription);
    }
}
