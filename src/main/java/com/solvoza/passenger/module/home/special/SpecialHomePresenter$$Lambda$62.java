/*
 * Hands each CostVO that reaches this Action1 to SpecialHomePresenter.parseData, so a stream of
 * CostVO values can be consumed directly by the presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.CostVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$62 implements Action1 {
    /**
     * Presenter bound at construction; parseData is always called on this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$62(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static Action1 get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$62(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast requires CostVO input; any other element type fails here with
        // ClassCastException instead of inside parseData.
        this.arg$1.parseData((CostVO) obj);
    }

    public static Action1 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$62(specialHomePresenter);
    }
}
