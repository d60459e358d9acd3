/*
 * Fills the injected fields of an already constructed SelectCityPresenter from three providers.
 * injectMembers sets the two fields declared on the base presenter through
 * BasePresenter_MembersInjector and then sets mSP directly, while the static injectMSP sets only
 * mSP. Each call asks the providers again, so the values are whatever the providers return at that
 * moment.
 */
package com.solvoza.passenger.module.selectcity;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityPresenter_MembersInjector
    implements MembersInjector<SelectCityPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<SP> mSPProvider;

  public SelectCityPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<SelectCityPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider) {
    return new SelectCityPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider, mSPProvider);
  }

  @Override
  public void injectMembers(SelectCityPresenter instance) {
    // A null instance fails with NullPointerException before any provider is queried, so nothing
    // is half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter's fields are set through the base class's own helpers, and then the one
    // field declared on this class is set.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mSP = mSPProvider.get();
  }

  /**
   * Sets only mSP, for callers that need to inject this single field.
   */
  public static void injectMSP(SelectCityPresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
