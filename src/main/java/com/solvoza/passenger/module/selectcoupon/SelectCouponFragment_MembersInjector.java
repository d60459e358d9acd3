/*
 * Fills a SelectCouponFragment's injected fields from three providers. The user repository field
 * declared on its base class is set through BaseFragment_MembersInjector, and then
 * mDetailUIManager and mPresenter are set directly. The static injectMDetailUIManager and
 * injectMPresenter each set one field. The providers are asked again on every call, so injecting
 * twice fetches the values again.
 */
package com.solvoza.passenger.module.selectcoupon;

import com.solvoza.passenger.common.BaseFragment_MembersInjector;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectCouponFragment_MembersInjector
    implements MembersInjector<SelectCouponFragment> {
  private final Provider<UserRepository> mUserRepositoryProvider;
  private final Provider<DetailUIManager> mDetailUIManagerProvider;
  private final Provider<SelectCouponPresenter> mPresenterProvider;

  public SelectCouponFragment_MembersInjector(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DetailUIManager> mDetailUIManagerProvider,
      Provider<SelectCouponPresenter> mPresenterProvider) {
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mDetailUIManagerProvider != null;
    this.mDetailUIManagerProvider = mDetailUIManagerProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectCouponFragment> create(
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<DetailUIManager> mDetailUIManagerProvider,
      Provider<SelectCouponPresenter> mPresenterProvider) {
    return new SelectCouponFragment_MembersInjector(
        mUserRepositoryProvider, mDetailUIManagerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectCouponFragment instance) {
    // A null fragment fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled through that class's helper before this class's own fields.
    BaseFragment_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mDetailUIManager = mDetailUIManagerProvider.get();
    // The presenter is set last. Its provider is the presenter factory that
    // DaggerSelectCouponComponent passes in.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the DetailUIManager field, for callers that inject it alone.
   */
  public static void injectMDetailUIManager(
      SelectCouponFragment instance, Provider<DetailUIManager> mDetailUIManagerProvider) {
    instance.mDetailUIManager = mDetailUIManagerProvider.get();
  }

  /**
   * Sets only the presenter field, drawing one presenter from the provider.
   */
  public static void injectMPresenter(
      SelectCouponFragment instance, Provider<SelectCouponPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
