/*
 * Supplies the home controls fragment with its dependencies. A Builder collects a
 * HomeControlsModule and an AppComponent, and build() refuses to continue until both are set.
 * initialize() then wraps each AppComponent accessor in a provider and passes those providers into
 * the presenter provider and the fragment injector. Because later steps take earlier providers as
 * arguments, the assignments must stay in their current order. inject() hands the fragment to the
 * injector, which pulls every dependency through these providers.
 */
package com.solvoza.passenger.module.home.controls;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.network.NetworkRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeControlsComponent implements HomeControlsComponent {
  private MembersInjector<HomeControlsFragment> homeControlsFragmentMembersInjector;

  private MembersInjector<HomeControlsPresenter> homeControlsPresenterMembersInjector;

  private Provider<HomeControlsPresenter> homeControlsPresenterProvider;

  private Provider<HomeControlsContract.View> provideHomeControlsContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<SP> spProvider;

  private Provider<CommonRepository> commonRepositoryProvider;

  /**
   * Only reached through Builder.build(), which has already checked that both inputs are present.
   * The assert fires only when assertions are enabled.
   */
  private DaggerHomeControlsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any factory that receives it is created. If the
   * presenter provider were built ahead of, say, tagRepositoryProvider, null would be passed in
   * place of that provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when the provider is created, so a later change to the builder
    // does not affect this component. Each get() asks the AppComponent again and throws a
    // NullPointerException if it returns null.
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

    // Receives the home UI manager and user repository providers, which the presenter injector
    // applies to each presenter that gets created.
    this.homeControlsPresenterMembersInjector =
        HomeControlsPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    // Supplies the View from the module, which the fragment builds from itself in onAttach.
    this.provideHomeControlsContractViewProvider =
        HomeControlsModule_ProvideHomeControlsContractViewFactory.create(
            builder.homeControlsModule);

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

    this.networkRepositoryProvider =
        new Factory<NetworkRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public NetworkRepository get() {
            return Preconditions.checkNotNull(
                appComponent.networkRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the injector, the View and four repository providers, so all six must already exist
    // at this point.
    this.homeControlsPresenterProvider =
        HomeControlsPresenter_Factory.create(
            homeControlsPresenterMembersInjector,
            provideHomeControlsContractViewProvider,
            homeUIManagerProvider,
            userRepositoryProvider,
            tagRepositoryProvider,
            networkRepositoryProvider);

    this.spProvider =
        new Factory<SP>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SP get() {
            return Preconditions.checkNotNull(
                appComponent.sp(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.commonRepositoryProvider =
        new Factory<CommonRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CommonRepository get() {
            return Preconditions.checkNotNull(
                appComponent.commonRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Assigned last because it needs the presenter provider above. It also takes the SP and
    // CommonRepository providers and the user repository provider for the base fragment field.
    this.homeControlsFragmentMembersInjector =
        HomeControlsFragment_MembersInjector.create(
            userRepositoryProvider,
            homeControlsPresenterProvider,
            spProvider,
            commonRepositoryProvider);
  }

  /**
   * Fills the fragment's injected fields in one call. The fragment calls this in onAttach, before
   * any of its views are created.
   */
  @Override
  public void inject(HomeControlsFragment fragment) {
    homeControlsFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeControlsModule homeControlsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setting the module and the AppComponent may happen in either order. If either is missing
     * when build() runs, an IllegalStateException naming the missing class is thrown.
     */
    public HomeControlsComponent build() {
      if (homeControlsModule == null) {
        throw new IllegalStateException(
            HomeControlsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeControlsComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException rather than later in build().
     */
    public Builder homeControlsModule(HomeControlsModule homeControlsModule) {
      this.homeControlsModule = Preconditions.checkNotNull(homeControlsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
