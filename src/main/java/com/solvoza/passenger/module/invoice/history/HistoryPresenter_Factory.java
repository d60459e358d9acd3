/*
 * Supplies HistoryPresenter instances for Dagger. get pulls the view and the repository from their
 * providers into the constructor, then passes the new object to the members injector so the fields
 * inherited from BasePresenter get filled. Each get call builds a separate presenter; create is a
 * static route to the same constructor.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.data.passengers.PassengersRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
    private final MembersInjector<HistoryPresenter> historyPresenterMembersInjector;
    private final Provider<HistoryContract.View> viewProvider;
    private final Provider<PassengersRepository> passengersRepositoryProvider;

    public HistoryPresenter_Factory(
            MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
            Provider<HistoryContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails only when get dereferences it.
        assert historyPresenterMembersInjector != null;
        this.historyPresenterMembersInjector = historyPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert passengersRepositoryProvider != null;
        this.passengersRepositoryProvider = passengersRepositoryProvider;
    }

    @Override
    public HistoryPresenter get() {
        // Construction comes first because member injection works on an already built instance;
        // that instance is what get returns.
        return MembersInjectors.injectMembers(
                historyPresenterMembersInjector,
                new HistoryPresenter(
                        viewProvider.get(),
                        passengersRepositoryProvider.get()
                )
        );
    }

    /**
     * Takes the same three arguments as the constructor and applies the same assertions.
     */
    public static Factory<HistoryPresenter> create(
            MembersInjector<HistoryPresenter> historyPresenterMembersInjector,
            Provider<HistoryContract.View> viewProvider,
            Provider<PassengersRepository> passengersRepositoryProvider) {
        return new HistoryPresenter_Factory(
                historyPresenterMembersInjector, viewProvider, passengersRepositoryProvider);
    }
}
