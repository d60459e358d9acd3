/*
 * Maps each AddressEntity through the presenter's _lambda$onMapEvent$45 and returns that method's
 * result, which lets the presenter act as a transform step in an RxJava chain.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.AddressEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$68 implements Func1 {
    /**
     * Presenter bound at construction; each mapping call runs on this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$68(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Func1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$68(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Whatever the presenter method returns, null included, becomes the Func1 result
        // unchanged.
        return this.arg$1._lambda$onMapEvent$45((AddressEntity) obj);
    }

    public static Func1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$68(specialHomePresenter);
    }
}
