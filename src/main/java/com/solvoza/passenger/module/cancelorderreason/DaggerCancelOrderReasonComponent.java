/*
 * Wires the object graph for the cancel-reason screen. The Builder collects a
 * CancelOrderReasonModule and an AppComponent, build validates both and creates the component, and
 * initialize turns them into providers. The repository and HomeUIManager providers read from the
 * AppComponent and the view comes from the module. These feed the presenter's members injector and
 * factory, which in turn feed the fragment's members injector. inject then fills a
 * CancelOrderReasonFragment's fields through that final injector.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCancelOrderReasonComponent implements CancelOrderReasonComponent {
  private Provider<CancelOrderReasonContract.View>
      provideCancelOrderReasonContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<CancelOrderReasonPresenter>
      cancelOrderReasonPresenterMembersInjector;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<CancelOrderReasonPresenter>
      cancelOrderReasonPresenterProvider;

  private MembersInjector<CancelOrderReasonFragment>
      cancelOrderReasonFragmentMembersInjector;

  private DaggerCancelOrderReasonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments must stay in this order because each create call receives the current field
   * values. A provider passed along before its field is assigned would be captured as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies builder.appComponent into its own field, and each get asks the
    // AppComponent again rather than caching. A null result becomes a NullPointerException with
    // the message below.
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

    this.cancelOrderReasonPresenterMembersInjector =
        CancelOrderReasonPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    // The view comes from the module instance given to the builder, through the module's provider
    // factory.
    this.provideCancelOrderReasonContractViewProvider =
        CancelOrderReasonModule_ProvideCancelOrderReasonContractViewFactory.create(
            builder.cancelOrderReasonModule);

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

    this.tagRepositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This provider is not wrapped in any caching provider, so every get on it builds a new
    // presenter with its own dependencies.
    this.cancelOrderReasonPresenterProvider =
        CancelOrderReasonPresenter_Factory.create(
            cancelOrderReasonPresenterMembersInjector,
            provideCancelOrderReasonContractViewProvider,
            orderRepositoryProvider,
            tagRepositoryProvider);

    // The fragment receives the same UserRepository provider that was given to the presenter's
    // members injector, plus the presenter provider.
    this.cancelOrderReasonFragmentMembersInjector =
        CancelOrderReasonFragment_MembersInjector.create(
            userRepositoryProvider, cancelOrderReasonPresenterProvider);
  }

  /**
   * Delegates to the fragment members injector, whose providers were all set up in initialize
   * during construction.
   */
  @Override
  public void inject(CancelOrderReasonFragment cancelOrderReasonFragment) {
    cancelOrderReasonFragmentMembersInjector.injectMembers(cancelOrderReasonFragment);
  }

  public static final class Builder {
    private CancelOrderReasonModule cancelOrderReasonModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with an IllegalStateException naming its
     * class. Each build call creates a separate component.
     */
    public CancelOrderReasonComponent build() {
      if (cancelOrderReasonModule == null) {
        throw new IllegalStateException(
            CancelOrderReasonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelOrderReasonComponent(this);
    }

    /**
     * Setters reject null immediately, so build only needs to check for values that were never
     * set.
     */
    public Builder cancelOrderReasonModule(CancelOrderReasonModule cancelOrderReasonModule) {
      this.cancelOrderReasonModule = Preconditions.checkNotNull(cancelOrderReasonModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
