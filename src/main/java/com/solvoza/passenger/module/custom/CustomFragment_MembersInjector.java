/*
 * Fills a CustomFragment's injected fields. The UserRepository inherited from the base fragment is
 * set through BaseFragment_MembersInjector, then mPresenter is taken from its own provider.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomFragment_MembersInjector implements MembersInjector<CustomFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<CustomPresenter> mPresenterProvider;

  public CustomFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CustomPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CustomPresenter> mPresenterProvider) {
    return new CustomFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomFragment instance) {
    // A null target fails at once with an explicit NullPointerException instead of inside a later
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // The provider is asked afresh on each call; wired to CustomPresenter_Factory, this builds a
    // new presenter per injection.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the base-class UserRepository field untouched.
   */
  public static void injectMPresenter(
      CustomFragment instance, Provider<CustomPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
