/*
 * Dagger factory that builds an AddressRepository from three providers, taking one fresh
 * dependency from each provider on every get call; create is the static entry point and takes the
 * same three providers.
 */
package com.solvoza.passenger.data.address;

import com.solvoza.passenger.data.address.local.AddressLocalSource;
import com.solvoza.passenger.data.address.remote.AddressRemoteSource;
import com.solvoza.passenger.data.location.AMapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressLocalSource> localLocationSourceProvider;

  private final Provider<AddressRemoteSource> remoteLocationSourceProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public AddressRepository_Factory(
      Provider<AddressLocalSource> localLocationSourceProvider,
      Provider<AddressRemoteSource> remoteLocationSourceProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and fails later in get.
    assert localLocationSourceProvider != null;
    this.localLocationSourceProvider = localLocationSourceProvider;
    assert remoteLocationSourceProvider != null;
    this.remoteLocationSourceProvider = remoteLocationSourceProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public AddressRepository get() {
    return new AddressRepository(
        localLocationSourceProvider.get(),
        remoteLocationSourceProvider.get(),
        aMapManagerProvider.get());
  }

  public static Factory<AddressRepository> create(
      Provider<AddressLocalSource> localLocationSourceProvider,
      Provider<AddressRemoteSource> remoteLocationSourceProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new AddressRepository_Factory(
        localLocationSourceProvider, remoteLocationSourceProvider, aMapManagerProvider);
  }
}
