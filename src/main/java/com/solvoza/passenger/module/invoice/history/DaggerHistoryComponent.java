/*
 * Builds the dependency graph for the invoice history screen from an AppComponent and a
 * HistoryModule, then fills a HistoryFragment's injected fields. The Builder checks that both
 * inputs are present, and initialize wires the providers in dependency order. inject then hands
 * the fragment to the fragment members injector, which pulls the presenter and user repository
 * through those providers.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHistoryComponent implements HistoryComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<HistoryPresenter> historyPresenterMembersInjector;

  private Provider<HistoryContract.View> provideHistoryContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private Provider<HistoryPresenter> historyPresenterProvider;

  private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

  private DaggerHistoryComponent(Builder builder) {
    // The assert only runs when JVM assertions are enabled; the private constructor is reached
    // only from build, which passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks appComponent again rather than caching the result. If the component returns
    // null, it fails with a NullPointerException carrying this message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copies the AppComponent out of the builder when the factory is created, so the builder
          // itself is not kept.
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

    // Providers are assigned before they are used because create receives the field values at this
    // moment; reordering these statements would pass null providers.
    this.historyPresenterMembersInjector =
        HistoryPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    this.provideHistoryContractViewProvider =
        HistoryModule_ProvideHistoryContractViewFactory.create(builder.historyModule);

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

    // The presenter factory combines the presenter members injector with the view from
    // HistoryModule and the passengers repository from AppComponent.
    this.historyPresenterProvider =
        HistoryPresenter_Factory.create(
            historyPresenterMembersInjector,
            provideHistoryContractViewProvider,
            passengersRepositoryProvider);

    // The fragment injector reuses userRepositoryProvider, so the fragment and the presenter
    // obtain the user repository the same way.
    this.historyFragmentMembersInjector =
        HistoryFragment_MembersInjector.create(userRepositoryProvider, historyPresenterProvider);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    historyFragmentMembersInjector.injectMembers(historyFragment);
  }

  public static final class Builder {
    private HistoryModule historyModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory; a missing one is reported by canonical class name in an
     * IllegalStateException instead of failing later inside a provider.
     */
    public HistoryComponent build() {
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryComponent(this);
    }

    /**
     * Passing null throws at once via checkNotNull rather than waiting for build.
     */
    public Builder historyModule(HistoryModule historyModule) {
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
