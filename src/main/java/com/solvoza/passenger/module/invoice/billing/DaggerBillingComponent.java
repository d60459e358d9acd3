/*
 * Wires the billing screen's objects. The repositories and HomeUIManager come from an
 * AppComponent, and the view comes from BillingModule. Together these feed the presenter factory,
 * whose provider is then handed to the BillingFragment members injector. The Builder needs both a
 * BillingModule and an AppComponent before build(). initialize creates each provider once, in
 * dependency order, and inject(BillingFragment) delegates to the fragment injector. Because the
 * presenter provider is BillingPresenter_Factory, each get() on it builds a fresh presenter.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBillingComponent implements BillingComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<BillingPresenter> billingPresenterMembersInjector;

  private Provider<BillingContract.View> provideJourneyContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<BillingPresenter> billingPresenterProvider;

  private MembersInjector<BillingFragment> billingFragmentMembersInjector;

  private DaggerBillingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because the create methods shown store the reference they receive. Each
   * field must be assigned before a later create call reads it, or that call would capture null.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Each anonymous provider captures the AppComponent when it is built and queries it
          // again on every get(). A null result is turned into a NullPointerException carrying the
          // given message.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.homeUIManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.billingPresenterMembersInjector =
        BillingPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    // The view provider is built from the module given to the builder, which build() has already
    // checked is set.
    this.provideJourneyContractViewProvider =
        BillingModule_ProvideJourneyContractViewFactory.create(builder.billingModule);

    this.passengersRepositoryProvider =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(
                appComponent.passengersRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.billingPresenterProvider =
        BillingPresenter_Factory.create(
            billingPresenterMembersInjector,
            provideJourneyContractViewProvider,
            passengersRepositoryProvider);

    // The fragment gets the same UserRepository provider the presenter's injector uses, plus the
    // presenter provider rather than a presenter instance.
    this.billingFragmentMembersInjector =
        BillingFragment_MembersInjector.create(userRepositoryProvider, billingPresenterProvider);
  }

  @Override
  public void inject(BillingFragment billingFragment) {
    billingFragmentMembersInjector.injectMembers(billingFragment);
  }

  /**
   * Both setters reject null at once. build() throws IllegalStateException naming the missing one,
   * checking the module before the AppComponent.
   */
  public static final class Builder {
    private BillingModule billingModule;

    private AppComponent appComponent;

    private Builder() {}

    public BillingComponent build() {
      if (billingModule == null) {
        throw new IllegalStateException(
            BillingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillingComponent(this);
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
