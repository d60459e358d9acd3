/*
 * Turns the module's provides method into a provider. Each get() asks the module and throws if it
 * returns null, for example when the module was built with a null view. create() only wraps the
 * constructor.
 */
package com.solvoza.passenger.module.cancelorderreason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelOrderReasonModule_ProvideCancelOrderReasonContractViewFactory implements Factory<CancelOrderReasonContract.View> {
  private final CancelOrderReasonModule module;

  public CancelOrderReasonModule_ProvideCancelOrderReasonContractViewFactory(
      CancelOrderReasonModule module) {
    // This assert is active only when assertions are enabled; otherwise a null module surfaces on
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelOrderReasonContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCancelOrderReasonContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelOrderReasonContract.View> create(CancelOrderReasonModule module) {
    return new CancelOrderReasonModule_ProvideCancelOrderReasonContractViewFactory(module);
  }
}
