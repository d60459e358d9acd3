/*
 * Dagger factory for PhoneDetailModule's view binding: each get() calls provideMenuContractView
 * and, if that returns null, throws a NullPointerException with the message shown instead of
 * handing null on.
 */
package com.solvoza.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneDetailModule_ProvideMenuContractViewFactory implements Factory<PhoneDetailContract.View> {
  private final PhoneDetailModule module;

  public PhoneDetailModule_ProvideMenuContractViewFactory(PhoneDetailModule module) {  
    // Plain Java asserts are checked only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
  }

  @Override
  public PhoneDetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideMenuContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhoneDetailContract.View> create(PhoneDetailModule module) {  
    return new PhoneDetailModule_ProvideMenuContractViewFactory(module);
  }
}
