/*
 * Fills the two fields SelectAirportPresenter inherits from BasePresenter, a HomeUIManager and a
 * UserRepository. It does this by passing the stored providers to BasePresenter_MembersInjector.
 * The factory runs it on each newly constructed presenter before returning it.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAirportPresenter_MembersInjector
    implements MembersInjector<SelectAirportPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public SelectAirportPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // These null checks hold only when assertions are enabled.
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Wraps the constructor, so callers can build the injector from the two providers alone.
   */
  public static MembersInjector<SelectAirportPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SelectAirportPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectAirportPresenter instance) {
    // A null instance is rejected up front with a NullPointerException instead of being passed on
    // to the base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
