/*
 * Assigns the SP field of an AddressRemoteSource from a provider once the object exists, since the
 * constructor takes only CommonApi.
 */
package com.solvoza.passenger.data.address.remote;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressRemoteSource_MembersInjector
    implements MembersInjector<AddressRemoteSource> {
  private final Provider<SP> mSPProvider;

  public AddressRemoteSource_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<AddressRemoteSource> create(Provider<SP> mSPProvider) {
    return new AddressRemoteSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(AddressRemoteSource instance) {
    // Rejects a null instance with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static variant that writes the field with no null check.
   */
  public static void injectMSP(AddressRemoteSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
