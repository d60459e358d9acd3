/*
 * Drives the settings screen. On subscribe it tells the view when a user is logged in. Its logout
 * and zhuxiao actions both call UserRepository.logout, show a loading view while the request runs,
 * and report success or a network error to the view. Each request's subscription goes into
 * mSubscriptions from BasePresenter, so unsubscribing the presenter releases it. Clearing saved
 * addresses, history and the token is a separate step, done only when logoutSuccess or
 * zhuxiaoSuccess is called.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter implements SettingContract.Presenter {

    private SettingContract.View mView;
    private final UserRepository mUserRepository;
    private final AddressRepository mAddressRepository;

    @Inject
    public SettingPresenter(SettingContract.View view,
                            UserRepository userRepository,
                            AddressRepository addressRepository) {
        mView = view;
        mUserRepository=userRepository;
        mAddressRepository = addressRepository;
    }

    @Override
    public void subscribe() {
        // When no user is logged in, nothing is sent to the view.
        if (mUserRepository.isLogin()){
            mView.isLogin();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void logout() {
        // doAfterTerminate hides the loading view after both success and error, so the view is not
        // left loading when the request fails.
        mSubscriptions.add(mUserRepository.logout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> mView.logoutSuccess(),
                        ex -> showNetworkError(ex, R.string.network_error, mView)));

    }

    @Override
    public void zhuxiao() {
        // Same request and loading handling as logout. Only the success callback on the view
        // differs.
        mSubscriptions.add(mUserRepository.logout()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(s -> mView.zhuxiaoSuccess(),
                        ex -> showNetworkError(ex, R.string.network_error, mView)));
    }

    @Override
    public void logoutSuccess() {
        mAddressRepository.clearAddress();
        mUserRepository.clearHistory();
        mUserRepository.cleanToken();
    }

    @Override
    public void zhuxiaoSuccess() {
        mAddressRepository.clearAddress();
        mUserRepository.clearHistory();
        mUserRepository.cleanToken();
    }

}
