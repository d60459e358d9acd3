/*
 * Turns SelectCouponModule's provide method into a Factory. Each get() asks the module for the
 * view and throws NullPointerException with a message if it is null. create() is how
 * DaggerSelectCouponComponent builds this factory from the builder's module.
 */
package com.solvoza.passenger.module.selectcoupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCouponModule_ProvideSelectCouponContractViewFactory
    implements Factory<SelectCouponContract.View> {
  private final SelectCouponModule module;

  public SelectCouponModule_ProvideSelectCouponContractViewFactory(SelectCouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCouponContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSelectCouponContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCouponContract.View> create(SelectCouponModule module) {
    return new SelectCouponModule_ProvideSelectCouponContractViewFactory(module);
  }
}
