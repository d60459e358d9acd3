/*
 * Fills the injected fields of a SendWordFragment: the user repository through the base fragment's
 * injector, and mPresenter from its provider. create only wraps the two providers, and
 * injectMPresenter sets the presenter field alone.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendWordFragment_MembersInjector implements MembersInjector<SendWordFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SendWordPresenter> mPresenterProvider;

  /**
   * These null checks are assertions, so they run only when the JVM has assertions enabled.
   */
  public SendWordFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SendWordPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SendWordFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SendWordPresenter> mPresenterProvider) {
    return new SendWordFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SendWordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SendWordFragment instance, Provider<SendWordPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
