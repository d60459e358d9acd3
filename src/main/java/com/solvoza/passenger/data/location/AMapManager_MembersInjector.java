/*
 * Fills AMapManager's package-visible mSP field from an SP provider. injectMembers rejects a null
 * instance with a NullPointerException. The static injectMSP takes the provider as an argument
 * instead.
 */
package com.solvoza.passenger.data.location;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapManager_MembersInjector implements MembersInjector<AMapManager> {
  private final Provider<SP> mSPProvider;

  public AMapManager_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<AMapManager> create(Provider<SP> mSPProvider) {
    return new AMapManager_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(AMapManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every call, overwriting any earlier value.
    instance.mSP = mSPProvider.get();
  }

  /**
   * Has no null check, so a null instance fails when the field is accessed.
   */
  public static void injectMSP(AMapManager instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
