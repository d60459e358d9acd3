/*
 * Builds ConfigRepository objects for dagger from two providers, one for the local and one for the
 * remote config source. create and the constructor only store them, and each get call takes one
 * instance from each provider and passes both to a new repository.
 */
package com.solvoza.passenger.data.config;

import com.solvoza.passenger.data.config.local.ConfigLocalSource;
import com.solvoza.passenger.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> mLocalConfigSourceProvider;
  private final Provider<ConfigRemoteSource> mRemoteConfigSourceProvider;

  public ConfigRepository_Factory(Provider<ConfigLocalSource> mLocalConfigSourceProvider, Provider<ConfigRemoteSource> mRemoteConfigSourceProvider) {
    assert mLocalConfigSourceProvider != null;
    this.mLocalConfigSourceProvider = mLocalConfigSourceProvider;
    assert mRemoteConfigSourceProvider != null;
    this.mRemoteConfigSourceProvider = mRemoteConfigSourceProvider;
  }

  @Override
  public ConfigRepository get() {
    // Argument order matters: the local source comes first, matching the ConfigRepository
    // constructor.
    return new ConfigRepository(mLocalConfigSourceProvider.get(), mRemoteConfigSourceProvider.get());
  }

  public static Factory<ConfigRepository> create(Provider<ConfigLocalSource> mLocalConfigSourceProvider, Provider<ConfigRemoteSource> mRemoteConfigSourceProvider) {
    return new ConfigRepository_Factory(mLocalConfigSourceProvider, mRemoteConfigSourceProvider);
  }
}
