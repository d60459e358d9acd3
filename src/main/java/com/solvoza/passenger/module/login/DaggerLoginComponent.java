/*
 * Builds the login screen's object graph. The Builder must receive both a LoginModule and the
 * AppComponent before build succeeds. initialize wires providers for UserRepository,
 * HomeUIManager, AMapManager and AddressRepository that forward to the AppComponent. It combines
 * them with the module's view provider into a LoginPresenter provider, which in turn feeds the
 * LoginFragment injector. inject(LoginFragment) is the only entry point and sets the fragment's
 * fields through that injector.
 */
package com.solvoza.passenger.module.login;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<AMapManager> locationManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of the assignments matters: each create call receives the current field values, so a
   * provider must be assigned before any later line passes it on, or that line would get null.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captures the builder's AppComponent once, when initialize runs.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // Each get asks the AppComponent again; a null result throws a NullPointerException
            // with this message instead of injecting null.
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
    // Sets the presenter's injected fields from the HomeUIManager and UserRepository providers
    // after it is constructed.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(this.homeUIManagerProvider, userRepositoryProvider);
    // The view comes from the LoginModule instance the caller supplied, which LoginFragment builds
    // around itself.
    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);
    this.locationManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // Each get builds a LoginPresenter from the view and three repositories or managers, then runs
    // the members injector on it.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector,
            provideLoginContractViewProvider,
            userRepositoryProvider,
            locationManagerProvider,
            addressRepositoryProvider);
    // The fragment receives a UserRepository and a LoginPresenter from these providers.
    this.loginFragmentMembersInjector =
        LoginFragment_MembersInjector.create(userRepositoryProvider, loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one throws IllegalStateException naming its class.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null module is rejected here, at the point it is set, not later in build.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
