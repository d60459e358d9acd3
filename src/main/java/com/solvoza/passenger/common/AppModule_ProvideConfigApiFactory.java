/*
 * Dagger factory for AppModule.provideConfigApi. get() passes the SP it obtains from spProvider to
 * the module and returns the result, creating a new service on every call unless the component
 * caches it.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.ConfigApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigApiFactory implements Factory<ConfigApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideConfigApiFactory(AppModule module, Provider<SP> spProvider) {
    // Active only when assertions are enabled; otherwise nulls get through until get()
    // dereferences them.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public ConfigApi get() {
    // Rejects a null ConfigApi from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideConfigApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path; identical in effect to the constructor.
   */
  public static Factory<ConfigApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideConfigApiFactory(module, spProvider);
  }
}
