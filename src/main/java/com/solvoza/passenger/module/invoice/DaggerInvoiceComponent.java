/*
 * Wires an InvoiceFragment's dependencies. The Builder collects an InvoiceModule and an
 * AppComponent. initialize turns them into a chain of providers, and inject hands the fragment to
 * a members injector that draws from that chain. The user repository, the passenger repository and
 * the home UI manager come from AppComponent, the view comes from the module, and the presenter is
 * built from both. The providers are created in dependency order because each later factory
 * captures the provider fields assigned before it.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInvoiceComponent implements InvoiceComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<InvoicePresenter> invoicePresenterMembersInjector;

  private Provider<InvoiceContract.View> provideInvoiceContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<InvoicePresenter> invoicePresenterProvider;

  private MembersInjector<InvoiceFragment> invoiceFragmentMembersInjector;

  private DaggerInvoiceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each AppComponent-backed provider keeps the component reference it saw when initialize ran
    // and asks the component again on every get. If the component returns null, it throws a
    // NullPointerException instead of passing the null on.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The presenter's members injector must exist before invoicePresenterProvider is created,
    // since the presenter factory takes it as an argument. The same holds for the view and
    // passenger-repository providers created below.
    this.invoicePresenterMembersInjector =
        InvoicePresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);
    this.provideInvoiceContractViewProvider =
        InvoiceModule_ProvideInvoiceContractViewFactory.create(builder.invoiceModule);
    this.passengersRepositoryProvider = new Factory<PassengersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengersRepository get() {
        return Preconditions.checkNotNull(
            appComponent.passengersRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Nothing caches this provider, so every get builds a fresh InvoicePresenter, and each inject
    // call gives the fragment a new presenter.
    this.invoicePresenterProvider =
        InvoicePresenter_Factory.create(
            invoicePresenterMembersInjector,
            provideInvoiceContractViewProvider,
            passengersRepositoryProvider);
    this.invoiceFragmentMembersInjector =
        InvoiceFragment_MembersInjector.create(userRepositoryProvider, invoicePresenterProvider);
  }

  @Override
  public void inject(InvoiceFragment invoiceFragment) {
    invoiceFragmentMembersInjector.injectMembers(invoiceFragment);
  }

  public static final class Builder {
    private InvoiceModule invoiceModule;

    private AppComponent appComponent;

    private Builder() {}
    
    /**
     * Both parts are required. build throws IllegalStateException naming the missing class rather
     * than letting a null reach the first provider get.
     */
    public InvoiceComponent build() {
      if (invoiceModule == null) {
        throw new IllegalStateException(InvoiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvoiceComponent(this);
    }
    
    /**
     * Null is rejected here at once, so build only sees a null module when this setter was never
     * called.
     */
    public Builder invoiceModule(InvoiceModule invoiceModule) {
      this.invoiceModule = Preconditions.checkNotNull(invoiceModule);
      return this;
    }
    
    /**
     * Null is rejected here at once, so build only sees a null component when this setter was
     * never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
