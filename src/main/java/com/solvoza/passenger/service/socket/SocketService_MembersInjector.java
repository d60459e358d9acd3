/*
 * Dagger MembersInjector that fills SocketService's two injected repository fields from providers.
 * create builds it from a user-repository provider and an order-repository provider. injectMembers
 * rejects a null target and calls each provider's get once per injection, so whether instances are
 * shared depends on the provider. injectMOrderRepository sets only the order repository.
 */
package com.solvoza.passenger.service.socket;

import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<OrderRepository> mOrderRepositoryProvider;

  public SocketService_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    // assert checks run only when assertions are enabled; otherwise a null provider surfaces only
    // when get is called.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mOrderRepositoryProvider != null;
    this.mOrderRepositoryProvider = mOrderRepositoryProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<OrderRepository> mOrderRepositoryProvider) {
    return new SocketService_MembersInjector(mUserRepositoryProvider, mOrderRepositoryProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }

  public static void injectMOrderRepository(
      SocketService instance, Provider<OrderRepository> mOrderRepositoryProvider) {
    instance.mOrderRepository = mOrderRepositoryProvider.get();
  }
}
