/*
 * Builds WalletPresenter instances for dependency injection. get asks each provider for a value
 * and passes the view and repository to the constructor, then runs the members injector on the new
 * object before returning it. create is a static shorthand for the constructor.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<WalletContract.View> viewProvider;

  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // without a check.
    assert walletPresenterMembersInjector != null;
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public WalletPresenter get() {
    // Every call constructs a new presenter, so the factory caches nothing, and constructor
    // injection happens before field injection.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<WalletContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new WalletPresenter_Factory(
        walletPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
