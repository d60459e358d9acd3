/*
 * Adapts HistoryModule's view method into a Factory and calls the module on every get().
 */
package com.solvoza.passenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideHistoryContractViewFactory
    implements Factory<HistoryContract.View> {
  private final HistoryModule module;

  public HistoryModule_ProvideHistoryContractViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryContract.View get() {
    // A module holding a null view is only caught here, when get() runs, as a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideHistoryContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.View> create(HistoryModule module) {
    return new HistoryModule_ProvideHistoryContractViewFactory(module);
  }
}
