/*
 * Builds the object graph for the special-car detail screen and injects it into a
 * SpecialDetailFragment. The Builder takes a SpecialDetailModule and an AppComponent, both
 * required. initialize wires providers that fetch shared objects from the AppComponent, a view
 * provider from the module, a presenter factory fed by those providers, and a members injector for
 * the fragment. inject then fills the fragment's user repository, SP and presenter fields through
 * that injector. The inline providers keep nothing and ask the AppComponent on every get, so any
 * instance sharing comes from the AppComponent itself.
 */
package com.solvoza.passenger.module.detail.special;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.config.ConfigRepository;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSpecialDetailComponent implements SpecialDetailComponent {
  /**
   * Providers here are assigned once in initialize and read only by the factories and injectors
   * created after them.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SP> spProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  /**
   * Fills the presenter's injected members with the home UI manager and user repository once the
   * presenter factory has constructed it.
   */
  private MembersInjector<SpecialDetailPresenter> specialDetailPresenterMembersInjector;

  private Provider<SpecialDetailContract.View> provideSpecialDetailContractViewProvider;

  private Provider<DetailUIManager> ongoingUIManagerProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<AMapManager> locationManagerProvider;

  private Provider<SpecialDetailPresenter> specialDetailPresenterProvider;

  private MembersInjector<SpecialDetailFragment> specialDetailFragmentMembersInjector;

  /**
   * The assert runs only with JVM assertions enabled; build has already rejected a missing module
   * or AppComponent.
   */
  private DaggerSpecialDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before it is passed to a create call below.
   * Those calls capture the reference they are given, so a field still null at that point would
   * stay null inside them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each inline factory captures the AppComponent at wiring time and asks it for the object on
    // every get. If the component returns null, it throws NullPointerException with this message.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.spProvider = new Factory<SP>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public SP get() {
        return Preconditions.checkNotNull(
            appComponent.sp(),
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
    this.specialDetailPresenterMembersInjector =
        SpecialDetailPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);
    // The contract view comes from the module passed to the builder, so the module decides which
    // view the presenter talks to.
    this.provideSpecialDetailContractViewProvider =
        SpecialDetailModule_ProvideSpecialDetailContractViewFactory.create(
            builder.specialDetailModule);
    this.ongoingUIManagerProvider = new Factory<DetailUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public DetailUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.ongoingUIManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(
            appComponent.orderRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.tagRepositoryProvider = new Factory<TagRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public TagRepository get() {
        return Preconditions.checkNotNull(
            appComponent.tagRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.configRepositoryProvider = new Factory<ConfigRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ConfigRepository get() {
        return Preconditions.checkNotNull(
            appComponent.configRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.locationManagerProvider = new Factory<AMapManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        return Preconditions.checkNotNull(
            appComponent.locationManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Presenter construction takes the members injector plus the view, detail UI manager, order,
    // home UI manager, tag, config and location dependencies.
    this.specialDetailPresenterProvider =
        SpecialDetailPresenter_Factory.create(
            specialDetailPresenterMembersInjector,
            provideSpecialDetailContractViewProvider,
            ongoingUIManagerProvider,
            orderRepositoryProvider,
            homeUIManagerProvider,
            tagRepositoryProvider,
            configRepositoryProvider,
            locationManagerProvider);
    // The fragment's injector reuses the presenter provider, so every inject call asks that
    // provider for a presenter.
    this.specialDetailFragmentMembersInjector =
        SpecialDetailFragment_MembersInjector.create(
            userRepositoryProvider, spProvider, specialDetailPresenterProvider);
  }

  /**
   * Must be called with the fragment before its injected fields are used; it fills them in one
   * pass.
   */
  @Override
  public void inject(SpecialDetailFragment specialDetailFragment) {
    specialDetailFragmentMembersInjector.injectMembers(specialDetailFragment);
  }

  /**
   * Each setter rejects null immediately, and build rejects any module left unset, so a component
   * can only exist with both.
   */
  public static final class Builder {
    private SpecialDetailModule specialDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public SpecialDetailComponent build() {
      if (specialDetailModule == null) {
        throw new IllegalStateException(SpecialDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The builder itself is handed to the constructor, so initialize reads its fields directly.
      return new DaggerSpecialDetailComponent(this);
    }

    public Builder specialDetailModule(SpecialDetailModule specialDetailModule) {
      this.specialDetailModule = Preconditions.checkNotNull(specialDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
