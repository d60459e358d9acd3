/*
 * Forwards each OrderEntity received by this Action1 to the presenter's
 * _lambda$createRentalOrder$43, so that method can consume the orders emitted by an RxJava stream.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.OrderEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$66 implements Action1 {
    /**
     * Presenter bound at construction; every order is delivered to this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$66(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$66(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The argument must be an OrderEntity, or the cast throws ClassCastException before the
        // presenter is called.
        this.arg$1._lambda$createRentalOrder$43((OrderEntity) obj);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$66(specialHomePresenter);
    }
}
