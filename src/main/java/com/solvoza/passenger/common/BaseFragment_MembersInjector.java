/*
 * Dagger members injector that fills BaseFragment.mUserRepository from a Provider of
 * UserRepository, asking the provider again on every injection.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  public BaseFragment_MembersInjector(Provider<UserRepository> mUserRepositoryProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserRepository> mUserRepositoryProvider) {
    return new BaseFragment_MembersInjector(mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // A null fragment is refused with a NullPointerException that carries an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Static form that fills only this one field on an existing fragment. Unlike injectMembers, it
   * does no null check on the instance, so a null instance fails at the field write.
   */
  public static void injectMUserRepository(
      BaseFragment instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
