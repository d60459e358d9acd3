/*
 * Creates a HomeUIManager for Dagger from four injected providers. Each get() builds a new
 * HomeUIManager and asks every provider for a value at that moment. Whether repeated calls share
 * the same context or repositories depends on how those providers are bound. The static create()
 * wraps the constructor and returns the same factory typed as Factory.
 */
package com.solvoza.passenger.data.homemanager;

import android.content.Context;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUIManager_Factory implements Factory<HomeUIManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public HomeUIManager_Factory(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // Java only checks these asserts when assertions are turned on. Otherwise a null provider is
    // stored without complaint and only fails with a NullPointerException at the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public HomeUIManager get() {
    // The providers are read in constructor-parameter order (context, address, order, config).
    // Each call returns a separate HomeUIManager instance.
    return new HomeUIManager(
        contextProvider.get(),
        addressRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        configRepositoryProvider.get());
  }

  public static Factory<HomeUIManager> create(
      Provider<Context> contextProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new HomeUIManager_Factory(
        contextProvider, addressRepositoryProvider, orderRepositoryProvider, configRepositoryProvider);
  }
}
