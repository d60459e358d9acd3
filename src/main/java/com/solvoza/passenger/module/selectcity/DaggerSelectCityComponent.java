/*
 * Builds the dependency graph for the city-selection screen. A Builder collects a SelectCityModule
 * and an AppComponent, and build() refuses to continue if either is missing. The constructor then
 * wires every provider once through initialize. The repository, home UI manager and SP instances
 * are fetched from the AppComponent each time a provider's get() runs, while the contract view
 * comes from the module. inject() fills a SelectCityFragment's user repository and its
 * SelectCityPresenter; the presenter receives its view through the constructor and its other
 * fields through a members injector.
 */
package com.solvoza.passenger.module.selectcity;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelectCityComponent implements SelectCityComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<SP> spProvider;

  private MembersInjector<SelectCityPresenter> selectCityPresenterMembersInjector;

  private Provider<SelectCityContract.View> provideSelectCityContractViewProvider;

  private Provider<SelectCityPresenter> selectCityPresenterProvider;

  private MembersInjector<SelectCityFragment> selectCityFragmentMembersInjector;

  private DaggerSelectCityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each AppComponent-backed provider captures the component while initializing and asks it
    // again on every get(). Preconditions.checkNotNull throws if the component method returns
    // null.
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

    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The assignments follow their dependencies: this injector and the view provider must exist
    // before the presenter factory below, which takes both as arguments.
    this.selectCityPresenterMembersInjector =
        SelectCityPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider, spProvider);

    this.provideSelectCityContractViewProvider =
        SelectCityModule_ProvideSelectCityContractViewFactory.create(builder.selectCityModule);

    this.selectCityPresenterProvider =
        SelectCityPresenter_Factory.create(
            selectCityPresenterMembersInjector, provideSelectCityContractViewProvider);

    // The fragment injector reuses userRepositoryProvider, so the fragment and the presenter get
    // their repository from the same AppComponent method.
    this.selectCityFragmentMembersInjector =
        SelectCityFragment_MembersInjector.create(userRepositoryProvider, selectCityPresenterProvider);
  }

  @Override
  public void inject(SelectCityFragment selectCityFragment) {
    selectCityFragmentMembersInjector.injectMembers(selectCityFragment);
  }

  public static final class Builder {
    private SelectCityModule selectCityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called before build(). Otherwise the exception message names the
     * canonical class of the missing piece, checking the module first.
     */
    public SelectCityComponent build() {
      if (selectCityModule == null) {
        throw new IllegalStateException(SelectCityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectCityComponent(this);
    }

    /**
     * Null is rejected here, so build() sees null only when a setter was never called.
     */
    public Builder selectCityModule(SelectCityModule selectCityModule) {
      this.selectCityModule = Preconditions.checkNotNull(selectCityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
