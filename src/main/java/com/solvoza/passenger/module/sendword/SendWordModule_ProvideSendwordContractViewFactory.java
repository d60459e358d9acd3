/*
 * Adapts SendWordModule into a Factory so the graph can ask for the view; each get calls the
 * module's provide method and throws NullPointerException with a message if that returns null.
 */
package com.solvoza.passenger.module.sendword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendWordModule_ProvideSendwordContractViewFactory
    implements Factory<SendWordContract.View> {
  private final SendWordModule module;

  public SendWordModule_ProvideSendwordContractViewFactory(SendWordModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SendWordContract.View get() {
    return Preconditions.checkNotNull(
        module.provideSendwordContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the component uses when it wires its view provider.
   */
  public static Factory<SendWordContract.View> create(SendWordModule module) {
    return new SendWordModule_ProvideSendwordContractViewFactory(module);
  }
}
