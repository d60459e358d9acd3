/*
 * Builds a new HomeControlsPresenter on every get call, taking each constructor argument from its
 * own provider. It then runs the members injector, which fills the fields the presenter inherits.
 * The factory does no caching, so any scoping must come from whatever wraps it. The static create
 * method is the usual way to obtain an instance.
 */
package com.solvoza.passenger.module.home.controls;

import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.network.NetworkRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeControlsPresenter_Factory implements Factory<HomeControlsPresenter> {
  /**
   * Fills the fields that the constructor does not take; it is applied after construction in get.
   */
  private final MembersInjector<HomeControlsPresenter> homeControlsPresenterMembersInjector;
  private final Provider<HomeControlsContract.View> viewProvider;
  private final Provider<HomeUIManager> homeUIManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<TagRepository> tagRepositoryProvider;
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public HomeControlsPresenter_Factory(
      MembersInjector<HomeControlsPresenter> homeControlsPresenterMembersInjector, 
      Provider<HomeControlsContract.View> viewProvider, 
      Provider<HomeUIManager> homeUIManagerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<TagRepository> tagRepositoryProvider, 
      Provider<NetworkRepository> networkRepositoryProvider) {  
    // These asserts run only with assertions enabled; without them a null provider surfaces only
    // when get is called.
    assert homeControlsPresenterMembersInjector != null;
    this.homeControlsPresenterMembersInjector = homeControlsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert homeUIManagerProvider != null;
    this.homeUIManagerProvider = homeUIManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert networkRepositoryProvider != null;
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public HomeControlsPresenter get() {  
    // Construction comes first and field injection second, so the inherited injected fields are
    // still unset while the presenter's constructor runs; injectMembers returns the same instance.
    return MembersInjectors.injectMembers(
        homeControlsPresenterMembersInjector, 
        new HomeControlsPresenter(
            viewProvider.get(), 
            homeUIManagerProvider.get(), 
            userRepositoryProvider.get(), 
            tagRepositoryProvider.get(), 
            networkRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and simply wraps them.
   */
  public static Factory<HomeControlsPresenter> create(
      MembersInjector<HomeControlsPresenter> homeControlsPresenterMembersInjector, 
      Provider<HomeControlsContract.View> viewProvider, 
      Provider<HomeUIManager> homeUIManagerProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<TagRepository> tagRepositoryProvider, 
      Provider<NetworkRepository> networkRepositoryProvider) {  
    return new HomeControlsPresenter_Factory(
        homeControlsPresenterMembersInjector, 
        viewProvider, 
        homeUIManagerProvider, 
        userRepositoryProvider, 
        tagRepositoryProvider, 
        networkRepositoryProvider);
  }
}
