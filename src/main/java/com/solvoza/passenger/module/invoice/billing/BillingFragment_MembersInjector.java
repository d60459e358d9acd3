/*
 * Fills a BillingFragment's injected fields, first the user repository inherited from BaseFragment
 * and then the presenter, each taken from its Provider at injection time. create builds an
 * injector from the two providers, and injectMPresenter sets the presenter alone.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingFragment_MembersInjector implements MembersInjector<BillingFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<BillingPresenter> mPresenterProvider;

    public BillingFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<BillingPresenter> mPresenterProvider) {
        // These null checks run only when assertions are enabled.
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<BillingFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<BillingPresenter> mPresenterProvider) {
        return new BillingFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(BillingFragment instance) {
        // A null fragment fails fast with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class field goes through its own injector first, so all injected fields are set
        // once this method returns.
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMPresenter(
            BillingFragment instance, Provider<BillingPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
