/*
 * Routes each AddressVO it receives to the bound presenter's _lambda$subscribe$0, so the presenter
 * passed to lambdaFactory$ handles every value.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.AddressVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$2 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$2(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$2(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // A new object is returned on each call, capturing the given presenter; a null presenter
        // is not rejected here and fails with NullPointerException only when call runs.
        return new SpecialHomePresenter$$Lambda$2(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any value that is not an AddressVO throws ClassCastException at this cast.
        this.presenter._lambda$subscribe$0((AddressVO) obj);
    }
}
