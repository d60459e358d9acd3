/*
 * Fills a BasePresenter's two injected fields, the home UI manager and the user repository, by
 * pulling one instance from each stored Dagger Provider. A component obtains the injector through
 * create and calls injectMembers on a presenter that already exists. The static inject methods
 * each set one field from a provider the caller supplies.
 */
package com.solvoza.passenger.common;

import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector
    implements MembersInjector<BasePresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;
  private final Provider<UserRepository> mUserRepositoryProvider;

  public BasePresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; with them off, a null provider
    // is stored here and fails later at get().
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider) {
    return new BasePresenter_MembersInjector(mHomeUIManagerProvider, mUserRepositoryProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // Null is rejected before any field is written. get() is called on every injection, so whether
    // presenters share instances depends on the provider passed in.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
    instance.mUserRepository = mUserRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, neither static helper checks instance for null before writing the field.
   */
  public static void injectMHomeUIManager(
      BasePresenter instance, Provider<HomeUIManager> mHomeUIManagerProvider) {
    instance.mHomeUIManager = mHomeUIManagerProvider.get();
  }

  public static void injectMUserRepository(
      BasePresenter instance, Provider<UserRepository> mUserRepositoryProvider) {
    instance.mUserRepository = mUserRepositoryProvider.get();
  }
}
