/*
 * Stores each AddressEntity given to this Action1 as the origin address of a captured
 * AddressRepository, so an RxJava stream can update the repository as a side effect.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.entity.AddressEntity;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SpecialHomePresenter$$Lambda$69 implements Action1 {
    /**
     * Only the repository is captured, so this adapter reaches no presenter state.
     */
    private final AddressRepository arg$1;

    private SpecialHomePresenter$$Lambda$69(AddressRepository addressRepository) {
        this.arg$1 = addressRepository;
    }

    private static Action1 get$Lambda(AddressRepository addressRepository) {
        return new SpecialHomePresenter$$Lambda$69(addressRepository);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast requires AddressEntity input, and a value of another type throws
        // ClassCastException before the repository is touched.
        this.arg$1.setOriginAddress((AddressEntity) obj);
    }

    public static Action1 lambdaFactory$(AddressRepository addressRepository) {
        return new SpecialHomePresenter$$Lambda$69(addressRepository);
    }
}
