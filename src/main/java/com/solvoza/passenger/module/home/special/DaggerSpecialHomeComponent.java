/*
 * Wires the object graph for the special home screen. The Builder collects a SpecialHomeModule and
 * an AppComponent, build checks that both are set, and initialize turns them into providers. Those
 * providers feed a SpecialHomePresenter factory and then the SpecialHomeFragment injector. Shared
 * services come from the AppComponent and the view comes from the module. Nothing is scoped, so
 * each inject call builds a new presenter and asks the AppComponent again for every dependency.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialHomeComponent implements SpecialHomeComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<SP> spProvider;

  private MembersInjector<SpecialHomePresenter> specialHomePresenterMembersInjector;

  private Provider<SpecialHomeContract.View> provideSpecialHomeContractViewProvider;

  private Provider<AMapManager> locationManagerProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<SpecialHomePresenter> specialHomePresenterProvider;

  private MembersInjector<SpecialHomeFragment> specialHomeFragmentMembersInjector;

  private DaggerSpecialHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each provider passed into a create call is read when that
   * call runs. Every provider must be assigned before the injector or factory that takes it; for
   * example, userRepositoryProvider must be set before specialHomePresenterMembersInjector.
   */
  private void initialize(final Builder builder) {

    // Each adapter copies the AppComponent into its own field when built and asks it for the
    // dependency on every get. A null answer becomes a NullPointerException carrying this message.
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

    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter's inherited fields receive the home UI manager, user repository and SP. The
    // presenter factory applies this injector after the constructor runs.
    this.specialHomePresenterMembersInjector =
        SpecialHomePresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, spProvider);

    this.provideSpecialHomeContractViewProvider =
        SpecialHomeModule_ProvideSpecialHomeContractViewFactory.create(
            builder.specialHomeModule);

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

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.configRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Seven providers feed the presenter constructor in this order, and every get call creates a
    // new presenter.
    this.specialHomePresenterProvider =
        SpecialHomePresenter_Factory.create(
            specialHomePresenterMembersInjector,
            provideSpecialHomeContractViewProvider,
            locationManagerProvider,
            addressRepositoryProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            homeUIManagerProvider,
            configRepositoryProvider);

    // The fragment receives a user repository, a presenter from the factory above and an SP
    // instance.
    this.specialHomeFragmentMembersInjector =
        SpecialHomeFragment_MembersInjector.create(
            userRepositoryProvider, specialHomePresenterProvider, spProvider);
  }

  /**
   * This is the only public way to use the component. It fills the fragment's injected fields in
   * place.
   */
  @Override
  public void inject(SpecialHomeFragment specialHomeFragment) {
    specialHomeFragmentMembersInjector.injectMembers(specialHomeFragment);
  }

  /**
   * Both setters must be called before build. Calling either one twice keeps the last value.
   */
  public static final class Builder {
    private SpecialHomeModule specialHomeModule;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialHomeComponent build() {
      // Missing inputs fail here with the class name in the message, instead of failing later
      // inside a provider.
      if (specialHomeModule == null) {
        throw new IllegalStateException(SpecialHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSpecialHomeComponent(this);
    }

    public Builder specialHomeModule(SpecialHomeModule specialHomeModule) {
      // A null module is rejected at the setter, so only a setter that was never called can leave
      // the field null at build time.
      this.specialHomeModule = Preconditions.checkNotNull(specialHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
