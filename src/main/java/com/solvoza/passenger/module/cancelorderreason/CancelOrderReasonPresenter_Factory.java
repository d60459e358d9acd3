/*
 * Builds CancelOrderReasonPresenter instances for Dagger. get constructs a new presenter from the
 * view, order repository and tag repository providers, then passes it to the members injector so
 * the fields inherited from BasePresenter are filled before it is returned. Nothing is cached, so
 * every get call yields a separate presenter with freshly fetched dependencies.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_Factory
    implements Factory<CancelOrderReasonPresenter> {
  private final MembersInjector<CancelOrderReasonPresenter>
      cancelOrderReasonPresenterMembersInjector;

  private final Provider<CancelOrderReasonContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public CancelOrderReasonPresenter_Factory(
      MembersInjector<CancelOrderReasonPresenter> cancelOrderReasonPresenterMembersInjector,
      Provider<CancelOrderReasonContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in get with a NullPointerException.
    assert cancelOrderReasonPresenterMembersInjector != null;
    this.cancelOrderReasonPresenterMembersInjector = cancelOrderReasonPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public CancelOrderReasonPresenter get() {
    // Constructor injection happens first and member injection second, so the presenter's
    // constructor cannot rely on the inherited fields being set.
    return MembersInjectors.injectMembers(
        cancelOrderReasonPresenterMembersInjector,
        new CancelOrderReasonPresenter(
            viewProvider.get(), orderRepositoryProvider.get(), tagRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component; it is equivalent to calling the constructor with the
   * same arguments.
   */
  public static Factory<CancelOrderReasonPresenter> create(
      MembersInjector<CancelOrderReasonPresenter> cancelOrderReasonPresenterMembersInjector,
      Provider<CancelOrderReasonContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new CancelOrderReasonPresenter_Factory(
        cancelOrderReasonPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        tagRepositoryProvider);
  }
}
