/*
 * Builds AddressLocalSource instances for Dagger. get() constructs one with an SP from the
 * provider, then passes it to the members injector, which assigns mSP again from its own provider.
 * The asserts reject null collaborators only when assertions are enabled at runtime.
 */
package com.solvoza.passenger.data.address.local;

import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressLocalSource_Factory
    implements Factory<AddressLocalSource> {
  private final MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector;

  private final Provider<SP> spProvider;

  public AddressLocalSource_Factory(
      MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector,
      Provider<SP> spProvider) {
    assert addressLocalSourceMembersInjector != null;
    this.addressLocalSourceMembersInjector = addressLocalSourceMembersInjector;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public AddressLocalSource get() {
    // Construction runs first, so the mSP value that remains is the one from the members
    // injector's provider.
    return MembersInjectors.injectMembers(
        addressLocalSourceMembersInjector, new AddressLocalSource(spProvider.get()));
  }

  public static Factory<AddressLocalSource> create(
      MembersInjector<AddressLocalSource> addressLocalSourceMembersInjector,
      Provider<SP> spProvider) {
    return new AddressLocalSource_Factory(addressLocalSourceMembersInjector, spProvider);
  }
}
