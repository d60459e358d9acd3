/*
 * Builds SelectCouponPresenter instances for dependency injection. Each get call asks the two
 * providers for a view and a repository, passes them to the constructor, and then runs the members
 * injector, so the inherited base fields are filled in before the presenter is returned.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectCouponPresenter_Factory implements Factory<SelectCouponPresenter> {
  private final MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector;
  private final Provider<SelectCouponContract.View> viewProvider;
  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public SelectCouponPresenter_Factory(
      MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector,
      Provider<SelectCouponContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // These asserts only reject null providers when assertions are enabled at run time; otherwise
    // a null is stored and fails later inside get.
    assert selectCouponPresenterMembersInjector != null;
    this.selectCouponPresenterMembersInjector = selectCouponPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public SelectCouponPresenter get() {
    // The constructor runs first and field injection second, so the base-class fields are still
    // unset while the constructor runs.
    return MembersInjectors.injectMembers(
        selectCouponPresenterMembersInjector,
        new SelectCouponPresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<SelectCouponPresenter> create(
      MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector,
      Provider<SelectCouponContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new SelectCouponPresenter_Factory(
        selectCouponPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
