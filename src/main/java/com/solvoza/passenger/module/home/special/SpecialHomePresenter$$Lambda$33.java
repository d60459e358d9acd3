/*
 * Passes each OrderEntity it receives to the bound presenter's _lambda$reCreateOrder$19, so the
 * presenter chosen when the object was built handles every value.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.OrderEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$33 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$33(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$33(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // Every call makes a new object capturing this presenter; null is not checked, so a null
        // presenter surfaces only as a NullPointerException inside call.
        return new SpecialHomePresenter$$Lambda$33(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any value that is not an OrderEntity throws ClassCastException before the presenter is
        // called.
        this.presenter._lambda$reCreateOrder$19((OrderEntity) obj);
    }
}
