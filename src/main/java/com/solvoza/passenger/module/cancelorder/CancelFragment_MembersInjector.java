/*
 * Fills a CancelFragment's injected fields from two providers: the UserRepository field declared
 * on BaseFragment, through BaseFragment_MembersInjector, and the mPresenter field declared on the
 * fragment itself. The constructor and create only store the providers, and nothing is fetched
 * until injectMembers runs.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelFragment_MembersInjector
    implements MembersInjector<CancelFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<CancelPresenter> mPresenterProvider;

  public CancelFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CancelPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // kept and fails only when get is called on it.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CancelPresenter> mPresenterProvider) {
    return new CancelFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelFragment instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the base-class repository field untouched.
   */
  public static void injectMPresenter(
      CancelFragment instance, Provider<CancelPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
