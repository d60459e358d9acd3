/*
 * Fills a MenuFragment's injected fields from four providers. The user repository goes to the
 * BaseFragment field through BaseFragment_MembersInjector, then the presenter, SP and common
 * repository are read into the fragment's own fields. The static inject methods each set one field
 * from a given provider.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
    private final Provider<UserRepository> mUserRepositoryProvider;
    private final Provider<MenuPresenter> mPresenterProvider;
    private final Provider<SP> mSPProvider;
    private final Provider<CommonRepository> mCommonRepositoryProvider;

    public MenuFragment_MembersInjector(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<MenuPresenter> mPresenterProvider,
            Provider<SP> mSPProvider,
            Provider<CommonRepository> mCommonRepositoryProvider) {
        // The asserts only run with assertions enabled; otherwise a null provider is stored and
        // throws NullPointerException later, at injection.
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mSPProvider != null;
        this.mSPProvider = mSPProvider;
        assert mCommonRepositoryProvider != null;
        this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    }

    public static MembersInjector<MenuFragment> create(
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<MenuPresenter> mPresenterProvider,
            Provider<SP> mSPProvider,
            Provider<CommonRepository> mCommonRepositoryProvider) {
        return new MenuFragment_MembersInjector(
                mUserRepositoryProvider, mPresenterProvider, mSPProvider, mCommonRepositoryProvider);
    }

    @Override
    public void injectMembers(MenuFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);

        instance.mPresenter = mPresenterProvider.get();


        instance.mSP = mSPProvider.get();


        instance.mCommonRepository = mCommonRepositoryProvider.get();
    }

    /**
     * Sets only the presenter field and calls get() once; unlike injectMembers, it does no
     * explicit null check on instance.
     */
    public static void injectMPresenter(
            MenuFragment instance, Provider<MenuPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMSP(MenuFragment instance, Provider<SP> mSPProvider) {
        instance.mSP = mSPProvider.get();
    }

    public static void injectMCommonRepository(
            MenuFragment instance, Provider<CommonRepository> mCommonRepositoryProvider) {
        instance.mCommonRepository = mCommonRepositoryProvider.get();
    }
}
