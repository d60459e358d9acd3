/*
 * Fills a MapFragment's injected fields. The user repository is set through the base fragment's
 * static helper. The SP and MapPresenter values are written straight into the fragment's fields.
 * The static single-field helpers let a caller set one field alone, without the null check that
 * injectMembers performs.
 */
package com.solvoza.passenger.module.map;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<SP> mSPProvider;
  private final Provider<MapPresenter> mPresenterProvider;

  public MapFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider,
      Provider<MapPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MapFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider,
      Provider<MapPresenter> mPresenterProvider) {
    return new MapFragment_MembersInjector(
        mUserRepositoryProvider, mSPProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Rejects a null fragment before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then the fragment's own fields, each from a fresh
    // provider get() call.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mSP = mSPProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Has no null check; a null instance fails with NullPointerException on the field write, after
   * the provider has already been called.
   */
  public static void injectMSP(MapFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  /**
   * Same as injectMSP but for the presenter field; each call stores whatever the provider returns
   * at that moment.
   */
  public static void injectMPresenter(MapFragment instance, Provider<MapPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
