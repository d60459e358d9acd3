package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two fields a FeedbackPresenter inherits from BasePresenter, a HomeUIManager and a
 * UserRepository. It does this by passing its held providers to the static helpers of
 * BasePresenter_MembersInjector. The factory calls injectMembers right after it constructs the
 * presenter.
 */
public final class FeedbackPresenter_MembersInjector implements MembersInjector<FeedbackPresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public FeedbackPresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<FeedbackPresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new FeedbackPresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedbackPresenter instance) {
    // A null instance fails fast with a NullPointerException before either helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself rather than an already resolved value.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
  }
}
