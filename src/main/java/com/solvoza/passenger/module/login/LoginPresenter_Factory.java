/*
 * Builds LoginPresenter instances on demand. Each get() call pulls one value from each of four
 * providers, passes them to the LoginPresenter constructor, then hands the new object to the
 * members injector so inherited fields are filled after construction. Nothing is cached here, so
 * every call yields a separate presenter. The static create method only wraps the constructor so
 * callers can wire the factory without naming the class.
 */
package com.solvoza.passenger.module.login;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Runs on the presenter after construction, so constructor work cannot rely on the fields it
   * sets.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // These null checks only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get() call.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // The four providers are queried in constructor-argument order: view, user repository, map
    // manager, then address repository. The injector then runs on that same instance, and
    // MembersInjectors.injectMembers returns that instance, so the caller receives a fully
    // injected presenter.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get(),
            addressRepositoryProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        aMapManagerProvider,
        addressRepositoryProvider);
  }
}
