/*
 * Converts each AddressEntity into an AddressVO by calling AddressVO.createFrom, as an RxJava
 * Func1 that captures no state.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.module.vo.AddressVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$71 implements Func1 {
    /**
     * The class has no fields, so one shared instance serves every caller, and lambdaFactory$
     * always returns this same object.
     */
    private static final SpecialHomePresenter$$Lambda$71 instance = new SpecialHomePresenter$$Lambda$71();

    private SpecialHomePresenter$$Lambda$71() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return AddressVO.createFrom((AddressEntity) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
