/*
 * Fills RechargePresenter's inherited BasePresenter members for Dagger. It holds providers for
 * HomeUIManager and UserRepository. In injectMembers it passes each provider, together with the
 * instance, to the matching static helper on BasePresenter_MembersInjector.
 * RechargePresenter_Factory runs it right after the constructor.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargePresenter_MembersInjector implements MembersInjector<RechargePresenter> {

    private final Provider<HomeUIManager> mHomeUIManagerProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    public RechargePresenter_MembersInjector(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        assert mHomeUIManagerProvider != null;
        this.mHomeUIManagerProvider = mHomeUIManagerProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<RechargePresenter> create(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new RechargePresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(RechargePresenter instance) {
        // A null instance is rejected before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers receive the providers themselves, not values already taken from them.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    }
}
