/*
 * Fills LaunchAdActivity's two @Inject fields, mSP and mCommonRepository, from Dagger providers.
 * The component passes the providers once through create, and each injectMembers call pulls a
 * value from each provider. The static helpers set one field each from a given provider.
 */
package com.solvoza.passenger.module.launch;

import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAdActivity_MembersInjector
    implements MembersInjector<LaunchAdActivity> {
  private final Provider<SP> mSPProvider;
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public LaunchAdActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<CommonRepository> mCommonRepositoryProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mCommonRepositoryProvider != null;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<LaunchAdActivity> create(
      Provider<SP> mSPProvider, Provider<CommonRepository> mCommonRepositoryProvider) {
    return new LaunchAdActivity_MembersInjector(mSPProvider, mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchAdActivity instance) {
    // A null activity fails fast here, before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the instance is shared depends on that
    // provider's scope.
    instance.mSP = mSPProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  public static void injectMSP(LaunchAdActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMCommonRepository(
      LaunchAdActivity instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
