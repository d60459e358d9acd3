/*
 * Supplies the view by calling DetailsModule on every get. If the module holds a null view, for
 * example after being constructed with null, get throws a NullPointerException.
 */
package com.solvoza.passenger.module.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsModule_ProvideDetailsContractViewFactory implements Factory<DetailsContract.View> {
  private final DetailsModule module;

  public DetailsModule_ProvideDetailsContractViewFactory(DetailsModule module) {
    // The assert is checked only when assertions are enabled, so a null module otherwise fails
    // later, at get.
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailsContract.View get() {
    return Preconditions.checkNotNull(
        module.provideDetailsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailsContract.View> create(DetailsModule module) {
    return new DetailsModule_ProvideDetailsContractViewFactory(module);
  }
}
