/*
 * Passes each String it receives to the bound presenter's _lambda$autoCancel$16, so the presenter
 * fixed at creation handles every value.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$29 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$29(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$29(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // Every call returns a new object holding this presenter; there is no null check, so a
        // null presenter throws NullPointerException only inside call.
        return new SpecialHomePresenter$$Lambda$29(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any value that is not a String throws ClassCastException here.
        this.presenter._lambda$autoCancel$16((String) obj);
    }
}
