/*
 * Passes each Throwable received by this Action1 to the presenter's _lambda$valuateRental$41,
 * making that method usable as an error callback.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$63 implements Action1 {
    /**
     * Presenter fixed at construction; every error is routed to this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$63(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$63(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable argument fails the cast with ClassCastException before reaching the
        // presenter.
        this.arg$1._lambda$valuateRental$41((Throwable) obj);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$63(specialHomePresenter);
    }
}
