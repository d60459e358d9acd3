/*
 * Builds a CancelPresenter on each get() call. It pulls a view and an order repository from its
 * providers and passes them to the constructor. It then hands the new object to the members
 * injector, so the inherited fields are filled before the presenter is returned. Nothing is
 * cached, so every call yields a fresh presenter.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelPresenter_Factory implements Factory<CancelPresenter> {
  private final MembersInjector<CancelPresenter> cancelPresenterMembersInjector;

  private final Provider<CancelContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public CancelPresenter_Factory(
      MembersInjector<CancelPresenter> cancelPresenterMembersInjector,
      Provider<CancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is stored, and
    // get() later throws a NullPointerException when it dereferences it.
    assert cancelPresenterMembersInjector != null;
    this.cancelPresenterMembersInjector = cancelPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public CancelPresenter get() {
    // Constructor injection comes first and field injection second, so the CancelPresenter
    // constructor body runs before the base fields are set and cannot rely on them.
    return MembersInjectors.injectMembers(
        cancelPresenterMembersInjector,
        new CancelPresenter(viewProvider.get(), orderRepositoryProvider.get()));
  }

  public static Factory<CancelPresenter> create(
      MembersInjector<CancelPresenter> cancelPresenterMembersInjector,
      Provider<CancelContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new CancelPresenter_Factory(
        cancelPresenterMembersInjector, viewProvider, orderRepositoryProvider);
  }
}
