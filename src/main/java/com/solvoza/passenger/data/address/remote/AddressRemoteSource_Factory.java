/*
 * Creates AddressRemoteSource instances for Dagger. get() builds one from the CommonApi provider,
 * then lets the members injector set its SP field, so the object is complete only after both
 * steps.
 */
package com.solvoza.passenger.data.address.remote;

import com.solvoza.passenger.api.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressRemoteSource_Factory
    implements Factory<AddressRemoteSource> {
  private final MembersInjector<AddressRemoteSource> addressRemoteSourceMembersInjector;

  private final Provider<CommonApi> commonApiProvider;

  public AddressRemoteSource_Factory(
      MembersInjector<AddressRemoteSource> addressRemoteSourceMembersInjector,
      Provider<CommonApi> commonApiProvider) {
    // These asserts check the arguments only when the JVM runs with assertions enabled. Without
    // that, a null provider shows up later as a NullPointerException in get().
    assert addressRemoteSourceMembersInjector != null;
    this.addressRemoteSourceMembersInjector = addressRemoteSourceMembersInjector;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public AddressRemoteSource get() {
    return MembersInjectors.injectMembers(
        addressRemoteSourceMembersInjector, new AddressRemoteSource(commonApiProvider.get()));
  }

  public static Factory<AddressRemoteSource> create(
      MembersInjector<AddressRemoteSource> addressRemoteSourceMembersInjector,
      Provider<CommonApi> commonApiProvider) {
    return new AddressRemoteSource_Factory(addressRemoteSourceMembersInjector, commonApiProvider);
  }
}
