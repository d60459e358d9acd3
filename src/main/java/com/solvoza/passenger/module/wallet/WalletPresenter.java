/*
 * Loads the passenger's wallet when the presenter is subscribed and pushes it to the view as a
 * WalletVO, wrapping the request in loading-indicator calls. The subscription is kept in the
 * inherited mSubscriptions, so the inherited unsubscribe can release it.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.WalletVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class WalletPresenter extends BasePresenter implements WalletContract.Presenter {

    private WalletContract.View mView;
    private PassengersRepository mPassengersRepository;

    @Inject
    public WalletPresenter(WalletContract.View view, PassengersRepository passengersRepository) {
        mView = view;
        mPassengersRepository = passengersRepository;
    }

    @Override
    public void subscribe() {
        // The loading view is hidden in doAfterTerminate, so it goes away after a delivered wallet
        // and after an error alike. Errors go to showNetworkError with the network_error string
        // and never reach setWallet.
        mSubscriptions.add(mPassengersRepository.getWallet()
                                                .compose(RxUtil.applySchedulers())
                                                .map(WalletVO::createFrom)
                                                .doOnSubscribe(() -> mView.showLoadingView(false))
                                                .doAfterTerminate(() -> mView.hideLoadingView())
                                                .subscribe(vo -> mView.setWallet(vo),
                                                        ex -> showNetworkError(ex,
                                                                R.string.network_error,
                                                                mView)));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
