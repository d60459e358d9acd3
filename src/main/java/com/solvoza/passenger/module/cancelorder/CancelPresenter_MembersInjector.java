/*
 * Fills the base-presenter fields of a CancelPresenter, the home UI manager and the user
 * repository. It does this by delegating each one to the static helpers of the base presenter
 * injector, along with the matching provider held here. The factory calls it right after
 * constructing the presenter.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelPresenter_MembersInjector implements MembersInjector<CancelPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public CancelPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<CancelPresenter> create(
    Provider<HomeUIManager> mHomeUIManagerProvider,
    Provider<UserRepository> mUserRepositoryProvider) {
    return new CancelPresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(CancelPresenter instance) {
    // A null instance is rejected with an explicit exception before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are passed unresolved, so the values are obtained inside the helper rather
    // than here.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
