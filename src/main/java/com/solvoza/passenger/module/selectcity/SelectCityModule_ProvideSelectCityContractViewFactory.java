/*
 * Adapts SelectCityModule's provider method to a Factory. Each get() calls the module again and
 * throws if it returns null, so a module built with a null view fails when injection happens.
 */
package com.solvoza.passenger.module.selectcity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCityModule_ProvideSelectCityContractViewFactory
    implements Factory<SelectCityContract.View> {
  private final SelectCityModule module;

  public SelectCityModule_ProvideSelectCityContractViewFactory(SelectCityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SelectCityContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSelectCityContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectCityContract.View> create(SelectCityModule module) {
    return new SelectCityModule_ProvideSelectCityContractViewFactory(module);
  }
}
