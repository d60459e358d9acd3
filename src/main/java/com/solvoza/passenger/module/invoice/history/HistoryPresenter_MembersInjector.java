/*
 * Fills the two fields HistoryPresenter inherits from BasePresenter, a HomeUIManager and a
 * UserRepository. It does this by passing its stored providers to BasePresenter_MembersInjector's
 * static injectors. It works on an existing presenter, so it runs after construction.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryPresenter_MembersInjector implements MembersInjector<HistoryPresenter> {
    private final Provider<HomeUIManager> mHomeUIManagerProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;

    public HistoryPresenter_MembersInjector(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        // Assert checks apply only with assertions enabled, unlike the explicit null check in
        // injectMembers.
        assert mHomeUIManagerProvider != null;
        this.mHomeUIManagerProvider = mHomeUIManagerProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<HistoryPresenter> create(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new HistoryPresenter_MembersInjector(
                mHomeUIManagerProvider, mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(HistoryPresenter instance) {
        // A null instance fails here with a NullPointerException whatever the assertion setting,
        // before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The home UI manager is injected before the user repository, and each call receives the
        // provider itself rather than a resolved value.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    }
}
