/*
 * Wires the dependency graph for the cancel screen. Builder collects a module and an app
 * component, build() checks that both are set, and initialize() chains the providers. Injecting a
 * CancelFragment then resolves the user repository and a CancelPresenter. The presenter provider
 * depends on the view from the module, the order repository from the app component, and the
 * members injector for the base presenter fields. The fields are assigned in dependency order
 * because each later provider takes earlier ones as constructor arguments.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelComponent implements CancelComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<CancelPresenter> cancelPresenterMembersInjector;

  private Provider<CancelContract.View> provideCancelContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CancelPresenter> cancelPresenterProvider;

  private MembersInjector<CancelFragment> cancelFragmentMembersInjector;

  private DaggerCancelComponent(Builder builder) {
    // Only build() calls this constructor, and it passes itself, so builder is non-null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each app-component-backed factory copies builder.appComponent into its own field when
    // created, so later changes to the builder don't reach it. Its get() asks the app component on
    // every call and throws if the result is null.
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

    // This must come after both providers above; if it were moved earlier, the still-null fields
    // would be captured and injection would fail later.
    this.cancelPresenterMembersInjector =
        CancelPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    this.provideCancelContractViewProvider =
        CancelModule_ProvideCancelContractViewFactory.create(builder.cancelModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // This combines three fields set earlier; placing it before any of them would pass null
    // providers into the factory.
    this.cancelPresenterProvider =
        CancelPresenter_Factory.create(
            cancelPresenterMembersInjector,
            provideCancelContractViewProvider,
            orderRepositoryProvider);

    // The fragment's presenter comes from the factory above, which constructs a new
    // CancelPresenter on each get().
    this.cancelFragmentMembersInjector =
        CancelFragment_MembersInjector.create(userRepositoryProvider, cancelPresenterProvider);
  }

  @Override
  public void inject(CancelFragment cancelFragment) {
    cancelFragmentMembersInjector.injectMembers(cancelFragment);
  }

  public static final class Builder {
    private CancelModule cancelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with an IllegalStateException
     * naming the class, instead of failing later during injection.
     */
    public CancelComponent build() {
      if (cancelModule == null) {
        throw new IllegalStateException(CancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelComponent(this);
    }

    /**
     * The setters reject null immediately and return the builder for chaining; calling one twice
     * keeps the last value.
     */
    public Builder cancelModule(CancelModule cancelModule) {
      this.cancelModule = Preconditions.checkNotNull(cancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
