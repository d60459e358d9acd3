/*
 * Forwards each AddressVO given to this Action1 to _lambda$subscribe$3 on the SpecialHomePresenter
 * supplied at construction.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.AddressVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$6 implements Action1 {
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$6(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$6(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The argument is cast to AddressVO, so the upstream must emit AddressVO values, and
        // anything else throws ClassCastException here.
        this.arg$1._lambda$subscribe$3((AddressVO) obj);
    }

    /**
     * A new adapter is built on each call because each one carries its own presenter, unlike the
     * stateless adapters that share one instance.
     */
    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$6(specialHomePresenter);
    }
}
