/*
 * Implements CustomComponent. The Builder collects a CustomModule and an AppComponent, and build
 * rejects either one missing. initialize then wires the providers that inject uses to fill a
 * CustomFragment. The repositories and HomeUIManager come from AppComponent through small
 * factories that query it on every get, and the view comes from the module. These all feed
 * CustomPresenter_Factory, whose provider the fragment injector uses.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCustomComponent implements CustomComponent {
  private MembersInjector<CustomPresenter> customPresenterMembersInjector;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private MembersInjector<CustomFragment> customFragmentMembersInjector;

  private Provider<CustomContract.View> provideCustomContractViewProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<CustomPresenter> customPresenterProvider;

  private DaggerCustomComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because every create call stores the providers it is given. Each provider must
   * therefore be assigned before it is passed on; otherwise a null field is captured and trips the
   * receiving constructor's assert when assertions are on. UserRepository and HomeUIManager must
   * come before the presenter injector, and the presenter provider before the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is copied into the factory when the factory is created. Each get then
          // calls that component again and rejects a null result.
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

    // The same UserRepository provider also feeds the fragment injector below, so presenter and
    // fragment draw from one source.
    this.customPresenterMembersInjector =
        CustomPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

    this.provideCustomContractViewProvider =
        CustomModule_ProvideCustomContractViewFactory.create(builder.customModule);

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

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.customPresenterProvider =
        CustomPresenter_Factory.create(
            customPresenterMembersInjector,
            provideCustomContractViewProvider,
            tagRepositoryProvider,
            addressRepositoryProvider);

    // The fragment injector receives the presenter provider rather than a presenter, so each
    // inject call builds a fresh CustomPresenter.
    this.customFragmentMembersInjector =
        CustomFragment_MembersInjector.create(userRepositoryProvider, customPresenterProvider);
  }

  @Override
  public void inject(CustomFragment fragment) {
    customFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CustomModule customModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and each missing one throws an IllegalStateException naming its
     * class. The setters below already reject null through checkNotNull.
     */
    public CustomComponent build() {
      if (customModule == null) {
        throw new IllegalStateException(CustomModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCustomComponent(this);
    }

    public Builder customModule(CustomModule customModule) {
      this.customModule = Preconditions.checkNotNull(customModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
