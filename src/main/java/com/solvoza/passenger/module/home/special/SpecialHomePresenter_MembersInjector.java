/*
 * Fills the injectable fields of a SpecialHomePresenter that already exists. injectMembers first
 * hands the two base-presenter fields to BasePresenter_MembersInjector, passing the providers
 * through. It then sets the presenter's own mSP from its provider. SpecialHomePresenter_Factory
 * takes a MembersInjector of this type and runs it on each presenter it builds.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.common.BasePresenter_MembersInjector;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialHomePresenter_MembersInjector
    implements MembersInjector<SpecialHomePresenter> {
  private final Provider<HomeUIManager> mHomeUIManagerProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<SP> mSPProvider;

  public SpecialHomePresenter_MembersInjector(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider) {
    assert mHomeUIManagerProvider != null;
    this.mHomeUIManagerProvider = mHomeUIManagerProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<SpecialHomePresenter> create(
      Provider<HomeUIManager> mHomeUIManagerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SP> mSPProvider) {
    return new SpecialHomePresenter_MembersInjector(
        mHomeUIManagerProvider, mUserRepositoryProvider, mSPProvider);
  }

  @Override
  public void injectMembers(SpecialHomePresenter instance) {
    // A null target fails fast with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then the subclass field; each provider is asked once per
    // injection.
    BasePresenter_MembersInjector.injectMHomeUIManager(instance, mHomeUIManagerProvider);
    BasePresenter_MembersInjector.injectMUserRepository(instance, mUserRepositoryProvider);
    instance.mSP = mSPProvider.get();
  }

  /**
   * Sets only mSP, for callers that need that single field rather than a full injection. Like
   * injectMembers, it asks the provider on each call.
   */
  public static void injectMSP(SpecialHomePresenter instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }
}
