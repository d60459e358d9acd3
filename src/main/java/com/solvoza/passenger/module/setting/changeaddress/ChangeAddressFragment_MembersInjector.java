/*
 * Sets the injected fields of a ChangeAddressFragment. The user repository the fragment inherits
 * is set through BaseFragment_MembersInjector, then mPresenter is set from its provider. The
 * providers are fixed at construction and read again on each injection.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeAddressFragment_MembersInjector implements MembersInjector<ChangeAddressFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<ChangeAddressPresenter> mPresenterProvider;

  public ChangeAddressFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChangeAddressPresenter> mPresenterProvider) {
    // These checks run only when the JVM has assertions enabled.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChangeAddressFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<ChangeAddressPresenter> mPresenterProvider) {
    return new ChangeAddressFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangeAddressFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each injection calls get() again, so whether the fragment gets a shared presenter or a new
    // one depends on the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and does not check instance for null, so a null fragment surfaces as a
   * NullPointerException on the field write.
   */
  public static void injectMPresenter(
      ChangeAddressFragment instance, Provider<ChangeAddressPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
