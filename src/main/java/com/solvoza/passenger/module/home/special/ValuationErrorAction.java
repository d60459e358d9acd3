/*
 * Forwards a Throwable from a valuation stream's error path to the presenter's
 * _lambda$valuation$31, using the presenter bound at creation.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class ValuationErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private ValuationErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new ValuationErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ValuationErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument is cast to Throwable, so only error notifications fit here.
		presenter._lambda$valuation$31((Throwable) p1);
	}
}
