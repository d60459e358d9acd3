/*
 * Presents invoice information for a passenger. On first subscribe it loads the current user from
 * UserRepository, maps it to a PassengerVO and hands it to the view. payment sends a parameter map
 * to PassengersRepository and shows a loading indicator while the call runs. Each Rx subscription
 * goes into the inherited mSubscriptions collection, so it lives as long as the base presenter
 * rather than the single call.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscription;

public class InformationPresenter extends BasePresenter implements InformationContract.Presenter {

    private InformationContract.View mView;

    private final PassengersRepository mPassengersRepository;

    private final UserRepository mUserRepository;

    @Inject
    public InformationPresenter(InformationContract.View view, PassengersRepository passengersRepository, UserRepository userRepository) {
        this.mView = view;
        this.mPassengersRepository = passengersRepository;
        this.mUserRepository = userRepository;
    }

    @Override
    public void subscribe() {
        // The user load runs only while the inherited mFirstSubscribe flag is true, so later
        // subscribe calls made while it is false do not fetch the user again.
        if (mFirstSubscribe) {
            Subscription subscription = mUserRepository.getUserInfo()
                    .map(passengerEntity -> PassengerVO.createFrom(passengerEntity))
                    .compose(RxUtil.applySchedulers())
                    .subscribe(vo -> mView.setUser(vo),
                            throwable -> KLog.e(throwable));
            mSubscriptions.add(subscription);
        }
    }

    @Override
    public void unsubscribe() {
        // Delegates unchanged to the base class and adds no cleanup of its own.
        super.unsubscribe();
    }

    @Override
    public void payment(HashMap<String, Object> map) {
        // The map is passed through unchanged, so the caller decides its keys and values.
        Subscription subscription = mPassengersRepository.payment(map)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.paymentSuccess(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView));
        mSubscriptions.add(subscription);
    }
}
