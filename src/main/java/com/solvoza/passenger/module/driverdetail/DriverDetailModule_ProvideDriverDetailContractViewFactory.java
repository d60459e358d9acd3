/*
 * Adapts DriverDetailModule to a Dagger Factory: each get() calls the module's provider method and
 * returns its view.
 */
package com.solvoza.passenger.module.driverdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DriverDetailModule_ProvideDriverDetailContractViewFactory
    implements Factory<DriverDetailContract.View> {
  private final DriverDetailModule module;

  public DriverDetailModule_ProvideDriverDetailContractViewFactory(DriverDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DriverDetailContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideDriverDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverDetailContract.View> create(DriverDetailModule module) {
    return new DriverDetailModule_ProvideDriverDetailContractViewFactory(module);
  }
}
