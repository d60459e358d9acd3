/*
 * Supplies the coupon screen's view to the injection graph. The view given to the constructor is
 * kept and returned unchanged on every provide call.
 */
package com.solvoza.passenger.module.selectcoupon;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCouponModule {

    private SelectCouponContract.View mView;

    public SelectCouponModule(SelectCouponContract.View view) {
        this.mView = view;
    }

    @Provides
    SelectCouponContract.View provideSelectCouponContractView() {
        return mView;
    }

}
