/*
 * Turns each CostEntity emitted by an RxJava stream into a CostVO through CostVO.createFrom.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.module.vo.CostVO;

import rx.functions.Func1;

final class CostToVoFunc implements Func1 {
	/**
	 * This is the only instance, and lambdaFactory$ returns it every time, because nothing is held
	 * per call.
	 */
	private static final CostToVoFunc instance = new CostToVoFunc();

	private CostToVoFunc() {
	}

	public static Func1 lambdaFactory$() {
		return instance;
	}

	@Override public Object call(Object p1) {
		// Any argument that is not a CostEntity fails the cast with a ClassCastException.
		return CostVO.createFrom((CostEntity) p1);
	}
}
