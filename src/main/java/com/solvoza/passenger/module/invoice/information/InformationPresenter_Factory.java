/*
 * Builds InformationPresenter in two steps for Dagger. Each get call constructs a new presenter
 * from the current values of the view, PassengersRepository and UserRepository providers. It then
 * passes the presenter to the members injector, which fills the fields declared on the base
 * presenter. The static create method wires in the four collaborators, and the constructor only
 * stores them.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
    private final MembersInjector<InformationPresenter> informationPresenterMembersInjector;
    private final Provider<InformationContract.View> viewProvider;
    private final Provider<PassengersRepository> passengersRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public InformationPresenter_Factory(
            MembersInjector<InformationPresenter> informationPresenterMembersInjector,
            Provider<InformationContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These null checks run only when the JVM has assertions enabled. Without them a null
        // provider is stored here and fails later, on first use in get.
        assert informationPresenterMembersInjector != null;
        this.informationPresenterMembersInjector = informationPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert passengersRepositoryProvider != null;
        this.passengersRepositoryProvider = passengersRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public InformationPresenter get() {
        // Constructor injection runs first and members injection second, so inherited fields are
        // still unset while the InformationPresenter constructor runs. A new presenter is
        // constructed on every call.
        return MembersInjectors.injectMembers(
                informationPresenterMembersInjector,
                new InformationPresenter(
                        viewProvider.get(), passengersRepositoryProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Returns the Factory interface rather than the concrete class, so callers depend only on the
     * get contract.
     */
    public static Factory<InformationPresenter> create(
            MembersInjector<InformationPresenter> informationPresenterMembersInjector,
            Provider<InformationContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new InformationPresenter_Factory(
                informationPresenterMembersInjector, viewProvider, passengersRepositoryProvider, userRepositoryProvider);
    }
}
