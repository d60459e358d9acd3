/*
 * Assigns the injected fields of HomeControlsFragment from four providers. injectMembers fills the
 * inherited user repository through the BaseFragment helper, then fills the presenter, SP and
 * CommonRepository fields. The static inject methods each set a single field from one provider.
 */
package com.solvoza.passenger.module.home.controls;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsFragment_MembersInjector
    implements MembersInjector<HomeControlsFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<HomeControlsPresenter> mPresenterProvider;

  private final Provider<SP> mSPProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  /**
   * Holds the providers for later injectMembers calls. The null checks run only when assertions
   * are enabled.
   */
  public HomeControlsFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<HomeControlsPresenter> mPresenterProvider,
      Provider<SP> mSPProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mCommonRepositoryProvider != null;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<HomeControlsFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<HomeControlsPresenter> mPresenterProvider,
      Provider<SP> mSPProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new HomeControlsFragment_MembersInjector(
        mUserRepositoryProvider, mPresenterProvider, mSPProvider, mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeControlsFragment instance) {
    // Rejects a null fragment with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then this class's own fields.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each field gets the result of a separate get() call made at injection time.
    instance.mPresenter = mPresenterProvider.get();
    instance.mSP = mSPProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  /**
   * Sets only mPresenter, with a single get() call on the given provider.
   */
  public static void injectMPresenter(
      HomeControlsFragment instance, Provider<HomeControlsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(HomeControlsFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMCommonRepository(
      HomeControlsFragment instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
