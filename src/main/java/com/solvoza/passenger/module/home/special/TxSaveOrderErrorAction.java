/*
 * Routes a Throwable from the tx save-order stream's error path to the presenter's
 * _lambda$txSaveOrder$37, through the captured presenter.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class TxSaveOrderErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private TxSaveOrderErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new TxSaveOrderErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new TxSaveOrderErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument is cast to Throwable, so only error values may be passed.
		presenter._lambda$txSaveOrder$37((Throwable) p1);
	}
}
