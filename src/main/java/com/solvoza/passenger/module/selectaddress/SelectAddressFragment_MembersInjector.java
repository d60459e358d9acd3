/*
 * Fills a SelectAddressFragment's injected fields from two providers. injectMembers first sets the
 * base-class field through BaseFragment_MembersInjector, then the fragment's own mPresenter and
 * mUserRepository. The static inject methods each set a single field.
 */
package com.solvoza.passenger.module.selectaddress;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAddressFragment_MembersInjector
    implements MembersInjector<SelectAddressFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<SelectAddressPresenter> mPresenterProvider;

  public SelectAddressFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectAddressPresenter> mPresenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, at injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectAddressFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SelectAddressPresenter> mPresenterProvider) {
    return new SelectAddressFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAddressFragment instance) {
    // A null fragment fails immediately with an explicit NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The UserRepository provider is called twice, once for the base field and once for the
    // subclass field; whether both receive the same object depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  public static void injectMPresenter(
      SelectAddressFragment instance, Provider<SelectAddressPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMUserRepository(
      SelectAddressFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
