/*
 * Builds the object graph for SelectAddressFragment. The Builder demands a SelectAddressModule and
 * an AppComponent. initialize then creates, once per component, forwarding providers that ask the
 * AppComponent for repositories and managers, and a members injector for the presenter. It also
 * creates a presenter factory that combines those with the module's view, and finally the
 * fragment's members injector. inject hands a fragment to that last injector.
 */
package com.solvoza.passenger.module.selectaddress;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectAddressComponent implements SelectAddressComponent {
  /**
   * Every provider and injector below is set once in initialize and never reassigned.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<SelectAddressPresenter> selectAddressPresenterMembersInjector;

  private Provider<AMapManager> locationManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SelectAddressPresenter> selectAddressPresenterProvider;

  private Provider<SelectAddressContract.View> provideSelectAddressContractViewProvider;

  private MembersInjector<SelectAddressFragment> selectAddressFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked both dependencies.
   */
  private DaggerSelectAddressComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each provider is created before the factory or injector that
   * takes it, so moving a line above its inputs would pass a null field. For example, the
   * presenter's members injector must exist before the presenter factory, and that factory before
   * the fragment injector.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new com_solvoza_passenger_common_AppComponent_userRepository(builder.appComponent);
    this.homeUIManagerProvider =
        new com_solvoza_passenger_common_AppComponent_homeUIManager(builder.appComponent);
    // Receives the same user repository provider that the presenter factory and the fragment
    // injector use.
    this.selectAddressPresenterMembersInjector =
        SelectAddressPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);
    this.locationManagerProvider =
        new com_solvoza_passenger_common_AppComponent_locationManager(builder.appComponent);
    this.addressRepositoryProvider =
        new com_solvoza_passenger_common_AppComponent_addressRepository(builder.appComponent);
    this.configRepositoryProvider =
        new com_solvoza_passenger_common_AppComponent_configRepository(builder.appComponent);
    // The view instance comes from the module passed to the Builder.
    this.provideSelectAddressContractViewProvider =
        SelectAddressModule_ProvideSelectAddressContractViewFactory.create(
            builder.selectAddressModule);
    // Passes the members injector along with five providers, one of which is the module's view.
    this.selectAddressPresenterProvider =
        SelectAddressPresenter_Factory.create(
            selectAddressPresenterMembersInjector,
            locationManagerProvider,
            userRepositoryProvider,
            addressRepositoryProvider,
            configRepositoryProvider,
            provideSelectAddressContractViewProvider);
    // The fragment receives a presenter provider rather than a presenter.
    this.selectAddressFragmentMembersInjector =
        SelectAddressFragment_MembersInjector.create(
            userRepositoryProvider,
            selectAddressPresenterProvider);
  }

  /**
   * Can be called for each new fragment; the injectors and providers are shared by all of them.
   */
  @Override
  public void inject(SelectAddressFragment selectAddressFragment) {
    selectAddressFragmentMembersInjector.injectMembers(selectAddressFragment);
  }

  /**
   * Setters reject null at once through checkNotNull. build rejects a module or component that was
   * never set with an IllegalStateException that names the missing type.
   */
  public static final class Builder {
    private SelectAddressModule selectAddressModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAddressComponent build() {
      if (selectAddressModule == null) {
        throw new IllegalStateException(
            SelectAddressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAddressComponent(this);
    }

    public Builder selectAddressModule(SelectAddressModule selectAddressModule) {
      this.selectAddressModule = Preconditions.checkNotNull(selectAddressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each forwarding factory asks the AppComponent again on every get and turns a null result into
   * a NullPointerException with the message shown. The four factories below follow the same
   * pattern.
   */
  private static class com_solvoza_passenger_common_AppComponent_addressRepository
      implements Factory<AddressRepository> {
    private final AppComponent appComponent;

    com_solvoza_passenger_common_AppComponent_addressRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AddressRepository get() {
      return Preconditions.checkNotNull(
          appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_solvoza_passenger_common_AppComponent_configRepository
      implements Factory<ConfigRepository> {
    private final AppComponent appComponent;

    com_solvoza_passenger_common_AppComponent_configRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNull(
          appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_solvoza_passenger_common_AppComponent_homeUIManager
      implements Factory<HomeUIManager> {
    private final AppComponent appComponent;

    com_solvoza_passenger_common_AppComponent_homeUIManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeUIManager get() {
      return Preconditions.checkNotNull(
          appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_solvoza_passenger_common_AppComponent_locationManager
      implements Factory<AMapManager> {
    private final AppComponent appComponent;

    com_solvoza_passenger_common_AppComponent_locationManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AMapManager get() {
      return Preconditions.checkNotNull(
          appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_solvoza_passenger_common_AppComponent_userRepository
      implements Factory<UserRepository> {
    private final AppComponent appComponent;

    com_solvoza_passenger_common_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
