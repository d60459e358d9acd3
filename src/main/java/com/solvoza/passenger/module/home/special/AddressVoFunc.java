/*
 * Turns each AddressEntity emitted by an RxJava stream into an AddressVO through
 * AddressVO.createFrom.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.module.vo.AddressVO;

import rx.functions.Func1;

final class AddressVoFunc implements Func1 {
	/**
	 * This is the only instance, and lambdaFactory$ returns it every time, since the function
	 * keeps no state.
	 */
	private static final AddressVoFunc instance = new AddressVoFunc();

	private AddressVoFunc() {
	}

	public static Func1 lambdaFactory$() {
		return instance;
	}

	@Override public Object call(Object p1) {
		// Any argument that is not an AddressEntity fails the cast with a ClassCastException.
		return AddressVO.createFrom((AddressEntity) p1);
	}
}
