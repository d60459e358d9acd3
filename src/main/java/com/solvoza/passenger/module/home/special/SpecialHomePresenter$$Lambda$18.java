/*
 * Passes each received object, cast to Throwable, to KLog.e; it carries no state, so
 * lambdaFactory$ returns one shared instance.
 */
package com.solvoza.passenger.module.home.special;

import com.socks.library.KLog;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$18 implements Action1 {
    private static final SpecialHomePresenter$$Lambda$18 instance = new SpecialHomePresenter$$Lambda$18();

    private SpecialHomePresenter$$Lambda$18() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any other type throws ClassCastException before KLog is called.
        KLog.e((Throwable) obj);
    }
}
