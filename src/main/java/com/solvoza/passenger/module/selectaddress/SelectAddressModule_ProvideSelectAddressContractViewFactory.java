/*
 * Supplies the contract View by calling the module's provide method on every get(), then rejects a
 * null result.
 */
package com.solvoza.passenger.module.selectaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAddressModule_ProvideSelectAddressContractViewFactory
    implements Factory<SelectAddressContract.View> {
  private final SelectAddressModule module;

  public SelectAddressModule_ProvideSelectAddressContractViewFactory(SelectAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAddressContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // given message.
    return Preconditions.checkNotNull(
        module.provideSelectAddressContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAddressContract.View> create(SelectAddressModule module) {
    return new SelectAddressModule_ProvideSelectAddressContractViewFactory(module);
  }
}
