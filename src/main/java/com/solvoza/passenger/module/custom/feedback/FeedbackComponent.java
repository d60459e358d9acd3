/*
 * Declares the FragmentScrop component that injects a FeedbackFragment using FeedbackModule plus
 * the bindings exposed by AppComponent.
 */
package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = {FeedbackModule.class}, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackFragment feedbackFragment);
}
