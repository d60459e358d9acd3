/*
 * Fills a MessageFragment's injected fields from two providers. The user repository field is set
 * through the BaseFragment injector, then mPresenter is set from the presenter provider.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {

    private final Provider<MessagePresenter> mPresenterProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    public MessageFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<MessagePresenter> mPresenterProvider) {
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MessageFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<MessagePresenter> mPresenterProvider) {
        return new MessageFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
    }

    /**
     * A null instance throws before any field is set. The inherited field is filled before
     * mPresenter, and each call asks the providers again, so every fragment gets whatever they
     * return at that moment.
     */
    @Override
    public void injectMembers(MessageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Sets only mPresenter. There is no explicit null check, so a null instance fails when the
     * field is written.
     */
    public static void injectMPresenter(
            MessageFragment instance, Provider<MessagePresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
