/*
 * Wires up everything the recharge screen depends on. A Builder collects a RechargeModule and an
 * AppComponent, and build() refuses to continue unless both are set. The private constructor then
 * runs initialize(), which creates a chain of providers: four anonymous factories read
 * repositories and managers from the AppComponent, and the module factory supplies the view. These
 * feed a presenter factory and a fragment members injector. inject() passes a RechargeFragment to
 * that injector, which fills its fields.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRechargeComponent implements RechargeComponent {
    private Provider<HomeUIManager> homeUIManagerProvider;
    private Provider<PassengersRepository> passengersRepositoryProvider;
    private Provider<RechargeContract.View> provideRechargeContractViewProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<RechargeFragment> rechargeFragmentMembersInjector;
    private Provider<RechargePresenter> rechargePresenterProvider;
    /**
     * Passed into the presenter factory with the view, passengers and location providers, so the
     * presenter's own injected fields are filled with HomeUIManager and UserRepository.
     */
    private MembersInjector<RechargePresenter> rechargePresenterMembersInjector;
    private Provider<AMapManager> locationManagerProvider;

    private DaggerRechargeComponent(Builder builder) {
        // This is only an assert, so a null builder is caught only when assertions are enabled;
        // build() always passes this builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.userRepositoryProvider = new Factory<UserRepository>() {
            // Captured once when the factory is built; build() has already ensured it is non-null.
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                // The AppComponent is asked again on every get(); if it returns null, checkNotNull
                // throws NullPointerException with this message.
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
        this.rechargePresenterMembersInjector =
                RechargePresenter_MembersInjector.create(
                        homeUIManagerProvider, userRepositoryProvider);
        this.provideRechargeContractViewProvider =
                RechargeModule_ProvideRechargeContractViewFactory.create(builder.rechargeModule);
        this.passengersRepositoryProvider = new Factory<PassengersRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public PassengersRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.passengersRepository(), "Cannot return null from a non-@Nullable component method");
            }
        };
        this.locationManagerProvider = new Factory<AMapManager>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public AMapManager get() {
                return Preconditions.checkNotNull(
                        appComponent.locationManager(), "Cannot return null from a non-@Nullable component method");
            }
        };
        // Combines the members injector with three providers; the fragment injector below calls
        // get() on this factory once per inject().
        this.rechargePresenterProvider =
                RechargePresenter_Factory.create(
                        rechargePresenterMembersInjector,
                        provideRechargeContractViewProvider,
                        passengersRepositoryProvider,
                        locationManagerProvider);
        // Shares the same user provider as the presenter injector and adds the presenter factory.
        this.rechargeFragmentMembersInjector =
                RechargeFragment_MembersInjector.create(userRepositoryProvider, rechargePresenterProvider);
    }

    @Override
    public void inject(RechargeFragment rechargeFragment) {
        rechargeFragmentMembersInjector.injectMembers(rechargeFragment);
    }

    public static final class Builder {
        private RechargeModule rechargeModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public RechargeComponent build() {
            // Both setters must have been called; otherwise build() throws IllegalStateException
            // naming the missing type, for example RechargeModule's canonical name when the module
            // was never set.
            if (rechargeModule == null) {
                throw new IllegalStateException(RechargeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRechargeComponent(this);
        }

        public Builder rechargeModule(RechargeModule rechargeModule) {
            // Null is rejected here at once, so build() sees null only when this setter was never
            // called.
            this.rechargeModule = Preconditions.checkNotNull(rechargeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
