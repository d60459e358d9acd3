/*
 * Loads the coupons that can be used for a given car type and fare, and hands them to the view as
 * one list of CouponVO while a loading view is shown. initData stores the car type and fare that
 * subscribe later passes to the repository, so it has to be called first.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class SelectCouponPresenter extends BasePresenter implements SelectCouponContract.Presenter {
    private SelectCouponContract.View mView;
    private PassengersRepository mPassengersRepository;
    private CarType mCarType;
    private double mTotalFare;

    @Inject
    public SelectCouponPresenter(SelectCouponContract.View view,
                                 PassengersRepository passengersRepository) {
        mView = view;
        mPassengersRepository = passengersRepository;
    }

    @Override
    public void subscribe() {
        if (mFirstSubscribe) {
            // Each coupon entity is converted on its own and then gathered back into one list, so
            // the view gets a single setList call rather than one per coupon.
            mSubscriptions.add(mPassengersRepository.couponPay(mCarType, mTotalFare)
                    .flatMapIterable(couponEntities -> couponEntities)
                    .map(CouponVO::createFrom)
                    .toList()
                    .compose(RxUtil.applySchedulers())
                    .doOnSubscribe(() -> mView.showLoadingView(false))
                    .doAfterTerminate(() -> mView.hideLoadingView())
                    .subscribe(
                            datas -> mView.setList(datas),
                            throwable -> {
                                // On failure no list is set, and the error is reported with the
                                // generic network error message.
                                showNetworkError(throwable, R.string.network_error, mView);
                            }
                    ));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void initData(CarType carType, double totalFare) {
        mCarType = carType;
        mTotalFare = totalFare;
    }
}
