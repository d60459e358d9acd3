/*
 * Dagger factory that builds a DriverDetailPresenter from a provided view and order repository. It
 * then runs the presenter through a members injector so that inherited fields are filled before it
 * is returned. create is the static entry point, and get builds a new instance on every call.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DriverDetailPresenter_Factory implements Factory<DriverDetailPresenter> {
  private final MembersInjector<DriverDetailPresenter> driverDetailPresenterMembersInjector;

  private final Provider<DriverDetailContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public DriverDetailPresenter_Factory(
      MembersInjector<DriverDetailPresenter> driverDetailPresenterMembersInjector,
      Provider<DriverDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // These null checks take effect only when Java assertions are enabled at runtime.
    assert driverDetailPresenterMembersInjector != null;
    this.driverDetailPresenterMembersInjector = driverDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DriverDetailPresenter get() {
    // Constructor injection happens first, then member injection on the finished object, so the
    // presenter is complete when returned.
    return MembersInjectors.injectMembers(
        driverDetailPresenterMembersInjector,
        new DriverDetailPresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<DriverDetailPresenter> create(
      MembersInjector<DriverDetailPresenter> driverDetailPresenterMembersInjector,
      Provider<DriverDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new DriverDetailPresenter_Factory(
        driverDetailPresenterMembersInjector, viewProvider, orderRepositoryProvider);
  }
}
