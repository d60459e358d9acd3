/*
 * Declares the coupon screen's injection graph, built from AppComponent and SelectCouponModule
 * under FragmentScrop, with one method that injects a SelectCouponFragment.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class},
        modules = SelectCouponModule.class)
public interface SelectCouponComponent {
    void inject(SelectCouponFragment selectCouponFragment);
}
