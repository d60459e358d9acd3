/*
 * Calls hideLoadingView on a captured SpecialHomeContract.View each time this Action0 runs,
 * binding to the view itself rather than to the presenter.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$65 implements Action0 {
    /**
     * The adapter keeps targeting this view even if a different view is used elsewhere later,
     * because the field is final.
     */
    private final SpecialHomeContract.View arg$1;

    private SpecialHomePresenter$$Lambda$65(SpecialHomeContract.View view) {
        this.arg$1 = view;
    }

    private static Action0 get$Lambda(SpecialHomeContract.View view) {
        return new SpecialHomePresenter$$Lambda$65(view);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.arg$1.hideLoadingView();
    }

    public static Action0 lambdaFactory$(SpecialHomeContract.View view) {
        return new SpecialHomePresenter$$Lambda$65(view);
    }
}
