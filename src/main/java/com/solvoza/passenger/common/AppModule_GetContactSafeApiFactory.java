/*
 * Dagger factory for AppModule.getContactSafeApi. get() asks spProvider for an SP and calls the
 * module method on every invocation; it does no caching of its own, so a single instance depends
 * on how the component wraps this factory.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.api.SafeContactApi;
import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_GetContactSafeApiFactory implements Factory<SafeContactApi> {
  private final AppModule module;
  private final Provider<SP> spProvider;

  public AppModule_GetContactSafeApiFactory(AppModule module, Provider<SP> spProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null module or provider is
    // accepted here and fails later in get().
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public SafeContactApi get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.getContactSafeApi(spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but returns the factory typed as
   * Factory<SafeContactApi>.
   */
  public static Factory<SafeContactApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_GetContactSafeApiFactory(module, spProvider);
  }
}
