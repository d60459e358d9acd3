/*
 * Dagger factory that calls the module's provider method on every get and refuses to hand out a
 * null view.
 */
package com.solvoza.passenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeControlsModule_ProvideHomeControlsContractViewFactory implements Factory<HomeControlsContract.View> {
  private final HomeControlsModule module;

  public HomeControlsModule_ProvideHomeControlsContractViewFactory(HomeControlsModule module) {  
    // Checked only when assertions are enabled; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeControlsContract.View get() {  
    // If the module was built with a null view, this throws NullPointerException with the message
    // below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideHomeControlsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeControlsContract.View> create(HomeControlsModule module) {  
    return new HomeControlsModule_ProvideHomeControlsContractViewFactory(module);
  }
}
