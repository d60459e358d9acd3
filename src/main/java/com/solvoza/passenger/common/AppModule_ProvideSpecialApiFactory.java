/*
 * Dagger factory for AppModule.provideSpecialApi. get() takes an SP from spProvider and lets the
 * module build the service against the common API base URL. There is no caching here; the
 * component's scope makes the service a single instance.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.SpecialApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSpecialApiFactory implements Factory<SpecialApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideSpecialApiFactory(AppModule module, Provider<SP> spProvider) {
    // Checked only under enabled assertions; otherwise nulls pass through.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public SpecialApi get() {
    // A null SpecialApi from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSpecialApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point returning the new factory as Factory<SpecialApi>.
   */
  public static Factory<SpecialApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideSpecialApiFactory(module, spProvider);
  }
}
