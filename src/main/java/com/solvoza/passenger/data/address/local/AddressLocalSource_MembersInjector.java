/*
 * Fills the injected mSP field of an already constructed AddressLocalSource from a provider.
 */
package com.solvoza.passenger.data.address.local;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressLocalSource_MembersInjector
    implements MembersInjector<AddressLocalSource> {
  private final Provider<SP> mSPProvider;

  public AddressLocalSource_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<AddressLocalSource> create(Provider<SP> mSPProvider) {
    return new AddressLocalSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(AddressLocalSource instance) {
    // A null instance fails at once with an explicit message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Static form that sets the field from the given provider with no null check.
   */
  public static void injectMSP(AddressLocalSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
