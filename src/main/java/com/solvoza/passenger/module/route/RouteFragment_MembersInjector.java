/*
 * Fills a RouteFragment's injected fields: first the user repository through the base fragment's
 * injector, then mPresenter from its provider. Each call to injectMembers or injectMPresenter asks
 * the presenter provider again. With the provider wired in the component, each call therefore gets
 * a new RoutePresenter.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<RoutePresenter> mPresenterProvider;

  public RouteFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<RoutePresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RouteFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<RoutePresenter> mPresenterProvider) {
    return new RouteFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    // A null fragment fails at once with NullPointerException, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the base fragment's field alone.
   */
  public static void injectMPresenter(
      RouteFragment instance, Provider<RoutePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
