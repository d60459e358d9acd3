/*
 * Wires the coupon screen's dependencies. A Builder collects a SelectCouponModule and an
 * AppComponent, build() checks that both are present, and the constructor runs initialize() once
 * to create every provider. Four providers forward to AppComponent methods and reject null
 * results, and the view comes from the module. These feed the presenter's members injector and
 * factory, whose provider in turn feeds the fragment's members injector, which inject() applies.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCouponComponent implements SelectCouponComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DetailUIManager> ongoingUIManagerProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<SelectCouponPresenter> selectCouponPresenterMembersInjector;

  private Provider<SelectCouponContract.View> provideSelectCouponContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<SelectCouponPresenter> selectCouponPresenterProvider;

  private MembersInjector<SelectCouponFragment> selectCouponFragmentMembersInjector;

  private DaggerSelectCouponComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create() call receives fields that must already be
   * assigned. The userRepository and homeUIManager providers come before the presenter's members
   * injector. That injector, the view provider and the passengers provider come before the
   * presenter factory. The presenter provider comes before the fragment's injector. Reordering
   * these steps would pass null fields into create().
   */
  private void initialize(final Builder builder) {

    // Each get() calls AppComponent again and throws NullPointerException with this message if the
    // result is null. The anonymous class copies builder.appComponent into its own field when it
    // is created.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.ongoingUIManagerProvider = new Factory<DetailUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DetailUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.ongoingUIManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.homeUIManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.selectCouponPresenterMembersInjector =
        SelectCouponPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    // The view is whatever object the module was constructed with; the fragment passes itself.
    this.provideSelectCouponContractViewProvider =
        SelectCouponModule_ProvideSelectCouponContractViewFactory.create(builder.selectCouponModule);

    this.passengersRepositoryProvider = new Factory<PassengersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengersRepository get() {
        return Preconditions.checkNotNull(
            appComponent.passengersRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.selectCouponPresenterProvider =
        SelectCouponPresenter_Factory.create(
            selectCouponPresenterMembersInjector,
            provideSelectCouponContractViewProvider,
            passengersRepositoryProvider);

    // The fragment receives the user repository for its base class, the DetailUIManager that
    // ongoingUIManager() returns, and a presenter from the factory above.
    this.selectCouponFragmentMembersInjector =
        SelectCouponFragment_MembersInjector.create(
            userRepositoryProvider,
            ongoingUIManagerProvider,
            selectCouponPresenterProvider);
  }

  /**
   * Fills all of the fragment's injected fields, and throws NullPointerException for a null
   * fragment.
   */
  @Override
  public void inject(SelectCouponFragment selectCouponFragment) {
    selectCouponFragmentMembersInjector.injectMembers(selectCouponFragment);
  }

  /**
   * Both setters reject null immediately, and build() rejects a value that was never set.
   */
  public static final class Builder {
    private SelectCouponModule selectCouponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so when both are missing the error names
     * SelectCouponModule.
     */
    public SelectCouponComponent build() {
      if (selectCouponModule == null) {
        throw new IllegalStateException(
            SelectCouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCouponComponent(this);
    }

    public Builder selectCouponModule(SelectCouponModule selectCouponModule) {
      this.selectCouponModule = Preconditions.checkNotNull(selectCouponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
