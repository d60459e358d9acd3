/*
 * Forwards each AddressVO received by this Action1 to the presenter's _lambda$onMapEvent$47, so
 * mapped addresses can be consumed directly by the presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.AddressVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$72 implements Action1 {
    /**
     * Presenter bound at construction; every address goes to this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$72(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$72(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The argument must be an AddressVO, or the cast throws ClassCastException before the
        // presenter is called.
        this.arg$1._lambda$onMapEvent$47((AddressVO) obj);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$72(specialHomePresenter);
    }
}
