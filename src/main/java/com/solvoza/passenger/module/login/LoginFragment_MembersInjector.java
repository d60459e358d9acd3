/*
 * Fills a LoginFragment's injected fields from two providers: the user-repository field is handed
 * to the base-fragment helper together with its provider, and the presenter field is set here from
 * its own provider. The constructor only stores the providers, and the presenter provider is
 * queried again on every injectMembers call.
 */
package com.solvoza.passenger.module.login;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    if (instance == null) {
      // A null target is rejected before any provider is queried.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(
        instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that need it without the repository injection.
   */
  public static void injectMPresenter(LoginFragment instance,
      Provider<LoginPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
