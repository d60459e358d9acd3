/*
 * Builds a CustomPresenter on every get. The three constructor arguments come from their
 * providers, then the members injector fills the base-class fields before the instance is
 * returned.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CustomPresenter_Factory implements Factory<CustomPresenter> {
  private final MembersInjector<CustomPresenter> customPresenterMembersInjector;
  private final Provider<CustomContract.View> viewProvider;
  private final Provider<TagRepository> tagRepositoryProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;

  public CustomPresenter_Factory(
      MembersInjector<CustomPresenter> customPresenterMembersInjector,
      Provider<CustomContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    // The four dependencies are stored as providers rather than values, so nothing is resolved
    // until get runs.
    assert customPresenterMembersInjector != null;
    this.customPresenterMembersInjector = customPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public CustomPresenter get() {
    // Construction comes first and field injection second, so the inherited fields are still unset
    // inside the constructor. No instance is cached, so two calls to get yield two presenters.
    return MembersInjectors.injectMembers(
        customPresenterMembersInjector,
        new CustomPresenter(
            viewProvider.get(), tagRepositoryProvider.get(), addressRepositoryProvider.get()));
  }

  /**
   * Static entry point used by the component; it only wraps the arguments and resolves nothing.
   */
  public static Factory<CustomPresenter> create(
      MembersInjector<CustomPresenter> customPresenterMembersInjector,
      Provider<CustomContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new CustomPresenter_Factory(
        customPresenterMembersInjector,
        viewProvider,
        tagRepositoryProvider,
        addressRepositoryProvider);
  }
}
