/*
 * Fills a SpecialHomeFragment's injected fields from Dagger providers. The base class's user
 * repository is injected first through BaseFragment_MembersInjector, then the presenter and SP
 * fields are set directly. Every injectMembers call takes a fresh get() from each provider, and
 * the static helpers set one field at a time.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SpecialHomeFragment_MembersInjector implements MembersInjector<SpecialHomeFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<SpecialHomePresenter> mPresenterProvider;

  private final Provider<SP> mSPProvider;

  /**
   * The null asserts take effect only when JVM assertions are enabled; otherwise null providers
   * are stored silently.
   */
  public SpecialHomeFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SpecialHomePresenter> mPresenterProvider,
       Provider<SP> mSPProvider) {  assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<SpecialHomeFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SpecialHomePresenter> mPresenterProvider,
       Provider<SP> mSPProvider) {
    return new SpecialHomeFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider, mSPProvider);
  }

  @Override
  public void injectMembers(SpecialHomeFragment instance) {
    // A null instance fails fast before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
    instance.mSP = mSPProvider.get();
  }

  /**
   * Sets only the presenter field, for callers that inject fields one at a time.
   */
  public static void injectMPresenter(SpecialHomeFragment instance, Provider<SpecialHomePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(SpecialHomeFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
