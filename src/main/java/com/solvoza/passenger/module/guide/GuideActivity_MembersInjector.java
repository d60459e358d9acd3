/*
 * Fills GuideActivity's mSP field from an SP Provider, taking a new value from the provider on
 * each injection. The instance method rejects a null activity, while the static one skips that
 * check.
 */
package com.solvoza.passenger.module.guide;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<SP> mSPProvider;

  public GuideActivity_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<SP> mSPProvider) {
    return new GuideActivity_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity fails here before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(GuideActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
