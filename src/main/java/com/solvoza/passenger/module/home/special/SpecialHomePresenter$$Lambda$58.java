/*
 * Wraps a SpecialHomePresenter as an RxJava Action1 that passes each Throwable it receives to the
 * presenter's _lambda$listTypeTime$38, so that presenter method can be used wherever an
 * error-handling Action1 is expected.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$58 implements Action1 {
    /**
     * The presenter is fixed at construction, and every call goes to this one instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$58(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$58(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast makes any non-Throwable argument fail with ClassCastException before the
        // presenter sees it.
        this.arg$1._lambda$listTypeTime$38((Throwable) obj);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$58(specialHomePresenter);
    }
}
