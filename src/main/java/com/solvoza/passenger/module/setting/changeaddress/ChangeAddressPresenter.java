/*
 * Loads the addresses shown on the change-address screen and pushes them to the view. Each
 * subscribe() call starts requests for the home and company addresses. It also requests the city
 * of the origin address when the inherited mFirstSubscribe flag is set. Every subscription goes
 * into the inherited mSubscriptions, so unsubscribe() can release them together.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.utils.RxUtil;
import com.socks.library.KLog;

import javax.inject.Inject;

public class ChangeAddressPresenter extends BasePresenter implements ChangeAddressContract.Presenter{
    private ChangeAddressContract.View mView;

    private AddressRepository addressRepository;

    @Inject
    public ChangeAddressPresenter(ChangeAddressContract.View view, AddressRepository addressRepository) {
        mView = view;
        this.addressRepository = addressRepository;
    }

    @Override
    public void subscribe() {
        // A failure loading the origin address is only logged. Failures for the home and company
        // addresses below are reported through showNetworkError with the network_error string.
        if (mFirstSubscribe){
            mSubscriptions.add(
                    addressRepository.getOriginAddress().compose(RxUtil.applySchedulers())
                                .subscribe(entity -> mView.setDefaultCity(entity.getCity()), throwable -> KLog.e(throwable))
            );
        }
        mSubscriptions.add(
                addressRepository.getHomeAddress().compose(RxUtil.applySchedulers())
                .subscribe(entity -> mView.setHomeAddress(AddressVO.createFrom(entity)),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView))
        );
        mSubscriptions.add(
                addressRepository.getCompanyAddress().compose(RxUtil.applySchedulers())
                        .subscribe(entity -> mView.setCompanyAddress(AddressVO.createFrom(entity)),
                                throwable -> showNetworkError(throwable, R.string.network_error, mView))
        );
    }
    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
