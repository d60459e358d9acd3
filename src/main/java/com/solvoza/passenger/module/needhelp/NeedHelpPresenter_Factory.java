/*
 * Builds a NeedHelpPresenter by pulling the view and the three repositories from their providers,
 * passing them to the constructor, then running the members injector on the new object so fields
 * set by injection rather than by the constructor are filled too. The static create is how callers
 * obtain the factory. Every get repeats these steps and returns a new presenter, since the factory
 * keeps no instance.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NeedHelpPresenter_Factory implements Factory<NeedHelpPresenter> {
  /**
   * Fills the fields NeedHelpPresenter inherits from BasePresenter once the constructor has run.
   */
  private final MembersInjector<NeedHelpPresenter> needHelpPresenterMembersInjector;

  private final Provider<NeedHelpContract.View> viewProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public NeedHelpPresenter_Factory(
      MembersInjector<NeedHelpPresenter> needHelpPresenterMembersInjector,
      Provider<NeedHelpContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    assert needHelpPresenterMembersInjector != null;
    this.needHelpPresenterMembersInjector = needHelpPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public NeedHelpPresenter get() {
    // Construction comes first and member injection second, so the inherited injected fields are
    // not yet set while the constructor runs; injectMembers returns the same instance it was
    // given.
    return MembersInjectors.injectMembers(
        needHelpPresenterMembersInjector,
        new NeedHelpPresenter(
            viewProvider.get(),
            tagRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            addressRepositoryProvider.get()));
  }

  public static Factory<NeedHelpPresenter> create(
      MembersInjector<NeedHelpPresenter> needHelpPresenterMembersInjector,
      Provider<NeedHelpContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new NeedHelpPresenter_Factory(
        needHelpPresenterMembersInjector,
        viewProvider,
        tagRepositoryProvider,
        orderRepositoryProvider,
        addressRepositoryProvider);
  }
}
