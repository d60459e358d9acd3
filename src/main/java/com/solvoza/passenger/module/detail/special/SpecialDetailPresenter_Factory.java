/*
 * Builds SpecialDetailPresenter instances for Dagger. It keeps one Provider per constructor
 * argument plus a MembersInjector for the inherited fields. Each get() pulls a value from every
 * provider, calls the constructor, runs member injection on the new object and returns it. The
 * providers are queried only inside get(), so whether two calls share dependency instances depends
 * on how those providers are scoped. create is a static shortcut to the constructor.
 */
package com.solvoza.passenger.module.detail.special;

import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SpecialDetailPresenter_Factory implements Factory<SpecialDetailPresenter> {
  /**
   * Applied after construction to fill fields the constructor does not take.
   */
  private final MembersInjector<SpecialDetailPresenter> specialDetailPresenterMembersInjector;

  /**
   * Supplies the view the presenter talks to; the other providers supply its data and UI managers.
   */
  private final Provider<SpecialDetailContract.View> viewProvider;

  private final Provider<DetailUIManager> detailUIManagerProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HomeUIManager> homeUIManagerProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public SpecialDetailPresenter_Factory(
      MembersInjector<SpecialDetailPresenter> specialDetailPresenterMembersInjector,
      Provider<SpecialDetailContract.View> viewProvider,
      Provider<DetailUIManager> detailUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // the failure surfaces only when get() calls it.
    assert specialDetailPresenterMembersInjector != null;
    this.specialDetailPresenterMembersInjector = specialDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert detailUIManagerProvider != null;
    this.detailUIManagerProvider = detailUIManagerProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public SpecialDetailPresenter get() {
    // The argument order must match the SpecialDetailPresenter constructor, and injection runs on
    // the new instance before it is returned.
    return MembersInjectors.injectMembers(
        specialDetailPresenterMembersInjector,
        new SpecialDetailPresenter(
            viewProvider.get(),
            detailUIManagerProvider.get(),
            orderRepositoryProvider.get(),
            homeUIManagerProvider.get(),
            tagRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor, so callers can obtain a factory
   * without naming the class.
   */
  public static Factory<SpecialDetailPresenter> create(
      MembersInjector<SpecialDetailPresenter> specialDetailPresenterMembersInjector,
      Provider<SpecialDetailContract.View> viewProvider,
      Provider<DetailUIManager> detailUIManagerProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HomeUIManager> homeUIManagerProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new SpecialDetailPresenter_Factory(
        specialDetailPresenterMembersInjector,
        viewProvider,
        detailUIManagerProvider,
        orderRepositoryProvider,
        homeUIManagerProvider,
        tagRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
