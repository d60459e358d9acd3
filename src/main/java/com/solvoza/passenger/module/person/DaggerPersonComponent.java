/*
 * Builds the dependency graph that fills a PersonFragment. Two providers pull UserRepository and
 * HomeUIManager from the parent AppComponent. A presenter provider combines them with the view
 * supplied by PersonModule, and the fragment injector takes the repository and presenter
 * providers. The Builder must receive both dependencies before build, which runs initialize once.
 * inject only applies the injector that initialize already wired.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPersonComponent implements PersonComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<PersonPresenter> personPresenterMembersInjector;

  private Provider<PersonContract.View> providePersonContractViewProvider;

  private Provider<PersonPresenter> personPresenterProvider;

  private MembersInjector<PersonFragment> personFragmentMembersInjector;

  private DaggerPersonComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the parent component at call time and throws NullPointerException if it
    // returns null, so nothing is cached at this level.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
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

    // Each provider is created only after the providers it is handed. So the presenter provider
    // follows its members injector and the view provider, and the fragment injector comes last.
    this.personPresenterMembersInjector =
        PersonPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    this.providePersonContractViewProvider =
        PersonModule_ProvidePersonContractViewFactory.create(builder.personModule);

    this.personPresenterProvider =
        PersonPresenter_Factory.create(
            personPresenterMembersInjector,
            providePersonContractViewProvider,
            userRepositoryProvider);

    this.personFragmentMembersInjector =
        PersonFragment_MembersInjector.create(userRepositoryProvider, personPresenterProvider);
  }

  @Override
  public void inject(PersonFragment personFragment) {
    personFragmentMembersInjector.injectMembers(personFragment);
  }

  public static final class Builder {
    private PersonModule personModule;

    private AppComponent appComponent;

    private Builder() {}

    public PersonComponent build() {
      // Both checks run at build time, so a missing dependency fails here rather than as a null
      // inside initialize.
      if (personModule == null) {
        throw new IllegalStateException(PersonModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonComponent(this);
    }

    public Builder personModule(PersonModule personModule) {
      // The setter rejects null, so build's checks only catch setters that were never called.
      this.personModule = Preconditions.checkNotNull(personModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
