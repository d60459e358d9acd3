/*
 * Fills the fields MenuPresenter inherits from BasePresenter after construction, drawing one
 * HomeUIManager and one UserRepository from its providers. It sets no fields declared in
 * MenuPresenter itself and delegates each field to the BasePresenter injector helpers.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuPresenter_MembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public MenuPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new MenuPresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null instance is rejected at once, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The home UI manager is injected before the user repository. Each helper receives the
    // provider itself rather than a value taken from it in advance.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, this.mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, this.mUserRepositoryProvider);
  }
}
