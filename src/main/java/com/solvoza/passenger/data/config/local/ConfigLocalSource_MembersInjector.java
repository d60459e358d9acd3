/*
 * Fills the mSP field of a ConfigLocalSource from a provider, either through an injector built by
 * create or through the static injectMSP helper. Both paths call the provider's get on every
 * injection.
 */
package com.solvoza.passenger.data.config.local;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigLocalSource_MembersInjector implements MembersInjector<ConfigLocalSource> {
  private final Provider<SP> mSPProvider;

  public ConfigLocalSource_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<ConfigLocalSource> create(Provider<SP> mSPProvider) {
    return new ConfigLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(ConfigLocalSource instance) {
    // A null instance fails here with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(ConfigLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
