/*
 * Implements ChangeAddressComponent by building a chain of providers once, at construction, and
 * using it on every inject call. AppComponent supplies UserRepository, HomeUIManager and
 * AddressRepository, and ChangeAddressModule supplies the view. These feed the presenter factory,
 * and its output plus the user repository feed the fragment injector. None of these providers is
 * wrapped in a caching holder, so each injection asks AppComponent again and builds a fresh
 * presenter.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeAddressComponent implements ChangeAddressComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<ChangeAddressPresenter> changeAddressPresenterMembersInjector;

  private Provider<ChangeAddressContract.View> provideChangeaddressContractViewProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<ChangeAddressPresenter> changeAddressPresenterProvider;

  private MembersInjector<ChangeAddressFragment> changeAddressFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both inputs.
   */
  private DaggerChangeAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter copies builder.appComponent into its own field when created. On every get() it
    // calls the matching AppComponent method and rejects a null result.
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

    // Built after both providers above are assigned, because create() takes the current field
    // values; moving it earlier would pass it nulls.
    this.changeAddressPresenterMembersInjector =
        ChangeAddressPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    this.provideChangeaddressContractViewProvider =
        ChangeAddressModule_ProvideChangeaddressContractViewFactory.create(
            builder.changeAddressModule);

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

    // Ties building the presenter to the view, the repository and the base-field injector, so it
    // must come after the three assignments it reads.
    this.changeAddressPresenterProvider =
        ChangeAddressPresenter_Factory.create(
            changeAddressPresenterMembersInjector,
            provideChangeaddressContractViewProvider,
            addressRepositoryProvider);

    // The fragment injector sits at the end of the chain and receives the presenter provider, so
    // injecting a fragment sets off the whole presenter build.
    this.changeAddressFragmentMembersInjector =
        ChangeAddressFragment_MembersInjector.create(
            userRepositoryProvider, changeAddressPresenterProvider);
  }

  @Override
  public void inject(ChangeAddressFragment changeaddressFragment) {
    changeAddressFragmentMembersInjector.injectMembers(changeaddressFragment);
  }

  /**
   * Collects the module and the AppComponent. Each setter rejects null at once. build() throws
   * IllegalStateException naming whichever required input was never set, and it checks the module
   * first.
   */
  public static final class Builder {
    private ChangeAddressModule changeAddressModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangeAddressComponent build() {
      if (changeAddressModule == null) {
        throw new IllegalStateException(
            ChangeAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddressComponent(this);
    }

    public Builder changeAddressModule(ChangeAddressModule changeAddressModule) {
      this.changeAddressModule = Preconditions.checkNotNull(changeAddressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
