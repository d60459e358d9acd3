/*
 * Dagger factory for AppModule.provideOrderApi. Every get() pulls an SP from spProvider and runs
 * the module method again; any one-instance guarantee comes from the component wrapping this
 * factory.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.OrderApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOrderApiFactory implements Factory<OrderApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    // The assert checks only run with assertions enabled, so they do not guard production builds.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public OrderApi get() {
    // A null OrderApi from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideOrderApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor and exposes the result as Factory<OrderApi>.
   */
  public static Factory<OrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideOrderApiFactory(module, spProvider);
  }
}
