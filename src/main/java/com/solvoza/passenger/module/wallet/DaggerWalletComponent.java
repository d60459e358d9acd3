/*
 * Wires the wallet screen's dependencies. The Builder must be given both a WalletModule and the
 * AppComponent before build, and initialize then builds the providers in dependency order. The
 * repository and UI manager come from the AppComponent, the view comes from the module, and these
 * feed the presenter factory, which in turn feeds the fragment's members injector used by inject.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletComponent implements WalletComponent {
  private MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WalletPresenter> walletPresenterProvider;

  private Provider<WalletContract.View> provideWalletContractViewProvider;

  private Provider<PassengersRepository> passengersRepositoryProvider;

  private MembersInjector<WalletFragment> walletFragmentMembersInjector;

  private DaggerWalletComponent(Builder builder) {
    // This assert only runs when assertions are on; build has already checked both builder fields.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these steps matters, because each create call captures the provider fields as
   * they are at that moment. If the user repository, UI manager, view or passengers providers were
   * assigned after their use, null would be passed in.
   */
  private void initialize(final Builder builder) {

    // Each get asks the AppComponent again and throws NullPointerException with this message if it
    // returns null; the same holds for the UI manager and passengers providers below.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.homeUIManagerProvider = new Factory<HomeUIManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public HomeUIManager get() {
        return Preconditions.checkNotNull(
            appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter's injected members come from the UI manager and user repository providers
    // built just above.
    this.walletPresenterMembersInjector =
        WalletPresenter_MembersInjector.create(
            homeUIManagerProvider,
            userRepositoryProvider);

    // Provides the view instance held by the module given to the builder.
    this.provideWalletContractViewProvider =
        WalletModule_ProvideWalletContractViewFactory.create(builder.walletModule);

    this.passengersRepositoryProvider = new Factory<PassengersRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public PassengersRepository get() {
        return Preconditions.checkNotNull(
            appComponent.passengersRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Combines the presenter's members injector, the view and the passengers repository into the
    // provider the fragment pulls its presenter from.
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            walletPresenterMembersInjector,
            provideWalletContractViewProvider,
            passengersRepositoryProvider);

    // The fragment gets the same user repository provider the presenter uses.
    this.walletFragmentMembersInjector =
        WalletFragment_MembersInjector.create(userRepositoryProvider, walletPresenterProvider);
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    // Sets the fragment's base user repository and its presenter; see
    // WalletFragment_MembersInjector.
    walletFragmentMembersInjector.injectMembers(walletFragment);
  }

  public static final class Builder {
    private WalletModule walletModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException naming whichever dependency was not set; the module is
     * checked first.
     */
    public WalletComponent build() {
      if (walletModule == null) {
        throw new IllegalStateException(WalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    public Builder walletModule(WalletModule walletModule) {
      // A null module is rejected here rather than at build time.
      this.walletModule = Preconditions.checkNotNull(walletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
