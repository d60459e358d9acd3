/*
 * Sets the package-visible mSP field of UserRemoteSource from an SP provider, either through
 * injectMembers on an existing instance or through the static injectMSP helper.
 */
package com.solvoza.passenger.data.user.remote;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRemoteSource_MembersInjector implements MembersInjector<UserRemoteSource> {
  private final Provider<SP> mSPProvider;

  public UserRemoteSource_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<UserRemoteSource> create(Provider<SP> mSPProvider) {
    return new UserRemoteSource_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(UserRemoteSource instance) {
    // A null instance fails at once with a descriptive NullPointerException instead of at the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  /**
   * Unlike injectMembers, this has no explicit null check, so a null instance fails at the field
   * access.
   */
  public static void injectMSP(UserRemoteSource instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
