/*
 * Supplies CancelContract.View by asking CancelModule on every get call. Because the provider
 * method is not marked @Nullable, a null from the module becomes a NullPointerException carrying
 * the given message.
 */
package com.solvoza.passenger.module.cancelorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelModule_ProvideCancelContractViewFactory
    implements Factory<CancelContract.View> {
  private final CancelModule module;

  public CancelModule_ProvideCancelContractViewFactory(CancelModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancelContract.View get() {
    return Preconditions.checkNotNull(
        module.provideCancelContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancelContract.View> create(CancelModule module) {
    return new CancelModule_ProvideCancelContractViewFactory(module);
  }
}
