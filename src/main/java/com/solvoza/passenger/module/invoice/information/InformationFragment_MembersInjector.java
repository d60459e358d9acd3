/*
 * Injects InformationFragment's fields. The user repository declared in the base fragment is set
 * through BaseFragment_MembersInjector, and mPresenter is taken from the presenter provider.
 * create is the factory the component uses, and injectMPresenter sets only the presenter.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;

    private final Provider<InformationPresenter> mPresenterProvider;

    public InformationFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<InformationPresenter> mPresenterProvider) {
        // Asserts run only when assertions are enabled, so without them a null provider fails
        // later, at injection time.
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(InformationFragment instance) {
        // A null instance throws NullPointerException. The base-class field is filled before the
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<InformationFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<InformationPresenter> mPresenterProvider) {
        return new InformationFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
    }

    public static void injectMPresenter(
            InformationFragment instance, Provider<InformationPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
