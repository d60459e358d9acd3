package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.data.tag.TagRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FeedbackPresenter on every get call. It passes the view and
 * TagRepository from their providers to the constructor, then runs the members injector to fill
 * the fields inherited from BasePresenter.
 */
public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private final Provider<FeedbackContract.View> viewProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert feedbackPresenterMembersInjector != null;
    this.feedbackPresenterMembersInjector = feedbackPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // Injection happens after construction, so the inherited fields are still unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        feedbackPresenterMembersInjector,
        new FeedbackPresenter(viewProvider.get(), tagRepositoryProvider.get()));
  }

  /**
   * Static entry point that stores the three providers without resolving any of them yet.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector,
      Provider<FeedbackContract.View> viewProvider,
      Provider<TagRepository> tagRepositoryProvider) {
    return new FeedbackPresenter_Factory(
        feedbackPresenterMembersInjector, viewProvider, tagRepositoryProvider);
  }
}
