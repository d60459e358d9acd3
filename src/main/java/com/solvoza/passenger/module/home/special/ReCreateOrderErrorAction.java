/*
 * Sends a Throwable from a stream's error path to the presenter's _lambda$reCreateOrder$20,
 * keeping the presenter given to lambdaFactory$.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class ReCreateOrderErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private ReCreateOrderErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new ReCreateOrderErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ReCreateOrderErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument is cast to Throwable, so it must come from an error notification.
		presenter._lambda$reCreateOrder$20((Throwable) p1);
	}
}
