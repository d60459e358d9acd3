/*
 * Converts each CostEntity into a CostVO by calling CostVO.createFrom, as an RxJava Func1 that
 * captures no state.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.module.vo.CostVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$59 implements Func1 {
    /**
     * The class has no fields, so one shared instance serves every caller, and lambdaFactory$
     * always returns this same object.
     */
    private static final SpecialHomePresenter$$Lambda$59 instance = new SpecialHomePresenter$$Lambda$59();

    private SpecialHomePresenter$$Lambda$59() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return CostVO.createFrom((CostEntity) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
