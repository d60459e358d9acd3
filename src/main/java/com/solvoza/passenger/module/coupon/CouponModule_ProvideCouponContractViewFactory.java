/*
 * Wraps a CouponModule as a provider of the coupon view. Each get() calls the module's provide
 * method and throws a NullPointerException with a message if it returns null. As a result, a
 * module built with a null view fails when injection asks for it, not later when the view is used.
 */
package com.solvoza.passenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvideCouponContractViewFactory
        implements Factory<CouponContract.View> {
    private final CouponModule module;

    public CouponModule_ProvideCouponContractViewFactory(CouponModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CouponContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCouponContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CouponContract.View> create(CouponModule module) {
        return new CouponModule_ProvideCouponContractViewFactory(module);
    }
}
