/*
 * Dagger members injector for SettingFragment. It passes the user repository provider to
 * BaseFragment_MembersInjector, then sets mPresenter directly from its own provider.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SettingPresenter> mPresenterProvider;

  public SettingFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SettingPresenter> mPresenterProvider) {
    return new SettingFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each call to injectMembers asks the provider again, so whether the instance is shared
    // depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter field, leaving the base fragment's fields alone.
   */
  public static void injectMPresenter(
      SettingFragment instance, Provider<SettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
