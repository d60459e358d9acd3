/*
 * Builds OrderRepository instances for Dagger. Each get() call pulls the current local source,
 * remote source and user repository from their providers and constructs a new OrderRepository,
 * keeping no instance between calls. The static create method only wraps the three providers in a
 * new factory.
 */
package com.solvoza.passenger.data.order;

import com.solvoza.passenger.data.order.local.OrderLocalSource;
import com.solvoza.passenger.data.order.remote.OrderRemoteSource;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<OrderLocalSource> orderLocalSourceProvider;
  private final Provider<OrderRemoteSource> orderRemoteSourceProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public OrderRepository_Factory(
      Provider<OrderLocalSource> orderLocalSourceProvider,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert orderLocalSourceProvider != null;
    this.orderLocalSourceProvider = orderLocalSourceProvider;
    assert orderRemoteSourceProvider != null;
    this.orderRemoteSourceProvider = orderRemoteSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    return new OrderRepository(
        orderLocalSourceProvider.get(),
        orderRemoteSourceProvider.get(),
        userRepositoryProvider.get());
  }

  public static Factory<OrderRepository> create(
      Provider<OrderLocalSource> orderLocalSourceProvider,
      Provider<OrderRemoteSource> orderRemoteSourceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new OrderRepository_Factory(
        orderLocalSourceProvider, orderRemoteSourceProvider, userRepositoryProvider);
  }
}
