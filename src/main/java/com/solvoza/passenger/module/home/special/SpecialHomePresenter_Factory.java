/*
 * Builds a SpecialHomePresenter on demand. get() pulls one value from each of seven providers and
 * passes them in order to the presenter's constructor. It then runs the members injector over the
 * new object, so field dependencies are filled after construction. The static create() only wraps
 * the constructor. Each factory keeps its providers for its whole life, so every get() asks them
 * again and returns a new presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialHomePresenter_Factory implements Factory<SpecialHomePresenter> {
  /**
   * Applied after construction to set the presenter's injected fields; it is kept apart from the
   * seven constructor providers below.
   */
  private final MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector;

  private final Provider<SpecialHomeContract.View> viewProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public SpecialHomePresenter_Factory(
      MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector,
      Provider<SpecialHomeContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts only fire when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails later, when get() dereferences it.
    assert specialHomePresenterMembersInjector != null;
    this.specialHomePresenterMembersInjector = specialHomePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public SpecialHomePresenter get() {
    // Constructor arguments are fetched in the order the constructor declares them, view first.
    // Field injection runs on the finished object, so the constructor body cannot yet see the
    // injected fields.
    return MembersInjectors.injectMembers(
        specialHomePresenterMembersInjector,
        new SpecialHomePresenter(
            viewProvider.get(),
            aMapManagerProvider.get(),
            addressRepositoryProvider.get(),
            userRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Static entry point with the same effect as the constructor. It returns the Factory type, so
   * callers depend only on get().
   */
  public static Factory<SpecialHomePresenter> create(
      MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector,
      Provider<SpecialHomeContract.View> viewProvider,
      Provider<AMapManager> aMapManagerProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new SpecialHomePresenter_Factory(
        specialHomePresenterMembersInjector,
        viewProvider,
        aMapManagerProvider,
        addressRepositoryProvider,
        userRepositoryProvider,
        orderRepositoryProvider,
        homeUIManagerProvider,
        configRepositoryProvider);
  }
}
