/*
 * Builds the object graph for the invoice information screen and injects InformationFragment with
 * it. The Builder collects an InformationModule and an AppComponent, and build checks that both
 * are present. The constructor then wires every provider once, in initialize. The repository and
 * UI-manager providers defer to the AppComponent on every get, and the view comes from the module.
 * All of these feed the presenter provider and the fragment's members injector, which inject uses.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInformationComponent implements InformationComponent {
    private Provider<HomeUIManager> homeUIManagerProvider;

    private Provider<PassengersRepository> passengersRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private MembersInjector<InformationPresenter> informationPresenterMembersInjector;

    private Provider<InformationContract.View> provideInformationContractViewProvider;

    private Provider<InformationPresenter> informationPresenterProvider;

    private MembersInjector<InformationFragment> informationFragmentMembersInjector;

    private DaggerInformationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider is assigned before it is passed to a create call that
     * captures it. Moving an assignment below its use would hand a null provider to the presenter
     * factory or to an injector.
     */
    private void initialize(final Builder builder) {

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // The AppComponent is read from the builder once, when this provider is built.
                    // Each get then asks it for a fresh lookup and throws a NullPointerException
                    // if that lookup returns null.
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

        // Presenter field injection needs the home UI manager and the user repository. The
        // resulting injector is passed into the presenter factory below, together with the
        // constructor inputs.
        this.informationPresenterMembersInjector =
                InformationPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

        this.provideInformationContractViewProvider =
                InformationModule_ProvideInformationContractViewFactory.create(
                        builder.informationModule);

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

        // The presenter provider combines the members injector, the module's view, the passengers
        // repository and the user repository, so each of those must already be set by this point.
        this.informationPresenterProvider =
                InformationPresenter_Factory.create(
                        informationPresenterMembersInjector,
                        provideInformationContractViewProvider,
                        passengersRepositoryProvider,
                        userRepositoryProvider);

        // The fragment injector receives the user repository for the base fragment field and the
        // presenter provider for mPresenter.
        this.informationFragmentMembersInjector =
                InformationFragment_MembersInjector.create(
                        userRepositoryProvider, informationPresenterProvider);
    }

    @Override
    public void inject(InformationFragment informationFragment) {
        informationFragmentMembersInjector.injectMembers(informationFragment);
    }

    public static final class Builder {
        private InformationModule informationModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are mandatory, and a missing one throws IllegalStateException naming
         * the class. For example, calling build without appComponent(...) reports AppComponent's
         * canonical name followed by "must be set".
         */
        public InformationComponent build() {
            if (informationModule == null) {
                throw new IllegalStateException(InformationModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerInformationComponent(this);
        }

        public Builder informationModule(InformationModule informationModule) {
            // A null argument is rejected here with a NullPointerException, so build's checks only
            // catch setters that were never called.
            this.informationModule = Preconditions.checkNotNull(informationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
