/*
 * Supplies NetworkRepository instances for Dagger injection: each get() call asks the stored
 * Context provider for a Context and builds a new repository from it, with nothing cached between
 * calls.
 */
package com.solvoza.passenger.data.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
  private final Provider<Context> contextProvider;

  public NetworkRepository_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkRepository get() {
    return new NetworkRepository(contextProvider.get());
  }

  public static Factory<NetworkRepository> create(Provider<Context> contextProvider) {
    return new NetworkRepository_Factory(contextProvider);
  }
}
