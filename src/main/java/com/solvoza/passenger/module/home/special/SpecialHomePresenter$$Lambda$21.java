/*
 * Takes no input; when run, it calls showNoResponse on the View captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$21 implements Action0 {
    /**
     * Fixed when lambdaFactory$ runs, so calls always go to this View object, whatever the caller
     * holds later.
     */
    private final SpecialHomeContract.View view;

    private SpecialHomePresenter$$Lambda$21(SpecialHomeContract.View view) {
        this.view = view;
    }

    private static Action0 get(SpecialHomeContract.View view) {
        return new SpecialHomePresenter$$Lambda$21(view);
    }

    public static Action0 lambdaFactory$(SpecialHomeContract.View view) {
        // Returns a new object on each call, and a null view is accepted here but throws
        // NullPointerException when call runs.
        return new SpecialHomePresenter$$Lambda$21(view);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.view.showNoResponse();
    }
}
