/*
 * Supplies the person view to Dagger by asking the held PersonModule on every get.
 */
package com.solvoza.passenger.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvidePersonContractViewFactory implements Factory<PersonContract.View> {
  private final PersonModule module;

  public PersonModule_ProvidePersonContractViewFactory(PersonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PersonContract.View get() {
    // A null view from the module throws at this lookup, so it fails here rather than later inside
    // the presenter.
    return Preconditions.checkNotNull(
        module.providePersonContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonContract.View> create(PersonModule module) {
    return new PersonModule_ProvidePersonContractViewFactory(module);
  }
}
