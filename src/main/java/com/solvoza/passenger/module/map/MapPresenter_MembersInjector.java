/*
 * Fills the two fields MapPresenter inherits from BasePresenter, the home-UI manager and the user
 * repository. Each provider is passed to a static helper of BasePresenter_MembersInjector. It is
 * called by MapPresenter_Factory.get after the constructor has run.
 */
package com.solvoza.passenger.module.map;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
    private final Provider<HomeUIManager> mHomeUIManagerProvider;

    private final Provider<UserRepository> mUserRepositoryProvider;

    public MapPresenter_MembersInjector(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        assert mHomeUIManagerProvider != null;
        this.mHomeUIManagerProvider = mHomeUIManagerProvider;
        assert mUserRepositoryProvider != null;
        this.mUserRepositoryProvider = mUserRepositoryProvider;
    }

    public static MembersInjector<MapPresenter> create(
            Provider<HomeUIManager> mHomeUIManagerProvider,
            Provider<UserRepository> mUserRepositoryProvider) {
        return new MapPresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
    }

    @Override
    public void injectMembers(MapPresenter instance) {
        // A null instance fails at once with a clear message instead of inside the helper calls.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each helper is given the provider itself, not a value already taken from it.
        BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
        BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    }
}
