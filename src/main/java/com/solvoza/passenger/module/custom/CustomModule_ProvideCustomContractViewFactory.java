/*
 * Wraps CustomModule's view method as a Factory, so the component can pass the view to
 * CustomPresenter's constructor.
 */
package com.solvoza.passenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomModule_ProvideCustomContractViewFactory implements Factory<CustomContract.View> {
  private final CustomModule module;

  public CustomModule_ProvideCustomContractViewFactory(CustomModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CustomContract.View get() {
    // A null view from the module throws here instead of reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideCustomContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomContract.View> create(CustomModule module) {
    return new CustomModule_ProvideCustomContractViewFactory(module);
  }
}
