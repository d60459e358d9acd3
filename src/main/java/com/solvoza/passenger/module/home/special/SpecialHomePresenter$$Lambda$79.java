/*
 * Converts each CarEntity into a CarVO by calling CarVO.createFrom, as an RxJava Func1 that
 * captures no state.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.CarEntity;
import com.solvoza.passenger.module.vo.CarVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$79 implements Func1 {
    /**
     * The class has no fields, so one shared instance serves every caller, and lambdaFactory$
     * always returns this same object.
     */
    private static final SpecialHomePresenter$$Lambda$79 instance = new SpecialHomePresenter$$Lambda$79();

    private SpecialHomePresenter$$Lambda$79() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return CarVO.createFrom((CarEntity) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
