/*
 * Runs the presenter's _lambda$createRentalOrder$42 whenever this Action0 is invoked, so that step
 * can be plugged into an RxJava chain as a no-argument callback.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$64 implements Action0 {
    /**
     * The captured presenter is final, so every invocation targets the instance given to
     * lambdaFactory$.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$64(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action0 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$64(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.arg$1._lambda$createRentalOrder$42();
    }

    /**
     * Each call returns a fresh adapter bound to the given presenter.
     */
    public static Action0 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$64(specialHomePresenter);
    }
}
