/*
 * Dagger factory for AppModule.providePassengerApi. get() resolves an SP through spProvider, hands
 * it to the module, and returns the service. Nothing is cached here, so repeated calls would build
 * new services without the component's scoping.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.PassengerApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePassengerApiFactory implements Factory<PassengerApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvidePassengerApiFactory(AppModule module, Provider<SP> spProvider) {
    // Without assertions enabled these checks are skipped, and a null module only fails when get()
    // runs.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public PassengerApi get() {
    // Converts a null return from the module into a NullPointerException with this fixed message.
    return Preconditions.checkNotNull(
        module.providePassengerApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method, equivalent to calling the constructor.
   */
  public static Factory<PassengerApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvidePassengerApiFactory(module, spProvider);
  }
}
