/*
 * Drives the airport picker screen. On its first subscribe it loads the airports for the city set
 * beforehand, converts them to AddressVO and hands the whole list to the view. Each subscribe also
 * fetches the limit config for the view. Picking an airport stores it as the destination in the
 * address repository. setDefaultCity has to run before the first subscribe, because the airport
 * query reads mCity when it is built.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class SelectAirportPresenter extends BasePresenter implements SelectAirportContract.Presenter {
    private final SelectAirportContract.View mView;
    private final AddressRepository mAddressRepository;
    private final ConfigRepository mConfigRepository;

    /**
     * Stays null until setDefaultCity runs, and is read only when the airport request is built.
     */
    private String mCity;

    @Inject
    public SelectAirportPresenter(SelectAirportContract.View mView,
                                  AddressRepository addressRepository,
                                  ConfigRepository configRepository) {
        this.mView = mView;
        this.mAddressRepository = addressRepository;
        this.mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        if (mFirstSubscribe) {
            // Flattening each item and collecting again with toList turns the repository list into
            // one list of AddressVO, so the view gets a single update; the loading view is hidden
            // after success and error alike.
            mSubscriptions.add(mAddressRepository.getAirport(mCity)
                    .flatMapIterable(list -> list)
                    .map(AddressVO::createFrom)
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> mView.showLoadingView(false))
                    .doAfterTerminate(mView::hideLoadingView)
                    .subscribe(mView::showAirport,
                            throwable -> showNetworkError(throwable, R.string.search_address_error, mView)));
        }

        // Runs on every subscribe, not just the first; failures are only logged, so setLimit is
        // not called and the view keeps whatever limit it already had.
        mSubscriptions.add(mConfigRepository.getLimit(false)
                .compose(RxUtil.applySchedulers())
                .map(LimitVO::createFrom)
                .subscribe(mView::setLimit, throwable -> KLog.e(throwable)));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void setDefaultCity(String city) {
        this.mCity = city;
    }

    @Override
    public void selectAddress(AddressVO addressVO) {
        mAddressRepository.setDestAddress(addressVO.toEntity());
    }

}
