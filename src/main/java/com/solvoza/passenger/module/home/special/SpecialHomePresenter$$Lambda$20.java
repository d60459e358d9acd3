/*
 * Sends each Throwable it receives to the bound presenter's _lambda$refreshWaitingCoolingTime$10,
 * so errors reach the presenter captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$20 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$20(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$20(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // Creates a new object on every call, holding the given presenter; null is not checked, so
        // a null presenter throws NullPointerException only inside call.
        return new SpecialHomePresenter$$Lambda$20(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException here.
        this.presenter._lambda$refreshWaitingCoolingTime$10((Throwable) obj);
    }
}
