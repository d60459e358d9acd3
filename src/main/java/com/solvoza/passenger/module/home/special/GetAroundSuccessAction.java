/*
 * Passes each List emitted by a stream to the static SpecialHomePresenter._lambda$getAround$23 as
 * an Action1 callback.
 */
package com.solvoza.passenger.module.home.special;

import java.util.List;

import rx.functions.Action1;

final class GetAroundSuccessAction implements Action1 {
	/**
	 * Needs no presenter reference, so one shared instance serves every caller.
	 */
	private static final GetAroundSuccessAction instance = new GetAroundSuccessAction();

	private GetAroundSuccessAction() {
	}

	public static Action1 lambdaFactory$() {
		return instance;
	}

	@Override public void call(Object p1) {
		SpecialHomePresenter._lambda$getAround$23((List) p1);
	}
}
