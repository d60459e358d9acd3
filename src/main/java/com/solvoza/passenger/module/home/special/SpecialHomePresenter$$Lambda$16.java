/*
 * Turns each PassengerEntity into a PassengerVO via PassengerVO.createFrom, as a stateless Func1
 * whose single instance lambdaFactory$ returns on every call.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.module.vo.PassengerVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$16 implements Func1 {
    private static final SpecialHomePresenter$$Lambda$16 instance = new SpecialHomePresenter$$Lambda$16();

    private SpecialHomePresenter$$Lambda$16() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast happens before createFrom, so a value of another type throws ClassCastException
        // and createFrom is not called.
        return PassengerVO.createFrom((PassengerEntity) obj);
    }
}
