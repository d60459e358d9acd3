/*
 * Takes no input and, when run, calls hideLoadingView on the View captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$32 implements Action0 {
    /**
     * Fixed by lambdaFactory$, so calls reach this View object whatever the caller holds
     * afterward.
     */
    private final SpecialHomeContract.View view;

    private SpecialHomePresenter$$Lambda$32(SpecialHomeContract.View view) {
        this.view = view;
    }

    private static Action0 get(SpecialHomeContract.View view) {
        return new SpecialHomePresenter$$Lambda$32(view);
    }

    public static Action0 lambdaFactory$(SpecialHomeContract.View view) {
        // Returns a fresh object per call; a null view throws NullPointerException only at call
        // time.
        return new SpecialHomePresenter$$Lambda$32(view);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.view.hideLoadingView();
    }
}
