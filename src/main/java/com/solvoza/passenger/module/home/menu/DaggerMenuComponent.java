/*
 * Builds the object graph that fills a MenuFragment's injected fields. A Builder collects a
 * MenuModule and an AppComponent, and build() checks that both are present. The constructor then
 * wires every provider once in initialize(). Repository, UI manager and SP providers ask the
 * AppComponent on each get(), and the view comes from the MenuModule. The presenter provider
 * combines these, and inject() hands the fragment to a members injector that reads from the
 * presenter and shared providers.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMenuComponent implements MenuComponent {
    /**
     * Each provider field is assigned only in initialize() and read by the injectors and factories
     * built after it; none is reassigned later.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<HomeUIManager> homeUIManagerProvider;
    private MembersInjector<MenuPresenter> menuPresenterMembersInjector;
    private Provider<MenuContract.View> provideMenuContractViewProvider;
    private Provider<TagRepository> tagRepositoryProvider;
    private Provider<MenuPresenter> menuPresenterProvider;
    private Provider<SP> spProvider;
    private Provider<CommonRepository> commonRepositoryProvider;
    private MembersInjector<MenuFragment> menuFragmentMembersInjector;

    private DaggerMenuComponent(Builder builder) {
        // The assert only runs when the JVM has assertions enabled; build() is the only caller and
        // always passes its own Builder.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create() call receives the current value of the provider fields it
     * takes. A provider must therefore be assigned before any injector or factory that uses it;
     * moving the user repository block below the presenter members injector would hand that
     * injector null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous Factory copies builder.appComponent into its own field when it is built,
        // then asks that component again on every get(). A null answer throws NullPointerException
        // with the given message instead of reaching the fragment.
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

        // The presenter's members injector takes the UI manager and user repository providers,
        // which is why those two are built just above.
        this.menuPresenterMembersInjector =
                MenuPresenter_MembersInjector.create(homeUIManagerProvider, userRepositoryProvider);

        // Supplies the MenuContract.View held by the module; MenuFragment passes itself as that
        // view.
        this.provideMenuContractViewProvider =
                MenuModule_ProvideMenuContractViewFactory.create(builder.menuModule);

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

        // Combines the presenter members injector with the view, user repository, UI manager and
        // tag repository providers. It is not wrapped in any caching provider here, so each get()
        // goes back to MenuPresenter_Factory.
        this.menuPresenterProvider =
                MenuPresenter_Factory.create(
                        menuPresenterMembersInjector,
                        provideMenuContractViewProvider,
                        userRepositoryProvider,
                        homeUIManagerProvider,
                        tagRepositoryProvider);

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

        // Built last because it needs the presenter, SP and common repository providers defined
        // above; the user repository provider feeds the BaseFragment field.
        this.menuFragmentMembersInjector =
                MenuFragment_MembersInjector.create(
                        userRepositoryProvider, menuPresenterProvider, spProvider, commonRepositoryProvider);
    }

    @Override
    public void inject(MenuFragment menuFragment) {
        menuFragmentMembersInjector.injectMembers(menuFragment);
    }

    /**
     * Collects the two required inputs. The setters reject null at once and build() rejects a
     * missing one, so a component never starts with either absent.
     */
    public static final class Builder {
        private MenuModule menuModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before the AppComponent and throws IllegalStateException naming the
         * first one missing; for example, with neither set the message names MenuModule.
         */
        public MenuComponent build() {
            if (menuModule == null) {
                throw new IllegalStateException(MenuModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMenuComponent(this);
        }

        /**
         * Returns this so calls can be chained as MenuFragment.onAttach does; a second call
         * replaces the earlier module.
         */
        public Builder menuModule(MenuModule menuModule) {
            this.menuModule = Preconditions.checkNotNull(menuModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
