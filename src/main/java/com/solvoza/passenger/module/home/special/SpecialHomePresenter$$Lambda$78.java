/*
 * Applies the static SpecialHomePresenter._lambda$null$21 to each List given to this Func1 and
 * returns its result, passing the list as a raw List.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class SpecialHomePresenter$$Lambda$78 implements Func1 {
    /**
     * Stateless, so one shared instance is returned by every lambdaFactory$ call.
     */
    private static final SpecialHomePresenter$$Lambda$78 instance = new SpecialHomePresenter$$Lambda$78();

    private SpecialHomePresenter$$Lambda$78() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return SpecialHomePresenter._lambda$null$21((List) obj);
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }
}
