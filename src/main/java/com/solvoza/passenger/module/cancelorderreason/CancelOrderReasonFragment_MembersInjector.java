/*
 * Fills a CancelOrderReasonFragment's injected fields. The base fragment's user repository goes
 * through the base injector, then the presenter is assigned directly from its provider. The static
 * injectMPresenter performs only the presenter step on its own.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderReasonFragment_MembersInjector implements MembersInjector<CancelOrderReasonFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<CancelOrderReasonPresenter> mPresenterProvider;

  public CancelOrderReasonFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<CancelOrderReasonPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CancelOrderReasonFragment> create(
    Provider<UserRepository> mUserRepositoryProvider,
    Provider<CancelOrderReasonPresenter> mPresenterProvider) {
    return new CancelOrderReasonFragment_MembersInjector(
        mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CancelOrderReasonFragment instance) {
    // Null instances are rejected before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // The field can be assigned directly because mPresenter is package-private and this class is
    // in the same package; a private field would not compile here.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CancelOrderReasonFragment instance,
      Provider<CancelOrderReasonPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
