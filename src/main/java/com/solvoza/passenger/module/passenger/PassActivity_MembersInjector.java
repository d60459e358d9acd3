/*
 * Fills PassActivity's two injected fields from providers that are held from construction onward.
 * The providers are queried again on every injectMembers call, so each call receives whatever they
 * return at that moment. The static create does the same as calling the constructor.
 */
package com.solvoza.passenger.module.passenger;

import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassActivity_MembersInjector implements MembersInjector<PassActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  public PassActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<PassActivity> create(
      Provider<SP> mSPProvider, Provider<UserRepository> mUserRepositoryProvider) {
    return new PassActivity_MembersInjector(mSPProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(PassActivity instance) {
    // A null target is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
