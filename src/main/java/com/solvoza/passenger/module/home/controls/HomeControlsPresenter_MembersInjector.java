/*
 * Sets the two fields HomeControlsPresenter inherits from BasePresenter, the home UI manager and
 * the user repository, by passing each provider to BasePresenter's static injection helpers. The
 * presenter factory applies it once the constructor has finished.
 */
package com.solvoza.passenger.module.home.controls;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeControlsPresenter_MembersInjector implements MembersInjector<HomeControlsPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public HomeControlsPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider, 
      Provider<UserRepository> mUserRepositoryProvider) {  
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<HomeControlsPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider, 
      Provider<UserRepository> mUserRepositoryProvider) {  
    return new HomeControlsPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeControlsPresenter instance) {  
    // Fails with a clear message instead of letting a null slip into the helpers below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two helpers set separate fields, so the order of these calls does not affect the result.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
