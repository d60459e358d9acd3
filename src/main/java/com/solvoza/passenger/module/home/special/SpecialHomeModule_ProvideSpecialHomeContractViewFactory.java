/*
 * Dagger factory that returns the module's SpecialHomeContract.View on each get call.
 */
package com.solvoza.passenger.module.home.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialHomeModule_ProvideSpecialHomeContractViewFactory implements Factory<SpecialHomeContract.View> {
  private final SpecialHomeModule module;

  public SpecialHomeModule_ProvideSpecialHomeContractViewFactory(SpecialHomeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SpecialHomeContract.View get() {  
    // If the module's provide method returns null, this throws instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideSpecialHomeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; the provide method is not called until get runs.
   */
  public static Factory<SpecialHomeContract.View> create(SpecialHomeModule module) {  
    return new SpecialHomeModule_ProvideSpecialHomeContractViewFactory(module);
  }
}
