/*
 * Fills a RechargeFragment's injected fields. injectMembers first sets the user repository through
 * BaseFragment_MembersInjector, then takes a presenter from its provider. The providers are
 * checked only by assert at construction, so null providers are caught only when assertions are
 * on.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<RechargePresenter> mPresenterProvider;

    public RechargeFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<RechargePresenter> mPresenterProvider) {
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RechargeFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<RechargePresenter> mPresenterProvider) {
        return new RechargeFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(RechargeFragment instance) {
        // A null target fails before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only the presenter, calling get() on the given provider each time; the user repository
     * field is not touched.
     */
    public static void injectMPresenter(
            RechargeFragment instance, Provider<RechargePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
