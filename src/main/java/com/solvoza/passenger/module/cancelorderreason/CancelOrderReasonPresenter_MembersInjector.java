/*
 * Fills the two fields CancelOrderReasonPresenter inherits from BasePresenter, a HomeUIManager and
 * a UserRepository, by handing each provider to the matching BasePresenter_MembersInjector helper.
 * The component creates one such injector and passes it to the presenter factory, which calls
 * injectMembers on each new presenter.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonPresenter_MembersInjector
    implements MembersInjector<CancelOrderReasonPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public CancelOrderReasonPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<CancelOrderReasonPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new CancelOrderReasonPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(CancelOrderReasonPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before either helper is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
