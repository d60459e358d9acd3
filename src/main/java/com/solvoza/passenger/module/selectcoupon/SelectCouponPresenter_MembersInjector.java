/*
 * Fills the inherited HomeUIManager and UserRepository fields of an existing
 * SelectCouponPresenter. It delegates each field to the base presenter's injector, handing over
 * the provider itself rather than a resolved value.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponPresenter_MembersInjector implements MembersInjector<SelectCouponPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public SelectCouponPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  /**
   * Builds a new injector that holds the same two providers.
   */
  public static MembersInjector<SelectCouponPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new SelectCouponPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectCouponPresenter instance) {
    // A null instance is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the two base fields are set here; the presenter's own view and repository arrive
    // through its constructor instead.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
