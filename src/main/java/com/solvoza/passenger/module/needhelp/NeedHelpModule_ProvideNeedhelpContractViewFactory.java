/*
 * Lets the dependency graph obtain NeedHelpContract.View by calling the module's provider method
 * on each get.
 */
package com.solvoza.passenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedHelpModule_ProvideNeedhelpContractViewFactory
    implements Factory<NeedHelpContract.View> {
  private final NeedHelpModule module;

  public NeedHelpModule_ProvideNeedhelpContractViewFactory(NeedHelpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NeedHelpContract.View get() {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideNeedhelpContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedHelpContract.View> create(NeedHelpModule module) {
    return new NeedHelpModule_ProvideNeedhelpContractViewFactory(module);
  }
}
