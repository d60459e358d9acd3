/*
 * Dagger factory for AppModule.provideSP. It takes a Context provider rather than an SP provider,
 * so the SP singleton is the root that the API factories depend on. get() calls provideSP each
 * time, and that method constructs a new SP.
 */
package com.solvoza.passenger.common;

import android.content.Context;

import com.solvoza.utils.SP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSPFactory implements Factory<SP> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSPFactory(AppModule module, Provider<Context> contextProvider) {
    // These are plain asserts, effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SP get() {
    // Throws a NullPointerException with this message if provideSP ever returns null.
    return Preconditions.checkNotNull(
        module.provideSP(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation helper that wraps the constructor.
   */
  public static Factory<SP> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideSPFactory(module, contextProvider);
  }
}
