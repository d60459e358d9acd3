/*
 * Wires the driver-detail screen. A Builder that demands both a DriverDetailModule and an
 * AppComponent leads to initialize, which chains providers so that inject(fragment) sets the
 * fragment's UserRepository and a newly built DriverDetailPresenter. The user repository, home UI
 * manager and order repository are fetched from the AppComponent through anonymous factories,
 * while the view comes from the module. None of these providers caches its result, so each
 * injection asks for everything again.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDriverDetailComponent implements DriverDetailComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<DriverDetailPresenter> driverDetailPresenterMembersInjector;

  private Provider<DriverDetailContract.View> provideDriverDetailContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<DriverDetailPresenter> driverDetailPresenterProvider;

  private MembersInjector<DriverDetailFragment> driverDetailFragmentMembersInjector;

  /**
   * The builder has already checked both dependencies, so this assert only guards a direct,
   * unchecked construction.
   */
  private DaggerDriverDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields as they are at that moment,
   * so a provider must be assigned before any factory that uses it is built, or the factory would
   * hold null.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copies the AppComponent reference when the factory is created, so this factory no
          // longer reads the builder afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching the presenter.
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
    this.driverDetailPresenterMembersInjector =
        DriverDetailPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);
    this.provideDriverDetailContractViewProvider =
        DriverDetailModule_ProvideDriverDetailContractViewFactory.create(
            builder.driverDetailModule);
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each get() builds a new presenter from the module's view and the order repository, then
    // injects its HomeUIManager and UserRepository.
    this.driverDetailPresenterProvider =
        DriverDetailPresenter_Factory.create(
            driverDetailPresenterMembersInjector,
            provideDriverDetailContractViewProvider,
            orderRepositoryProvider);
    // The fragment injector shares the same userRepositoryProvider that the presenter's injector
    // uses.
    this.driverDetailFragmentMembersInjector =
        DriverDetailFragment_MembersInjector.create(userRepositoryProvider, driverDetailPresenterProvider);
  }

  @Override
  public void inject(DriverDetailFragment driverDetailFragment) {
    // Calling inject twice assigns a second, separate presenter, because the presenter provider is
    // not cached.
    driverDetailFragmentMembersInjector.injectMembers(driverDetailFragment);
  }

  public static final class Builder {
    private DriverDetailModule driverDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies must be set; a missing one raises IllegalStateException naming the class,
     * e.g. "...DriverDetailModule must be set". The module is checked first, so when both are
     * missing only the module is reported.
     */
    public DriverDetailComponent build() {
      if (driverDetailModule == null) {
        throw new IllegalStateException(
            DriverDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverDetailComponent(this);
    }

    public Builder driverDetailModule(DriverDetailModule driverDetailModule) {
      // A null argument fails here through checkNotNull rather than later in build.
      this.driverDetailModule = Preconditions.checkNotNull(driverDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
