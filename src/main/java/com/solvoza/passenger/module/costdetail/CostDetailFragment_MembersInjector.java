/*
 * Fills the injectable fields of CostDetailFragment. The user repository declared on BaseFragment
 * is delegated to BaseFragment_MembersInjector, and the presenter is taken fresh from its provider
 * on each injection. Both providers are required at construction.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CostDetailFragment_MembersInjector implements MembersInjector<CostDetailFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<CostDetailPresenter> mPresenterProvider;

  public CostDetailFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CostDetailPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CostDetailFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CostDetailPresenter> mPresenterProvider) {
    return new CostDetailFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CostDetailFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject fields one at a time.
   */
  public static void injectMPresenter(CostDetailFragment instance,
      Provider<CostDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
