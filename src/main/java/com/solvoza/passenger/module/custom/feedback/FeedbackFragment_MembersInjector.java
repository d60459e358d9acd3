/*
 * Fills a FeedbackFragment's injected fields from two providers: the user repository goes through
 * BaseFragment's injector, and the presenter is assigned directly to mPresenter.
 */
package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<FeedbackPresenter> mPresenterProvider;

  /**
   * The providers are stored, not called, so no dependency is obtained until injectMembers runs.
   */
  public FeedbackFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FeedbackPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // Fails fast on a null fragment before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each injection calls get() again, so which presenter instance the fragment receives depends
    // on the provider, not on this injector.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter, for callers that need that one field alone.
   */
  public static void injectMPresenter(
      FeedbackFragment instance, Provider<FeedbackPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
