/*
 * Casts each received object to Throwable and passes it to the static
 * SpecialHomePresenter._lambda$onLocate$11; because it has no fields, lambdaFactory$ returns one
 * shared instance.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$22 implements Action1 {
    private static final SpecialHomePresenter$$Lambda$22 instance = new SpecialHomePresenter$$Lambda$22();

    private SpecialHomePresenter$$Lambda$22() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value of another type throws ClassCastException before the static method runs.
        SpecialHomePresenter._lambda$onLocate$11((Throwable) obj);
    }
}
