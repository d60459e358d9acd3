/*
 * Adapts SelectAirportModule's view method to the Factory interface, so the component can ask for
 * the view on demand.
 */
package com.solvoza.passenger.module.selectairport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectAirportModule_ProvideSelectAirportContractViewFactory
    implements Factory<SelectAirportContract.View> {
  private final SelectAirportModule module;

  public SelectAirportModule_ProvideSelectAirportContractViewFactory(
      SelectAirportModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectAirportContract.View get() {
    // Each get calls the module again; if the module was built with a null view, this throws a
    // NullPointerException with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideSelectAirportContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAirportContract.View> create(SelectAirportModule module) {
    return new SelectAirportModule_ProvideSelectAirportContractViewFactory(module);
  }
}
