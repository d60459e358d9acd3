/*
 * Builds CouponPresenter instances from three pieces: a view provider, a repository provider and a
 * members injector for the BasePresenter fields. Each get() call constructs a new presenter from
 * fresh provider values, then runs the members injector on it before returning it. create is a
 * static shortcut to the constructor.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> couponPresenterMembersInjector;
  private final Provider<CouponContract.View> viewProvider;
  private final Provider<PassengersRepository> passengersRepositoryProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<CouponContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert couponPresenterMembersInjector != null;
    this.couponPresenterMembersInjector = couponPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengersRepositoryProvider != null;
    this.passengersRepositoryProvider = passengersRepositoryProvider;
  }

  @Override
  public CouponPresenter get() {
    // Construction comes first and member injection second, so the presenter's constructor runs
    // before its base-class fields are set; injectMembers returns the same instance it injected.
    return MembersInjectors.injectMembers(
        couponPresenterMembersInjector,
        new CouponPresenter(viewProvider.get(), passengersRepositoryProvider.get()));
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> couponPresenterMembersInjector,
      Provider<CouponContract.View> viewProvider,
      Provider<PassengersRepository> passengersRepositoryProvider) {
    return new CouponPresenter_Factory(
        couponPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
  }
}
