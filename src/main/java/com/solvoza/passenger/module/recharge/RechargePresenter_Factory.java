/*
 * Builds RechargePresenter instances for Dagger. get() takes one value from each of three
 * providers and passes them to the constructor. It then runs the members injector on the new
 * object, so the fields inherited from BasePresenter are filled after construction. Each get()
 * call asks the providers again and returns a new presenter, and the static create() wraps the
 * same four arguments in a new factory.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {

    private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

    private final Provider<RechargeContract.View> viewProvider;

    private final Provider<PassengersRepository> passengersRepositoryProvider;

    private final Provider<AMapManager> aMapManagerProvider;

    public RechargePresenter_Factory(
            MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
            Provider<RechargeContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        // These asserts run only when assertions are enabled. Without them a null provider is
        // stored here and fails later, inside get().
        assert rechargePresenterMembersInjector != null;
        this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert passengersRepositoryProvider != null;
        this.passengersRepositoryProvider = passengersRepositoryProvider;
        assert aMapManagerProvider != null;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    @Override
    public RechargePresenter get() {
        // The constructor runs before injectMembers, so members filled by the injector are not yet
        // set inside the constructor. The same instance is then returned.
        return MembersInjectors.injectMembers(
                rechargePresenterMembersInjector,
                new RechargePresenter(
                        viewProvider.get(), passengersRepositoryProvider.get(), aMapManagerProvider.get()));
    }

    public static Factory<RechargePresenter> create(
            MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
            Provider<RechargeContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider,
            Provider<AMapManager> aMapManagerProvider) {
        return new RechargePresenter_Factory(
                rechargePresenterMembersInjector, viewProvider, passengersRepositoryProvider, aMapManagerProvider);
    }
}
