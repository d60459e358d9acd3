/*
 * Builds ConfigRemoteSource instances for dependency injection from two providers, one per API
 * client. create() wraps the providers, and get() constructs the object from them.
 */
package com.solvoza.passenger.data.config.remote;

import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.api.ConfigApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRemoteSource_Factory implements Factory<ConfigRemoteSource> {
  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ConfigApi> configApiProvider;
  
  public ConfigRemoteSource_Factory(
      Provider<CommonApi> commonApiProvider, Provider<ConfigApi> configApiProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails later, in get().
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;  
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
  }

  @Override
  public ConfigRemoteSource get() {
    // Each call makes a new instance, pulling both clients from their providers at that moment.
    return new ConfigRemoteSource(commonApiProvider.get(), configApiProvider.get());
  }

  public static Factory<ConfigRemoteSource> create(
      Provider<CommonApi> commonApiProvider, Provider<ConfigApi> configApiProvider) {
    return new ConfigRemoteSource_Factory(commonApiProvider, configApiProvider);
  }
}
