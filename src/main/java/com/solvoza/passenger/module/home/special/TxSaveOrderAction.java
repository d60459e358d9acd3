/*
 * Invokes the presenter's _lambda$txSaveOrder$35 each time this no-argument callback runs, bound
 * to the presenter supplied at creation.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class TxSaveOrderAction implements Action0 {
	private final SpecialHomePresenter presenter;

	private TxSaveOrderAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action0 get$Lambda(SpecialHomePresenter presenter) {
		return new TxSaveOrderAction(presenter);
	}

	/**
	 * Each call yields a new instance holding the given presenter.
	 */
	public static Action0 lambdaFactory$(SpecialHomePresenter presenter) {
		return new TxSaveOrderAction(presenter);
	}

	@Override public void call() {
		presenter._lambda$txSaveOrder$35();
	}
}
