/*
 * Fills a NeedHelpFragment's injected fields from two providers: the user repository is set
 * through BaseFragment_MembersInjector, then the presenter is fetched and assigned directly. The
 * static injectMPresenter sets only the presenter field, so other injectors can reuse that step
 * without building this class.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedHelpFragment_MembersInjector implements MembersInjector<NeedHelpFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<NeedHelpPresenter> mPresenterProvider;

  public NeedHelpFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NeedHelpPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NeedHelpFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<NeedHelpPresenter> mPresenterProvider) {
    return new NeedHelpFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NeedHelpFragment instance) {
    // A null fragment is rejected before any provider is asked for a value, so no dependency is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each injectMembers call asks the provider for a presenter again; whether it returns a new
    // one depends on how that provider is bound.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      NeedHelpFragment instance, Provider<NeedHelpPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
