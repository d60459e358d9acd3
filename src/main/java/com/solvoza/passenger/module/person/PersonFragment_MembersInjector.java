/*
 * Fills the injectable fields of a PersonFragment with Dagger: injectMembers first passes the user
 * repository provider to the base fragment's injector for the inherited field, then sets the
 * fragment's presenter from its own provider. Both providers are fixed at construction and reused
 * for every fragment injected, and injectMPresenter lets another injector set only the presenter.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<PersonPresenter> mPresenterProvider;

  public PersonFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PersonPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PersonPresenter> mPresenterProvider) {
    return new PersonFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }


  @Override
  public void injectMembers(PersonFragment instance) {
    // A null fragment is rejected here with a message instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PersonFragment instance, Provider<PersonPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
