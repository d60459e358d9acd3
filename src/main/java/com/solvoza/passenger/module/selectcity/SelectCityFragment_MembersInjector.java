/*
 * Fills a SelectCityFragment's injected fields. It sets the user repository declared on
 * BaseFragment through that class's injector, then sets mPresenter from its provider. Each call to
 * injectMembers asks the presenter provider again.
 */
package com.solvoza.passenger.module.selectcity;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCityFragment_MembersInjector
    implements MembersInjector<SelectCityFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SelectCityPresenter> mPresenterProvider;

  public SelectCityFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectCityPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCityFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectCityPresenter> mPresenterProvider) {
    return new SelectCityFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCityFragment instance) {
    // A null target fails before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the base-class repository unchanged.
   */
  public static void injectMPresenter(
      SelectCityFragment instance, Provider<SelectCityPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
