/*
 * Wires SelectAirportFragment to its dependencies: the builder collects an AppComponent and a
 * SelectAirportModule, initialize turns them into a chain of providers, and inject hands the
 * fragment to a members injector that pulls values from that chain. Repositories and the home UI
 * manager come from the AppComponent, the view comes from the module, and the presenter is
 * assembled from both.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectAirportComponent implements SelectAirportComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<SelectAirportPresenter> selectAirportPresenterMembersInjector;

  private Provider<SelectAirportContract.View> provideSelectAirportContractViewProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SelectAirportPresenter> selectAirportPresenterProvider;

  private MembersInjector<SelectAirportFragment> selectAirportFragmentMembersInjector;

  /**
   * Only Builder.build calls this, after it has rejected a missing module or app component; the
   * assert runs only when assertions are enabled.
   */
  private DaggerSelectAirportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is built from fields assigned above it, so moving the presenter factory or the
   * fragment injector earlier would pass a null provider to their create calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each app-component factory copies builder.appComponent when it is created, and every get
    // asks the app component again, throwing a NullPointerException with this message if the
    // answer is null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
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

    // Built before the presenter factory, which takes it as its first argument.
    this.selectAirportPresenterMembersInjector =
        SelectAirportPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    // Reads the view from the builder's module; SelectAirportFragment passes itself as that view.
    this.provideSelectAirportContractViewProvider =
        SelectAirportModule_ProvideSelectAirportContractViewFactory.create(
            builder.selectAirportModule);

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.selectAirportPresenterProvider =
        SelectAirportPresenter_Factory.create(
            selectAirportPresenterMembersInjector,
            provideSelectAirportContractViewProvider,
            addressRepositoryProvider,
            configRepositoryProvider);

    // Shares the user repository provider with the presenter injector; the presenter provider is
    // asked for an instance only when a fragment is injected.
    this.selectAirportFragmentMembersInjector =
        SelectAirportFragment_MembersInjector.create(
            userRepositoryProvider, selectAirportPresenterProvider);
  }

  @Override
  public void inject(SelectAirportFragment selectAirportFragment) {
    selectAirportFragmentMembersInjector.injectMembers(selectAirportFragment);
  }

  /**
   * Both inputs are required: the setters reject null at once and return the builder for chaining,
   * and build names whichever input was never set.
   */
  public static final class Builder {
    private SelectAirportModule selectAirportModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAirportComponent build() {
      // Example: builder().appComponent(c).build() without a module throws IllegalStateException
      // naming SelectAirportModule before any provider exists.
      if (selectAirportModule == null) {
        throw new IllegalStateException(SelectAirportModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAirportComponent(this);
    }

    public Builder selectAirportModule(SelectAirportModule selectAirportModule) {
      this.selectAirportModule = Preconditions.checkNotNull(selectAirportModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
