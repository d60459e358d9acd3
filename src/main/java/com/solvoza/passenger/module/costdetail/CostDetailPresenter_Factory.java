/*
 * Creates a CostDetailPresenter on every get call. The view and the order repository come from
 * their providers into the constructor, and the members injector then fills the fields the
 * presenter inherits. No instance is cached here, so each call yields a new presenter.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CostDetailPresenter_Factory implements Factory<CostDetailPresenter> {
  private final MembersInjector<CostDetailPresenter> costDetailPresenterMembersInjector;
  private final Provider<CostDetailContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public CostDetailPresenter_Factory(
      MembersInjector<CostDetailPresenter> costDetailPresenterMembersInjector,
      Provider<CostDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    assert costDetailPresenterMembersInjector != null;
    this.costDetailPresenterMembersInjector = costDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CostDetailPresenter get() {
    // The constructor arguments must exist before field injection, so construction comes first and
    // injectMembers receives the finished object.
    return MembersInjectors.injectMembers(
        costDetailPresenterMembersInjector,
        new CostDetailPresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  /**
   * Static factory with the same three required dependencies as the constructor.
   */
  public static Factory<CostDetailPresenter> create(
      MembersInjector<CostDetailPresenter> costDetailPresenterMembersInjector,
      Provider<CostDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CostDetailPresenter_Factory(
        costDetailPresenterMembersInjector, viewProvider, orderRepositoryProvider);
  }
}
