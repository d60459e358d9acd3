/*
 * Builds the details screen's object graph by hand. initialize creates providers that read the
 * user repository, home UI manager and passengers repository from the AppComponent, plus a view
 * provider backed by DetailsModule. It chains them into a presenter provider and then a fragment
 * members injector. inject passes a fragment to that injector. Builder must receive both the
 * module and the AppComponent before build succeeds, and builder() is the only way to get an
 * instance.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailsComponent implements DetailsComponent {
  private MembersInjector<DetailsFragment> detailsFragmentMembersInjector;
  private MembersInjector<DetailsPresenter> detailsPresenterMembersInjector;
  private Provider<DetailsContract.View> provideDetailsContractViewProvider;
  private Provider<PassengersRepository> passengersRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<HomeUIManager> homeUIManagerProvider;
  private Provider<DetailsPresenter> detailsPresenterProvider;

  private DaggerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each get() asks the AppComponent again and caches nothing. A null result makes
    // Preconditions.checkNotNull throw instead of injecting null.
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

    // The order of assignments matters because create captures the current field values. The
    // providers passed here and below must already be assigned, or a null provider would be
    // stored.
    this.detailsPresenterMembersInjector =
        DetailsPresenter_MembersInjector.create(homeUIManagerProvider,userRepositoryProvider);

    // Reads the view from the DetailsModule that was given to the builder, which is the fragment
    // being injected.
    this.provideDetailsContractViewProvider =
        DetailsModule_ProvideDetailsContractViewFactory.create(builder.detailsModule);

    this.passengersRepositoryProvider =
        new Factory<PassengersRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public PassengersRepository get() {
            return Preconditions.checkNotNull(
                appComponent.passengersRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the presenter members injector with the view and passengers repository providers,
    // so it must come after all three are set.
    this.detailsPresenterProvider =
        DetailsPresenter_Factory.create(
            detailsPresenterMembersInjector,
            provideDetailsContractViewProvider,
            passengersRepositoryProvider);

    // Assigned last because it needs detailsPresenterProvider. The argument order (user
    // repository, then presenter) matches the injector's constructor.
    this.detailsFragmentMembersInjector =
        DetailsFragment_MembersInjector.create(userRepositoryProvider,detailsPresenterProvider);
  }

  @Override
  public void inject(DetailsFragment detailsFragment) {
    detailsFragmentMembersInjector.injectMembers(detailsFragment);
  }

  public static final class Builder {
    private DetailsModule detailsModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks only catch setters that were never called, because the setters themselves
     * already reject null arguments.
     */
    public DetailsComponent build() {
      if (detailsModule == null) {
        throw new IllegalStateException(DetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsComponent(this);
    }

    public Builder detailsModule(DetailsModule detailsModule) {
      this.detailsModule = Preconditions.checkNotNull(detailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
