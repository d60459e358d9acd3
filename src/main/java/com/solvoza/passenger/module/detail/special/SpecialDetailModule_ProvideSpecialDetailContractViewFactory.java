/*
 * Dagger factory that supplies the SpecialDetailContract.View by calling the module's provide
 * method on every get(). Because that method is not marked @Nullable, a null view from the module
 * is turned into a NullPointerException with an explanatory message here.
 */
package com.solvoza.passenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialDetailModule_ProvideSpecialDetailContractViewFactory
    implements Factory<SpecialDetailContract.View> {
  private final SpecialDetailModule module;

  public SpecialDetailModule_ProvideSpecialDetailContractViewFactory(
      SpecialDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialDetailContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSpecialDetailContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpecialDetailContract.View>
      create(SpecialDetailModule module) {
    return new SpecialDetailModule_ProvideSpecialDetailContractViewFactory(
        module);
  }
}
