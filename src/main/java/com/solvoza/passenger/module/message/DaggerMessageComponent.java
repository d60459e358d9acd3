/*
 * Builds the dependency graph for the message screen. The Builder collects a MessageModule and an
 * AppComponent, build refuses to go on while either is missing, and the constructor then wires
 * every provider once in initialize. The repository and manager providers ask the AppComponent on
 * each get, while the view comes from the module. The presenter provider combines those with the
 * presenter's members injector. inject passes a fragment to the fragment injector, which sets its
 * user repository and presenter from these same providers.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<HomeUIManager> homeUIManagerProvider;

    private MembersInjector<MessagePresenter> messagePresenterMembersInjector;

    private Provider<MessageContract.View> provideMessageContractViewProvider;

    private Provider<AMapManager> locationManagerProvider;

    private Provider<PassengersRepository> passengersRepositoryProvider;

    private Provider<MessagePresenter> messagePresenterProvider;

    private MembersInjector<MessageFragment> messageFragmentMembersInjector;

    /**
     * Private, so only Builder.build creates instances, and only after it has checked both parts.
     */
    private DaggerMessageComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order matters. Each create call reads a provider field at that moment, so a
     * provider must be set before any later line that takes it as input; moving a line up would
     * hand null to the factory or injector built there.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Looks the repository up on the AppComponent on every get rather than caching
                    // it. A null result makes checkNotNull throw NullPointerException with the
                    // message below; the other three anonymous factories do the same.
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

        // Covers the two dependencies that MessagePresenter's constructor does not take,
        // HomeUIManager and UserRepository, which are set on the presenter after it is
        // constructed.
        this.messagePresenterMembersInjector =
                MessagePresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

        // The view is whatever the module passed to the builder provides; MessageFragment builds
        // that module around itself.
        this.provideMessageContractViewProvider =
                MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);

        this.locationManagerProvider =
                new Factory<AMapManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public AMapManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.locationManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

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

        // Joins the presenter's members injector with the three constructor inputs: the view, the
        // location manager and the passengers repository.
        this.messagePresenterProvider =
                MessagePresenter_Factory.create(
                        messagePresenterMembersInjector,
                        provideMessageContractViewProvider,
                        locationManagerProvider,
                        passengersRepositoryProvider);

        // Shares the same UserRepository provider with the presenter's injector, so both look it
        // up on the AppComponent in the same way.
        this.messageFragmentMembersInjector =
                MessageFragment_MembersInjector.create(userRepositoryProvider, messagePresenterProvider);
    }

    /**
     * Sets the injected fields on the given fragment each time it is called; a null fragment makes
     * the injector throw NullPointerException.
     */
    @Override
    public void inject(MessageFragment messageFragment) {
        messageFragmentMembersInjector.injectMembers(messageFragment);
    }

    public static final class Builder {
        private MessageModule messageModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so if neither setter was called the exception names
         * MessageModule.
         */
        public MessageComponent build() {
            if (messageModule == null) {
                throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMessageComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException, so build's null checks only catch a
         * setter that was never called. Calling it again replaces the earlier value, and it
         * returns this for chaining.
         */
        public Builder messageModule(MessageModule messageModule) {
            this.messageModule = Preconditions.checkNotNull(messageModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
