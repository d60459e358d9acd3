/*
 * Builds a MapPresenter on request. get() pulls one value from each of the six providers, passes
 * them to the constructor in its parameter order, then hands the new presenter to the members
 * injector before returning it. Providers are stored rather than their values, so every get() call
 * asks each provider again and creates a new presenter. create is a static shortcut to the
 * constructor.
 */
package com.solvoza.passenger.module.map;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
    /**
     * Applied after construction to fill fields the constructor does not take.
     */
    private final MembersInjector<MapPresenter> mapPresenterMembersInjector;

    private final Provider<MapContract.View> viewProvider;

    private final Provider<AddressRepository> addressRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<TagRepository> tagRepositoryProvider;

    private final Provider<HomeUIManager> homeUIManagerProvider;

    private final Provider<AMapManager> aMapManagerProvider;

    public MapPresenter_Factory(
            MembersInjector<MapPresenter> mapPresenterMembersInjector,
            Provider<MapContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TagRepository> tagRepositoryProvider,
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<AMapManager> aMapManagerProvider) {
        // These checks only run when Java assertions are enabled; otherwise a null provider is
        // stored and fails with NullPointerException at get().
        assert mapPresenterMembersInjector != null;
        this.mapPresenterMembersInjector = mapPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert addressRepositoryProvider != null;
        this.addressRepositoryProvider = addressRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert tagRepositoryProvider != null;
        this.tagRepositoryProvider = tagRepositoryProvider;
        assert homeUIManagerProvider != null;
        this.homeUIManagerProvider = homeUIManagerProvider;
        assert aMapManagerProvider != null;
        this.aMapManagerProvider = aMapManagerProvider;
    }

    @Override
    public MapPresenter get() {
        // Construction comes before member injection, so injected fields are still unset while the
        // constructor runs; argument order must match MapPresenter's constructor.
        return MembersInjectors.injectMembers(
                mapPresenterMembersInjector,
                new MapPresenter(
                        viewProvider.get(),
                        addressRepositoryProvider.get(),
                        userRepositoryProvider.get(),
                        tagRepositoryProvider.get(),
                        homeUIManagerProvider.get(),
                        aMapManagerProvider.get()));
    }

    /**
     * Same as the constructor, typed as the Factory interface.
     */
    public static Factory<MapPresenter> create(
            MembersInjector<MapPresenter> mapPresenterMembersInjector,
            Provider<MapContract.View> viewProvider,
            Provider<AddressRepository> addressRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<TagRepository> tagRepositoryProvider,
            Provider<HomeUIManager> homeUIManagerProvider,
            Provider<AMapManager> aMapManagerProvider) {
        return new MapPresenter_Factory(
                mapPresenterMembersInjector,
                viewProvider,
                addressRepositoryProvider,
                userRepositoryProvider,
                tagRepositoryProvider,
                homeUIManagerProvider,
                aMapManagerProvider);
    }
}
