/*
 * Holds one SpecialHomePresenter and passes each LimitVO it receives to that presenter's setLimit,
 * so every emitted value is applied to the same presenter that was bound at creation.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.LimitVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$14 implements Action1 {
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$14(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action1 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$14(specialHomePresenter);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // A new object is made on each call, capturing this presenter; a null argument is accepted
        // here and only fails with NullPointerException when call runs.
        return new SpecialHomePresenter$$Lambda$14(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any value that is not a LimitVO throws ClassCastException before setLimit is reached.
        this.presenter.setLimit((LimitVO) obj);
    }
}
