/*
 * Runs the presenter's _lambda$valuateRental$40 each time this no-argument Action0 is invoked, so
 * that method can be passed wherever RxJava expects an Action0.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$61 implements Action0 {
    /**
     * The captured presenter is final, so every invocation targets the instance given to
     * lambdaFactory$.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$61(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action0 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$61(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.arg$1._lambda$valuateRental$40();
    }

    /**
     * Each call returns a fresh adapter bound to the given presenter.
     */
    public static Action0 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$61(specialHomePresenter);
    }
}
