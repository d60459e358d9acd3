/*
 * Hands a Throwable from the save-order stream's error path to the presenter's
 * _lambda$saveOrder$34, through the presenter stored at construction.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class SaveOrderErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private SaveOrderErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new SaveOrderErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new SaveOrderErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument is cast to Throwable, so it must be the error notification's value.
		presenter._lambda$saveOrder$34((Throwable) p1);
	}
}
