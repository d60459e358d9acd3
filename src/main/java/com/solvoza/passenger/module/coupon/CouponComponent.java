/*
 * Declares the fragment-scoped injector for CouponFragment, which draws shared objects from
 * AppComponent and the view binding from CouponModule.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CouponModule.class)
public interface CouponComponent {
    void inject(CouponFragment couponFragment);
}
