/*
 * Adapts the view method of ChangeAddressModule to a Dagger Factory, so the view can be requested
 * like any other dependency.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeAddressModule_ProvideChangeaddressContractViewFactory implements Factory<ChangeAddressContract.View> {
  private final ChangeAddressModule module;

  public ChangeAddressModule_ProvideChangeaddressContractViewFactory(ChangeAddressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChangeAddressContract.View get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideChangeaddressContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeAddressContract.View> create(ChangeAddressModule module) {
    return new ChangeAddressModule_ProvideChangeaddressContractViewFactory(module);
  }
}
