/*
 * Supplies the coupon view to the injector by holding the view passed at construction and
 * returning that same instance every time.
 */
package com.solvoza.passenger.module.coupon;

import dagger.Module;
import dagger.Provides;

@Module
public class CouponModule {
    private CouponContract.View mView;

    public CouponModule(CouponContract.View view) {
        mView = view;
    }

    @Provides
    CouponContract.View provideCouponContractView() {
        return mView;
    }
}
