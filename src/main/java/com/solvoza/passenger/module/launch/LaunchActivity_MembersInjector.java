/*
 * Fills LaunchActivity's three @Inject fields from providers handed to create() or the
 * constructor. injectMembers takes one instance from each provider per call and assigns the fields
 * directly, which works because the fields are package-private and this class shares their
 * package. The static inject methods set one field each from a given provider.
 */
package com.solvoza.passenger.module.launch;

import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> mSPProvider;
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public LaunchActivity_MembersInjector(
      Provider<SP> mSPProvider,
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mCommonRepositoryProvider != null;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> mSPProvider,
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new LaunchActivity_MembersInjector(mSPProvider, mHomeUIManagerProvider, mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  /**
   * Sets just one field, so a caller can inject fields individually instead of all three together.
   */
  public static void injectMSP(LaunchActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMHomeUIManager(LaunchActivity instance, Provider<HomeUIManager> mHomeUIManagerProvider) {
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
  }

  public static void injectMCommonRepository(LaunchActivity instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
