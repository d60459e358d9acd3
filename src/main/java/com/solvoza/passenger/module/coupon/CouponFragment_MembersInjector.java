/*
 * Fills a CouponFragment's injected fields: first the user repository through BaseFragment's
 * injector helper, then the presenter from its provider. The constructor asserts that both
 * providers are non-null. injectMembers rejects a null fragment with a NullPointerException before
 * touching any field.
 */
package com.solvoza.passenger.module.coupon;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<CouponPresenter> mPresenterProvider;

    public CouponFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<CouponPresenter> mPresenterProvider) {
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CouponFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<CouponPresenter> mPresenterProvider) {
        return new CouponFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
    }

    @Override
    public void injectMembers(CouponFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        // Each injection makes a fresh get() call on the presenter provider. Whether that yields a
        // new presenter depends on the provider passed to create.
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only mPresenter and leaves the user repository field untouched.
     */
    public static void injectMPresenter(
            CouponFragment instance, Provider<CouponPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
