/*
 * Sets EvaluatingDialog's two @Inject fields from Dagger providers. injectMembers rejects a null
 * target, then takes one instance from each provider and writes mSP and mCommonRepository. The
 * static injectMSP and injectMCommonRepository each write a single field the same way. create is a
 * factory over the constructor.
 */
package com.solvoza.passenger.view.dialog;

import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluatingDialog_MembersInjector implements MembersInjector<EvaluatingDialog> {
  private final Provider<SP> mSPProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public EvaluatingDialog_MembersInjector(
      Provider<SP> mSPProvider, Provider<CommonRepository> mCommonRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, when get is called during injection.
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mCommonRepositoryProvider != null;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  public static MembersInjector<EvaluatingDialog> create(
      Provider<SP> mSPProvider, Provider<CommonRepository> mCommonRepositoryProvider) {
    return new EvaluatingDialog_MembersInjector(mSPProvider, mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(EvaluatingDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried on each injection, so whether instances are shared depends on the
    // scope behind each provider.
    instance.mSP = mSPProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  public static void injectMSP(EvaluatingDialog instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMCommonRepository(
      EvaluatingDialog instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
