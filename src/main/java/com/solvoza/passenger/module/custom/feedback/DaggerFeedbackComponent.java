/*
 * Wires the feedback screen's dependencies. A Builder collects a FeedbackModule and an
 * AppComponent, and build() checks that both are present. initialize() then links providers for
 * the user repository, home UI manager, tag repository and contract view into a presenter
 * provider. inject() fills a FeedbackFragment's user repository and presenter from those
 * providers, and each AppComponent-backed provider asks the AppComponent again on every get().
 */
package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.common.AppComponent;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private MembersInjector<FeedbackFragment> feedbackFragmentMembersInjector;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackPresenter> feedbackPresenterMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeUIManager> homeUIManagerProvider;

  private Provider<FeedbackContract.View> provideFeedbackContractViewProvider;

  private Provider<TagRepository> tagRepositoryProvider;

  /**
   * Only reached through Builder.build(), which has already rejected missing parts.
   */
  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call receives the current field values, so a provider
   * must be assigned before any injector or factory that takes it, or that one would hold null.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from the AppComponent fails here with a NullPointerException carrying this
            // message, instead of reaching the presenter or fragment.
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeUIManagerProvider =
        new Factory<HomeUIManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HomeUIManager get() {
            return Preconditions.checkNotNull(
                appComponent.homeUIManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.feedbackPresenterMembersInjector =
        FeedbackPresenter_MembersInjector.create(
            homeUIManagerProvider, userRepositoryProvider);

    this.provideFeedbackContractViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    this.tagRepositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the presenter members injector with the view and tag repository providers; the
    // fragment injector below depends on this provider being set first.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            feedbackPresenterMembersInjector,
            provideFeedbackContractViewProvider,
            tagRepositoryProvider);

    this.feedbackFragmentMembersInjector =
        FeedbackFragment_MembersInjector.create(
            userRepositoryProvider, feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    feedbackFragmentMembersInjector.injectMembers(feedbackFragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are mandatory: a missing module or AppComponent fails with an
     * IllegalStateException naming the missing class.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // A null argument fails immediately here rather than later in build().
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
