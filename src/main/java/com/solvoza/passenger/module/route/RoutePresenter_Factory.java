/*
 * Builds a RoutePresenter on every get. It takes the view and order repository from their
 * providers for the constructor, then runs the members injector over the new object before
 * returning it. Nothing is cached, so two get calls give two separate presenters, each with its
 * own page counter.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final MembersInjector<RoutePresenter> routePresenterMembersInjector;

  private final Provider<RouteContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * All three providers are required; the asserts only catch a null when Java assertions are
   * enabled.
   */
  public RoutePresenter_Factory(
      MembersInjector<RoutePresenter> routePresenterMembersInjector,
      Provider<RouteContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    assert routePresenterMembersInjector != null;
    this.routePresenterMembersInjector = routePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public RoutePresenter get() {
    // Member injection runs after construction, so fields filled by the members injector are still
    // unset inside the RoutePresenter constructor.
    return MembersInjectors.injectMembers(
        routePresenterMembersInjector,
        new RoutePresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<RoutePresenter> create(
      MembersInjector<RoutePresenter> routePresenterMembersInjector,
      Provider<RouteContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new RoutePresenter_Factory(
        routePresenterMembersInjector, viewProvider, orderRepositoryProvider);
  }
}
