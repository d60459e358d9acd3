/*
 * Fills HistoryFragment's injected fields: first the user repository field inherited from
 * BaseFragment, via BaseFragment_MembersInjector, then mPresenter from its provider.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<HistoryPresenter> mPresenterProvider;

  public HistoryFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<HistoryPresenter> mPresenterProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null provider surfaces on
    // the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<HistoryPresenter> mPresenterProvider) {
    return new HistoryFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // A null fragment is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, with no null check on the instance, for callers that inject that one
   * field.
   */
  public static void injectMPresenter(
      HistoryFragment instance, Provider<HistoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
