/*
 * Fills the injectable fields of a SpecialDetailFragment from three providers given at
 * construction. injectMembers first passes the user repository provider to the base fragment's
 * injector. It then takes one SP and one SpecialDetailPresenter from their providers and assigns
 * them straight to the fragment's fields. The static inject methods set a single field with the
 * same provider call, so each field can be injected on its own.
 */
package com.solvoza.passenger.module.detail.special;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialDetailFragment_MembersInjector
    implements MembersInjector<SpecialDetailFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SP> mSPProvider;

  private final Provider<SpecialDetailPresenter> mPresenterProvider;

  public SpecialDetailFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider,
      Provider<SpecialDetailPresenter> mPresenterProvider) {
    // These null checks only take effect when the JVM runs with assertions enabled; otherwise a
    // null provider is stored and only shows up as a NullPointerException at the first injection.
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialDetailFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider,
      Provider<SpecialDetailPresenter> mPresenterProvider) {
    return new SpecialDetailFragment_MembersInjector(
        mUserRepositoryProvider, mSPProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared by the base fragment are filled through that class's own injector, before
    // this class's fields, so one call covers both levels of the hierarchy.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    // Each injection calls get() again, so whether fragments share an instance depends on how the
    // provider is scoped.
    instance.mSP = mSPProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMSP(SpecialDetailFragment instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMPresenter(
      SpecialDetailFragment instance, Provider<SpecialDetailPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
