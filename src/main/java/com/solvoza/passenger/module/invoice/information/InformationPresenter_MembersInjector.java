/*
 * Fills the fields InformationPresenter inherits from BasePresenter after it has been constructed,
 * using a HomeUIManager provider and a UserRepository provider. injectMembers forwards each
 * provider to a static helper on BasePresenter_MembersInjector, which assigns the field.
 * InformationPresenter_Factory calls it right after creating the presenter.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationPresenter_MembersInjector implements MembersInjector<InformationPresenter> {
    private final Provider<HomeUIManager> mHomeUIManagerProvider;
    private final Provider<UserRepository> mUserRepositoryProvider;

    public InformationPresenter_MembersInjector(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        // These checks apply only when assertions are enabled; otherwise a null provider is
        // accepted here.
        assert mHomeUIManagerProvider != null;
        this.mHomeUIManagerProvider = mHomeUIManagerProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<InformationPresenter> create(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new InformationPresenter_MembersInjector(
                mHomeUIManagerProvider, mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(InformationPresenter instance) {
        // A null instance is rejected with a descriptive NullPointerException before either
        // provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
        // This is the second route by which a UserRepository reaches the presenter. The
        // constructor already received one for its own final field, and this call supplies the one
        // the base class uses.
        BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    }
}
