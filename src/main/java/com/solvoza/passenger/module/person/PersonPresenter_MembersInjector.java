/*
 * Sets the fields PersonPresenter inherits from BasePresenter, the home UI manager and the user
 * repository, by passing each provider to the base class's injector. PersonPresenter_Factory
 * applies it right after construction, so the presenter receives the user repository both through
 * its constructor and through this inherited field.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonPresenter_MembersInjector implements MembersInjector<PersonPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public PersonPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<PersonPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new PersonPresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
  }


  @Override
  public void injectMembers(PersonPresenter instance) {
    // Rejects a null presenter before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The home UI manager is set before the repository, and each base injector call receives the
    // provider itself rather than a value.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
