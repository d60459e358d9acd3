/*
 * Builds TagRepository for Dagger in two steps. It first constructs the repository with the
 * CommonApi from its provider, then runs the members injector so the mSP field is filled. The
 * asserts reject null providers only when Java assertions are enabled.
 */
package com.solvoza.passenger.data.tag;

import com.solvoza.passenger.api.CommonApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagRepository_Factory
        implements Factory<TagRepository> {
  private final MembersInjector<TagRepository> tagRepositoryMembersInjector;
  private final Provider<CommonApi> commonApiProvider;

  public TagRepository_Factory(
      MembersInjector<TagRepository> tagRepositoryMembersInjector,
      Provider<CommonApi> commonApiProvider) {
    assert tagRepositoryMembersInjector != null;
    this.tagRepositoryMembersInjector = tagRepositoryMembersInjector;
    assert commonApiProvider != null;
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public TagRepository get() {
    // Construction has to come before member injection, because mSP can only be set on an instance
    // that already exists.
    return MembersInjectors.injectMembers(
        tagRepositoryMembersInjector, new TagRepository(commonApiProvider.get()));
  }

  public static Factory<TagRepository> create(
      MembersInjector<TagRepository> tagRepositoryMembersInjector,
      Provider<CommonApi> commonApiProvider) {
    return new TagRepository_Factory(tagRepositoryMembersInjector, commonApiProvider);
  }
}
