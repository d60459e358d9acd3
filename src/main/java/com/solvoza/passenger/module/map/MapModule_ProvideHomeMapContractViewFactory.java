/*
 * Adapts MapModule into a Factory: each get() asks the module for its view again, and a null view
 * throws NullPointerException with the message below. The static create method only wraps the
 * constructor.
 */
package com.solvoza.passenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapModule_ProvideHomeMapContractViewFactory
    implements Factory<MapContract.View> {
  private final MapModule module;

  public MapModule_ProvideHomeMapContractViewFactory(MapModule module) {
    // Only checked with assertions enabled; a null module otherwise fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public MapContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHomeMapContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapContract.View> create(MapModule module) {
    return new MapModule_ProvideHomeMapContractViewFactory(module);
  }
}
