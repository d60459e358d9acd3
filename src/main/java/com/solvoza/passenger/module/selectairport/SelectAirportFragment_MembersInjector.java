/*
 * Fills a SelectAirportFragment's injected fields from two providers: the user repository for the
 * base-fragment field and the presenter for mPresenter.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAirportFragment_MembersInjector
    implements MembersInjector<SelectAirportFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SelectAirportPresenter> mPresenterProvider;

  public SelectAirportFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectAirportPresenter> mPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAirportFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectAirportPresenter> mPresenterProvider) {
    return new SelectAirportFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAirportFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the fragment's own field.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, skipping both the base-class field and the null check that injectMembers
   * performs.
   */
  public static void injectMPresenter(
      SelectAirportFragment instance, Provider<SelectAirportPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
