/*
 * Passes each Throwable given to this Action1 to the static
 * SpecialHomePresenter._lambda$subscribe$4, with no presenter instance involved.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$7 implements Action1 {
    /**
     * Stateless, so one shared instance is returned by every lambdaFactory$ call.
     */
    private static final SpecialHomePresenter$$Lambda$7 instance = new SpecialHomePresenter$$Lambda$7();

    private SpecialHomePresenter$$Lambda$7() {
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        SpecialHomePresenter._lambda$subscribe$4((Throwable) obj);
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }
}
