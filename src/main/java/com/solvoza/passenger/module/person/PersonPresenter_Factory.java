/*
 * Builds a new PersonPresenter on each get: it takes the view and user repository from their
 * providers for the constructor, then runs the members injector on the new object so its inherited
 * fields are set before it is returned. No instance is cached here.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonPresenter_Factory implements Factory<PersonPresenter> {
  private final MembersInjector<PersonPresenter> personPresenterMembersInjector;
  private final Provider<PersonContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PersonPresenter_Factory(
      MembersInjector<PersonPresenter> personPresenterMembersInjector,
      Provider<PersonContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert personPresenterMembersInjector != null;
    this.personPresenterMembersInjector = personPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PersonPresenter get() {
    // Constructor arguments are resolved first and field injection runs second, so the inherited
    // fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        personPresenterMembersInjector,
        new PersonPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<PersonPresenter> create(
      MembersInjector<PersonPresenter> personPresenterMembersInjector,
      Provider<PersonContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PersonPresenter_Factory(
        personPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
