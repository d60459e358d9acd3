/*
 * Wires the setting screen's object graph: the builder collects a SettingModule and an
 * AppComponent, initialize turns them into providers, and inject fills a SettingFragment from
 * those providers. Repositories and the home UI manager come from the AppComponent, and the
 * contract view comes from the module. SettingPresenter is created by a factory that also runs its
 * member injection. The providers are set up once per component, and each get() call goes back to
 * its source, since nothing here caches a result.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingComponent implements SettingComponent {
  private Provider<SettingContract.View> provideSettingContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  private Provider<AddressRepository> addressRepositoryProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call captures the provider fields as they are at
   * that moment. A provider must therefore be assigned before it is handed on, or a null would be
   * stored in its place.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from AppComponent is turned into a NullPointerException with this message
            // instead of being injected.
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

    this.settingPresenterMembersInjector =
        SettingPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    this.provideSettingContractViewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

    this.addressRepositoryProvider =
        new Factory<AddressRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AddressRepository get() {
            return Preconditions.checkNotNull(
                appComponent.addressRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory also takes the presenter's members injector, so homeUIManager and
    // userRepository are filled on each presenter it builds, in addition to the constructor
    // arguments.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            settingPresenterMembersInjector,
            provideSettingContractViewProvider,
            userRepositoryProvider,
            addressRepositoryProvider);

    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(userRepositoryProvider, settingPresenterProvider);
  }

  @Override
  public void inject(SettingFragment settingFragment) {
    settingFragmentMembersInjector.injectMembers(settingFragment);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming its class, before any provider is made.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // Passing null fails at once with a NullPointerException rather than later at build time.
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
