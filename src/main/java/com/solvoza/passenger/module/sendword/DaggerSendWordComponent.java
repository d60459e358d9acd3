/*
 * Builds the object graph for the send-word screen. The builder collects a SendWordModule and an
 * AppComponent, and initialize wires the providers in dependency order so that inject can fill a
 * SendWordFragment. The repository and home-UI providers ask the AppComponent again on each get
 * call. The presenter provider combines a members injector, the tag repository and the view from
 * the module, and the fragment injector receives the user repository plus that presenter provider.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendWordComponent implements SendWordComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<HomeUIManager> homeUIManagerProvider;

    private MembersInjector<SendWordPresenter> sendWordPresenterMembersInjector;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<SendWordContract.View> provideSendwordContractViewProvider;

    private Provider<SendWordPresenter> sendWordPresenterProvider;

    private MembersInjector<SendWordFragment> sendWordFragmentMembersInjector;

    /**
     * Private so that instances come only through Builder.build, which has already rejected a
     * missing module or AppComponent.
     */
    private DaggerSendWordComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider field is assigned before the factory or injector that takes it
     * as an argument, because those calls receive the field's value at that moment.
     */
    private void initialize(final Builder builder) {

        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    // Captures the AppComponent once; each get then asks it for the repository and
                    // throws NullPointerException with the given message if it returns null.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public UserRepository get() {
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

        // Takes the home UI manager and user repository providers; it is handed to the presenter
        // factory below rather than used directly here.
        this.sendWordPresenterMembersInjector =
                SendWordPresenter_MembersInjector.create(
                        homeUIManagerProvider,
                        userRepositoryProvider);

        this.tagRepositoryProvider =
                new Factory<TagRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public TagRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The view comes from the module that the fragment built around itself, so the presenter
        // is tied to that fragment.
        this.provideSendwordContractViewProvider =
                SendWordModule_ProvideSendwordContractViewFactory.create(builder.sendWordModule);

        this.sendWordPresenterProvider =
                SendWordPresenter_Factory.create(
                        sendWordPresenterMembersInjector,
                        tagRepositoryProvider,
                        provideSendwordContractViewProvider);

        this.sendWordFragmentMembersInjector =
                SendWordFragment_MembersInjector.create(userRepositoryProvider, sendWordPresenterProvider);
    }

    @Override
    public void inject(SendWordFragment sendwordFragment) {
        sendWordFragmentMembersInjector.injectMembers(sendwordFragment);
    }

    public static final class Builder {
        private SendWordModule sendWordModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Throws IllegalStateException naming the first unset dependency, checking the module
         * before the AppComponent.
         */
        public SendWordComponent build() {
            if (sendWordModule == null) {
                throw new IllegalStateException(SendWordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSendWordComponent(this);
        }

        /**
         * Rejects null immediately through checkNotNull and returns the builder so calls can be
         * chained.
         */
        public Builder sendWordModule(SendWordModule sendWordModule) {
            this.sendWordModule = Preconditions.checkNotNull(sendWordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
