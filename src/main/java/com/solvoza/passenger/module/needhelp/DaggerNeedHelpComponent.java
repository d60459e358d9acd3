/*
 * Wires the need-help screen's object graph. A Builder collects the app-level component and the
 * NeedHelpModule, and build refuses to proceed unless both are set. initialize then chains
 * providers: repositories and the home UI manager are read from AppComponent on every get, the
 * module supplies the contract view, and these feed the presenter's members injector and factory.
 * The factory in turn feeds the fragment injector. inject(NeedHelpFragment) is the only entry
 * point and runs that last injector.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNeedHelpComponent implements NeedHelpComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<NeedHelpPresenter> needHelpPresenterMembersInjector;
  private Provider<NeedHelpPresenter> needHelpPresenterProvider;

  private Provider<NeedHelpContract.View> provideNeedhelpContractViewProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private MembersInjector<NeedHelpFragment> needHelpFragmentMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or app
   * component.
   */
  private DaggerNeedHelpComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters: each provider is built before any later provider that takes it
   * as an argument, such as the members injector before the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The app component is captured once when initialize runs. Each get still calls into it
          // again, so no repository instance is cached here.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null result from the app component becomes a NullPointerException carrying this
            // message, instead of a null reaching the presenter or fragment.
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
    this.needHelpPresenterMembersInjector =
        NeedHelpPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);
    this.provideNeedhelpContractViewProvider =
        NeedHelpModule_ProvideNeedhelpContractViewFactory.create(builder.needHelpModule);
    this.tagRepositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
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
    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // No scoping wrapper is applied, so each fragment injection makes a new NeedHelpPresenter
    // through this factory.
    this.needHelpPresenterProvider =
        NeedHelpPresenter_Factory.create(
            needHelpPresenterMembersInjector,
            provideNeedhelpContractViewProvider,
            tagRepositoryProvider,
            orderRepositoryProvider,
            addressRepositoryProvider);
    // The fragment receives the user repository and a presenter from the factory above.
    this.needHelpFragmentMembersInjector =
        NeedHelpFragment_MembersInjector.create(userRepositoryProvider, needHelpPresenterProvider);
  }

  @Override
  public void inject(NeedHelpFragment needhelpFragment) {
    needHelpFragmentMembersInjector.injectMembers(needhelpFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NeedHelpModule needHelpModule;

    private Builder() {}

    /**
     * Both dependencies are mandatory. A missing one throws IllegalStateException naming the class
     * that was not set, and nothing is built.
     */
    public NeedHelpComponent build() {
      if (needHelpModule == null) {
        throw new IllegalStateException(NeedHelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNeedHelpComponent(this);
    }

    public Builder needHelpModule(NeedHelpModule needHelpModule) {
      // Null is rejected as soon as it is passed in, not later at build time.
      this.needHelpModule = Preconditions.checkNotNull(needHelpModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
