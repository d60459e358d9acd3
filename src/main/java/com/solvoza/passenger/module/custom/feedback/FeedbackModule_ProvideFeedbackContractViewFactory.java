/*
 * Supplies the FeedbackContract.View by asking the stored FeedbackModule on every get(), and
 * rejects a null result with a NullPointerException carrying the message below.
 */
package com.solvoza.passenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory
    implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module without calling it; the view is first requested when get() runs.
   */
  public static Factory<FeedbackContract.View> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
  }
}
