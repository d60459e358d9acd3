/*
 * Maps each emitted List through the static SpecialHomePresenter._lambda$listCarLevel$24 and emits
 * whatever it returns.
 */
package com.solvoza.passenger.module.home.special;

import java.util.List;

import rx.functions.Func1;

final class ListCarLevelFunc implements Func1 {
	/**
	 * It is stateless, so one shared instance is reused.
	 */
	private static final ListCarLevelFunc instance = new ListCarLevelFunc();

	private ListCarLevelFunc() {
	}

	public static Func1 lambdaFactory$() {
		return instance;
	}

	@Override public Object call(Object p1) {
		return SpecialHomePresenter._lambda$listCarLevel$24((List) p1);
	}
}
