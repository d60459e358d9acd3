/*
 * Wires the coupon screen's dependencies. A Builder must be given both a CouponModule and an
 * AppComponent before build() creates the component. The constructor's initialize step then
 * creates every provider and injector in dependency order. The user repository, home UI manager
 * and passenger repository come from the AppComponent, and the coupon view comes from the
 * CouponModule. inject(CouponFragment) runs the fragment's members injector, which receives the
 * presenter factory and the user repository provider.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponComponent implements CouponComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<CouponPresenter> couponPresenterMembersInjector;

  private Provider<CouponContract.View> provideCouponContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponFragment> couponFragmentMembersInjector;

  /**
   * Private, so the only path here is Builder.build(), which has already checked both fields.
   */
  private DaggerCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each assignment below reads fields set above it. For example,
   * couponPresenterProvider needs couponPresenterMembersInjector,
   * provideCouponContractViewProvider and passengersRepositoryProvider to be assigned first;
   * otherwise nulls would reach CouponPresenter_Factory.
   */
  private void initialize(final Builder builder) {

    // Each anonymous factory captures the AppComponent once but calls it on every get().
    // checkNotNull throws a NullPointerException if the AppComponent returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponPresenterMembersInjector =
        CouponPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    // The view is taken from the CouponModule given to the Builder rather than from the
    // AppComponent.
    this.provideCouponContractViewProvider =
        CouponModule_ProvideCouponContractViewFactory.create(builder.couponModule);

    this.passengersRepositoryProvider =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(
                appComponent.passengersRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.couponPresenterProvider =
        CouponPresenter_Factory.create(
            couponPresenterMembersInjector, provideCouponContractViewProvider, passengersRepositoryProvider);

    // The fragment injector gets the presenter factory, so each injection builds a new
    // CouponPresenter.
    this.couponFragmentMembersInjector =
        CouponFragment_MembersInjector.create(userRepositoryProvider, couponPresenterProvider);
  }

  @Override
  public void inject(CouponFragment couponFragment) {
    couponFragmentMembersInjector.injectMembers(couponFragment);
  }

  public static final class Builder {
    private CouponModule couponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and a missing one fails here with an IllegalStateException
     * naming its class. Null is already rejected by the setters below, so these checks only catch
     * setters that were never called.
     */
    public CouponComponent build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    /**
     * Rejects null immediately, and returns this so calls can be chained.
     */
    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
