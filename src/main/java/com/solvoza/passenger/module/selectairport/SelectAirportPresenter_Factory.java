/*
 * Builds a new SelectAirportPresenter on each get call for Dagger. It pulls the view and both
 * repositories from their providers and passes them to the constructor. It then hands the new
 * instance to the members injector, so the inherited fields are filled before the presenter is
 * returned. create is a static shortcut to the constructor.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAirportPresenter_Factory implements Factory<SelectAirportPresenter> {
  private final MembersInjector<SelectAirportPresenter> selectAirportPresenterMembersInjector;

  private final Provider<SelectAirportContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public SelectAirportPresenter_Factory(
      MembersInjector<SelectAirportPresenter> selectAirportPresenterMembersInjector,
      Provider<SelectAirportContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null provider is stored as is.
    assert selectAirportPresenterMembersInjector != null;
    this.selectAirportPresenterMembersInjector = selectAirportPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SelectAirportPresenter get() {
    // Each call asks the providers again, so whether the view and repositories are shared between
    // presenters depends on how those providers are scoped, not on this factory.
    return MembersInjectors.injectMembers(
        selectAirportPresenterMembersInjector,
        new SelectAirportPresenter(
            viewProvider.get(), addressRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Takes the same four arguments as the constructor and returns the result typed as Factory.
   */
  public static Factory<SelectAirportPresenter> create(
      MembersInjector<SelectAirportPresenter> selectAirportPresenterMembersInjector,
      Provider<SelectAirportContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SelectAirportPresenter_Factory(
        selectAirportPresenterMembersInjector,
        viewProvider,
        addressRepositoryProvider,
        configRepositoryProvider);
  }
}
