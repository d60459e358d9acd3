/*
 * Adapts a WalletModule to the Factory interface. Each get calls the module's
 * provideWalletContractView, so it returns whatever view the module holds. If the module was built
 * with a null view, it throws NullPointerException with the message shown, so that view must be
 * non-null before injection.
 */
package com.solvoza.passenger.module.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModule_ProvideWalletContractViewFactory
    implements Factory<WalletContract.View> {
  private final WalletModule module;

  public WalletModule_ProvideWalletContractViewFactory(WalletModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WalletContract.View get() {
    return Preconditions.checkNotNull(
        module.provideWalletContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WalletContract.View> create(WalletModule module) {
    return new WalletModule_ProvideWalletContractViewFactory(module);
  }
}
