/*
 * Fills a WalletFragment's injected fields from two providers. injectMembers first hands the user
 * repository provider to the base fragment's injector, then sets mPresenter from the presenter
 * provider.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
 
  private final Provider<WalletPresenter> mPresenterProvider;

  public WalletFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<WalletPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<WalletPresenter> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    // Rejects a null fragment before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base fragment are filled first, then the fragment's own presenter.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // The provider is asked once per injectMembers call, so injecting the same fragment twice
    // calls get again.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the null check and the base-class fields.
   */
  public static void injectMPresenter(
      WalletFragment instance, Provider<WalletPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
