/*
 * Builds a new DetailsPresenter on each get() call. It takes a view and a PassengersRepository
 * from their providers and passes them to the constructor. It then runs the members injector on
 * the new instance, so base-class fields are filled before the presenter is returned. The static
 * create method only forwards its arguments to the constructor.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
  private final MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;

  private final Provider<DetailsContract.View> viewProvider;

  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public DetailsPresenter_Factory(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector,
      Provider<DetailsContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later inside get().
    assert detailsPresenterMembersInjector != null;
    this.detailsPresenterMembersInjector = detailsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public DetailsPresenter get() {
    // Constructor arguments are resolved first and field injection runs second, so the injected
    // members are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        detailsPresenterMembersInjector,
        new DetailsPresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<DetailsPresenter> create(
      MembersInjector<DetailsPresenter> detailsPresenterMembersInjector,
      Provider<DetailsContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new DetailsPresenter_Factory(
        detailsPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
