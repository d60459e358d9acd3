/*
 * Wires the route screen's objects: the builder collects a RouteModule and an AppComponent,
 * initialize turns them into providers, and inject fills a RouteFragment from those providers.
 * Repositories and the home UI manager are fetched from AppComponent on each request, and the view
 * comes from RouteModule. RoutePresenter is assembled from both sources. Providers sit in fields
 * so later providers can capture earlier ones, which is why initialize creates them in dependency
 * order. None of these providers caches its result, so each inject call builds a fresh
 * RoutePresenter.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRouteComponent implements RouteComponent {
  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<RoutePresenter> routePresenterMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<RouteContract.View> provideRouteContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<RoutePresenter> routePresenterProvider;

  private MembersInjector<RouteFragment> routeFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both dependencies are
   * set.
   */
  private DaggerRouteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider field must be assigned before a later provider captures it, or
   * the captured field would still be null.
   */
  private void initialize(final Builder builder) {

    // Captures the AppComponent once. Every get asks it again and throws NullPointerException if
    // it returns null, so a null never reaches a consumer.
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

    // The raw Provider casts only widen the generic type. The injector receives the home UI
    // manager and user repository providers for RoutePresenter's injected members.
    this.routePresenterMembersInjector =
        RoutePresenter_MembersInjector.create(
            (Provider) homeUIManagerProvider, (Provider) userRepositoryProvider);

    this.provideRouteContractViewProvider =
        RouteModule_ProvideRouteContractViewFactory.create(builder.routeModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the constructor arguments (view and order repository) with the members injector, so
    // a presenter is only complete after both steps.
    this.routePresenterProvider =
        RoutePresenter_Factory.create(
            routePresenterMembersInjector,
            (Provider) provideRouteContractViewProvider,
            (Provider) orderRepositoryProvider);

    this.routeFragmentMembersInjector =
        RouteFragment_MembersInjector.create(
            (Provider) userRepositoryProvider, (Provider) routePresenterProvider);
  }

  @Override
  public void inject(RouteFragment routeFragment) {
    routeFragmentMembersInjector.injectMembers(routeFragment);
  }

  public static final class Builder {
    private RouteModule routeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters already reject null, so build only has to catch a dependency that was never
     * set, reporting the missing type by name.
     */
    public RouteComponent build() {
      if (routeModule == null) {
        throw new IllegalStateException(RouteModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRouteComponent(this);
    }

    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
