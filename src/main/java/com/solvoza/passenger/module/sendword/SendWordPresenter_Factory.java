/*
 * Builds SendWordPresenter instances for dependency injection. get pulls a fresh repository and
 * view from their providers and calls the constructor. It then passes the new object through the
 * members injector, so the inherited fields are filled before the presenter is returned. create is
 * a static shortcut that wraps the three inputs.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendWordPresenter_Factory implements Factory<SendWordPresenter> {
  private final MembersInjector<SendWordPresenter> sendWordPresenterMembersInjector;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<SendWordContract.View> viewProvider;

  public SendWordPresenter_Factory(
      MembersInjector<SendWordPresenter> sendWordPresenterMembersInjector,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SendWordContract.View> viewProvider) {
    // These asserts reject null inputs only when JVM assertions are enabled; otherwise a null is
    // stored and fails later, when get uses it.
    assert sendWordPresenterMembersInjector != null;
    this.sendWordPresenterMembersInjector = sendWordPresenterMembersInjector;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SendWordPresenter get() {
    return MembersInjectors.injectMembers(
        sendWordPresenterMembersInjector,
        new SendWordPresenter(tagRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<SendWordPresenter> create(
      MembersInjector<SendWordPresenter> sendWordPresenterMembersInjector,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SendWordContract.View> viewProvider) {
    return new SendWordPresenter_Factory(
        sendWordPresenterMembersInjector, tagRepositoryProvider, viewProvider);
  }
}
