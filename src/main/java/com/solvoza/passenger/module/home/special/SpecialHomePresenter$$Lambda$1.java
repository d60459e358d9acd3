/*
 * Converts each AMapLocation it receives into an AddressVO by calling AddressVO.createFrom, and
 * returns the result as an RxJava Func1 value; it keeps no state, so lambdaFactory$ returns one
 * shared instance.
 */
package com.solvoza.passenger.module.home.special;

import com.amap.api.location.AMapLocation;
import com.solvoza.passenger.module.vo.AddressVO;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$1 implements Func1 {
    private static final SpecialHomePresenter$$Lambda$1 instance = new SpecialHomePresenter$$Lambda$1();

    private SpecialHomePresenter$$Lambda$1() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The input is cast first, so an object that is not an AMapLocation throws
        // ClassCastException before createFrom runs.
        return AddressVO.createFrom((AMapLocation) obj);
    }
}
