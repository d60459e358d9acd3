/*
 * Casts each received object to Throwable and passes it to KLog.e; with no fields, one instance is
 * shared by every lambdaFactory$ caller.
 */
package com.solvoza.passenger.module.home.special;

import com.socks.library.KLog;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$15 implements Action1 {
    private static final SpecialHomePresenter$$Lambda$15 instance = new SpecialHomePresenter$$Lambda$15();

    private SpecialHomePresenter$$Lambda$15() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException at this cast.
        KLog.e((Throwable) obj);
    }
}
