/*
 * Builds a SelectAddressPresenter on each get(). It takes one object from each of five providers
 * and passes them to the constructor in the order AMapManager, UserRepository, AddressRepository,
 * ConfigRepository, View. It then runs the members injector on the new presenter to fill its
 * base-class fields. create is a static shortcut for the constructor.
 */
package com.solvoza.passenger.module.selectaddress;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * No caching happens here, so every get() returns a new presenter.
 */
public final class SelectAddressPresenter_Factory implements Factory<SelectAddressPresenter> {
  private final MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector;
  private final Provider<AMapManager> aMapManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;
  private final Provider<SelectAddressContract.View> viewProvider;

  public SelectAddressPresenter_Factory(
      MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SelectAddressContract.View> viewProvider) {
    // Each null check is an assert, so it is active only when assertions are enabled.
    assert selectAddressPresenterMembersInjector != null;
    this.selectAddressPresenterMembersInjector = selectAddressPresenterMembersInjector;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SelectAddressPresenter get() {
    // The constructor runs before member injection, so the presenter's constructor cannot use
    // fields that the members injector sets later, such as mHomeUIManager.
    return MembersInjectors.injectMembers(
        selectAddressPresenterMembersInjector,
        new SelectAddressPresenter(
            aMapManagerProvider.get(),
            userRepositoryProvider.get(),
            addressRepositoryProvider.get(),
            configRepositoryProvider.get(),
            viewProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor; callers must keep that order,
   * because the two Provider-typed parameters for the repositories differ only in type.
   */
  public static Factory<SelectAddressPresenter> create(
      MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector,
      Provider<AMapManager> aMapManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SelectAddressContract.View> viewProvider) {
    return new SelectAddressPresenter_Factory(
        selectAddressPresenterMembersInjector,
        aMapManagerProvider,
        userRepositoryProvider,
        addressRepositoryProvider,
        configRepositoryProvider,
        viewProvider);
  }
}
