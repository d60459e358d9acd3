/*
 * Provider that returns the view held by a CostDetailModule each time get is called.
 */
package com.solvoza.passenger.module.costdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CostDetailModule_ProvideCostdetailContractViewFactory implements Factory<CostDetailContract.View> {
  private final CostDetailModule module;

  public CostDetailModule_ProvideCostdetailContractViewFactory(CostDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CostDetailContract.View get() {
    // A null view, such as one from a module built with null, throws here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideCostdetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CostDetailContract.View> create(CostDetailModule module) {
    return new CostDetailModule_ProvideCostdetailContractViewFactory(module);
  }
}
