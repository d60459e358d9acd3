/*
 * Delivers each Throwable it receives to the bound presenter's _lambda$autoCancel$17, so errors
 * reach the presenter captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$30 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$30(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$30(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // Creates a new object on every call, holding the given presenter; a null presenter is not
        // checked here and throws NullPointerException only when call runs.
        return new SpecialHomePresenter$$Lambda$30(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Throwable throws ClassCastException at this cast.
        this.presenter._lambda$autoCancel$17((Throwable) obj);
    }
}
