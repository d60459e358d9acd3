/*
 * Maps each LimitEntity to a LimitVO through LimitVO.createFrom, as a Func1 with no state, so one
 * instance created at class load serves every caller of lambdaFactory$.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.LimitEntity;
import com.solvoza.passenger.module.vo.LimitVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$13 implements Func1 {
    private static final SpecialHomePresenter$$Lambda$13 instance = new SpecialHomePresenter$$Lambda$13();

    private SpecialHomePresenter$$Lambda$13() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast runs before createFrom, so any value that is not a LimitEntity throws
        // ClassCastException.
        return LimitVO.createFrom((LimitEntity) obj);
    }
}
