/*
 * Sets a DriverDetailFragment's injected fields: first the inherited UserRepository through
 * BaseFragment_MembersInjector, then mPresenter from its provider. Each injectMembers call asks
 * the provider again, so with the uncached presenter factory a new presenter is assigned every
 * time.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverDetailFragment_MembersInjector
    implements MembersInjector<DriverDetailFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<DriverDetailPresenter> mPresenterProvider;

  public DriverDetailFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DriverDetailPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverDetailFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DriverDetailPresenter> mPresenterProvider) {
    return new DriverDetailFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverDetailFragment instance) {
    // A null target fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets only mPresenter, without the base-class field or the null check.
   */
  public static void injectMPresenter(
      DriverDetailFragment instance, Provider<DriverDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
