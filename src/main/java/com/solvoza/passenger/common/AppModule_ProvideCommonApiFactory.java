/*
 * Dagger factory for AppModule.provideCommonApi. Each get() fetches an SP from spProvider and
 * rebuilds the service through the module; the single shared instance comes only from the
 * component's scoping, not from this class.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory implements Factory<CommonApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_ProvideCommonApiFactory(AppModule module, Provider<SP> spProvider) {
    // The null checks are asserts, so with assertions disabled a null argument is stored silently.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CommonApi get() {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCommonApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that just wraps the constructor.
   */
  public static Factory<CommonApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCommonApiFactory(module, spProvider);
  }
}
