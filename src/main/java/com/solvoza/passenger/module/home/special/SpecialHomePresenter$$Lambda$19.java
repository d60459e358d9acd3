/*
 * Pairs each Long it receives with an index fixed at creation and calls the bound presenter's
 * _lambda$refreshWaitingCoolingTime$9 with both.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$19 implements Action1 {
    private final SpecialHomePresenter presenter;

    /**
     * Captured once and never changed; for example, lambdaFactory$(p, 2) followed by emissions 0L
     * and 1L produces calls with (2, 0L) and then (2, 1L).
     */
    private final int index;

    private SpecialHomePresenter$$Lambda$19(SpecialHomePresenter specialHomePresenter, int index) {
        this.presenter = specialHomePresenter;
        this.index = index;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter, int index) {
        return new SpecialHomePresenter$$Lambda$19(specialHomePresenter, index);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter, int index) {
        // Each call builds a new object, so separate indexes get separate objects; the presenter
        // is not checked for null.
        return new SpecialHomePresenter$$Lambda$19(specialHomePresenter, index);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Long throws ClassCastException before the presenter is reached.
        this.presenter._lambda$refreshWaitingCoolingTime$9(this.index, (Long) obj);
    }
}
