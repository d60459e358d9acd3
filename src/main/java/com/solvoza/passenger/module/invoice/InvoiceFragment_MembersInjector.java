/*
 * Fills an InvoiceFragment's injected fields. The user repository goes through the base fragment's
 * injector, and then mPresenter is set from the presenter provider. The component passes its
 * providers in through create and calls injectMembers once for each fragment it injects.
 */
package com.solvoza.passenger.module.invoice;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector implements MembersInjector<InvoiceFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<InvoicePresenter> mPresenterProvider;

  public InvoiceFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<InvoicePresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<InvoicePresenter> mPresenterProvider) {
    return new InvoiceFragment_MembersInjector(mUserRepositoryProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    // A null fragment is refused with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited user repository field is set first, and the fragment's own presenter field
    // second.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the inherited user repository untouched.
   */
  public static void injectMPresenter(
      InvoiceFragment instance, Provider<InvoicePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
