/*
 * Dagger module that supplies the FeedbackContract.View given to its constructor to any part of
 * the graph that asks for one.
 */
package com.solvoza.passenger.module.custom.feedback;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    private FeedbackContract.View mView;

    public FeedbackModule(FeedbackContract.View view) {
        mView = view;
    }

    @Provides
    FeedbackContract.View provideFeedbackContractView() {
        return mView;
    }
}
