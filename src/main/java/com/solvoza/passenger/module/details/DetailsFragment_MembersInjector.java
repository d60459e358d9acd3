/*
 * Sets a DetailsFragment's injected fields. injectMembers first fills the inherited user
 * repository through BaseFragment's injector, then assigns mPresenter from the presenter provider.
 * The constructor takes the providers in user-repository, presenter order, matching the call in
 * DaggerDetailsComponent.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailsFragment_MembersInjector
    implements MembersInjector<DetailsFragment> {

  private final Provider<DetailsPresenter> mPresenterProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;
  public DetailsFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider, Provider<DetailsPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailsFragment> create(
      Provider<UserRepository> mUserRepositoryProvider, Provider<DetailsPresenter> mPresenterProvider) {
      return new DetailsFragment_MembersInjector(mUserRepositoryProvider,mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailsFragment instance) {
    // Rejects a null fragment before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the inherited user repository untouched.
   */
  public static void injectMPresenter(
      DetailsFragment instance, Provider<DetailsPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
