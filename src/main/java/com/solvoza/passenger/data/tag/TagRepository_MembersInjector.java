/*
 * Fills TagRepository's injected mSP field from a provider, either through injectMembers, which
 * rejects a null instance with a NullPointerException, or through the static injectMSP helper.
 */
package com.solvoza.passenger.data.tag;

import com.solvoza.utils.SP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagRepository_MembersInjector
        implements MembersInjector<TagRepository> {
  private final Provider<SP> mSPProvider;

  public TagRepository_MembersInjector(Provider<SP> mSPProvider) {
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
  }

  public static MembersInjector<TagRepository> create(Provider<SP> mSPProvider) {
    return new TagRepository_MembersInjector(mSPProvider);
  }

  @Override
  public void injectMembers(TagRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSP = mSPProvider.get();
  }

  public static void injectMSP(TagRepository instance, Provider<SP> mSPProvider) {
    // There is no explicit null check here, so a null instance fails only when the field is
    // assigned.
    instance.mSP = mSPProvider.get();
  }
}
