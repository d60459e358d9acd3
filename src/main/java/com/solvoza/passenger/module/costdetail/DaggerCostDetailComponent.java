/*
 * Builds the injector that fills a CostDetailFragment's fields from a CostDetailModule and an
 * AppComponent. The Builder collects both, and build() refuses to continue unless both are set.
 * The constructor then runs initialize once to create every provider before inject can be called.
 * Repository and home-UI providers fetch their objects from the AppComponent on each get(), and
 * the presenter provider combines those with the module's view. inject hands the user repository
 * and presenter providers to the fragment's members injector.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCostDetailComponent implements CostDetailComponent {
    private Provider<HomeUIManager> homeUIManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private MembersInjector<CostDetailPresenter> costDetailPresenterMembersInjector;
    private Provider<CostDetailContract.View> provideCostdetailContractViewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<CostDetailPresenter> costDetailPresenterProvider;
    private MembersInjector<CostDetailFragment> costDetailFragmentMembersInjector;

    private DaggerCostDetailComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Each anonymous Factory copies builder.appComponent into its own field when it is
        // created, so later get() calls never go back to the Builder; a null returned by the
        // component method is rejected with the message below.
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

        // The members injector reads homeUIManagerProvider and userRepositoryProvider, so both
        // must be assigned above this line; moving it earlier would pass null providers.
        this.costDetailPresenterMembersInjector =
                CostDetailPresenter_MembersInjector.create(
                        homeUIManagerProvider, userRepositoryProvider);

        this.provideCostdetailContractViewProvider =
                CostDetailModule_ProvideCostdetailContractViewFactory.create(builder.costDetailModule);

        this.orderRepositoryProvider =
                new Factory<OrderRepository>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public OrderRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.orderRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // The presenter provider needs its members injector, the module's view provider and the
        // order repository provider, and all three are already assigned at this point.
        this.costDetailPresenterProvider =
                CostDetailPresenter_Factory.create(
                        costDetailPresenterMembersInjector,
                        provideCostdetailContractViewProvider,
                        orderRepositoryProvider);

        // The fragment injector shares the same userRepositoryProvider instance that the
        // presenter's members injector uses.
        this.costDetailFragmentMembersInjector =
                CostDetailFragment_MembersInjector.create(
                        userRepositoryProvider, costDetailPresenterProvider);
    }

    @Override
    public void inject(CostDetailFragment costdetailFragment) {
        costDetailFragmentMembersInjector.injectMembers(costdetailFragment);
    }

    public static final class Builder {
        private CostDetailModule costDetailModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both the module and the AppComponent must be set first; otherwise an
         * IllegalStateException names the canonical class name of whichever is missing, with the
         * module checked first.
         */
        public CostDetailComponent build() {
            if (costDetailModule == null) {
                throw new IllegalStateException(CostDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCostDetailComponent(this);
        }

        public Builder costDetailModule(CostDetailModule costDetailModule) {
            // The setters reject null at once with checkNotNull, so a null argument fails here
            // rather than later at build().
            this.costDetailModule = Preconditions.checkNotNull(costDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
