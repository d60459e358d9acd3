/*
 * Invokes the presenter's _lambda$valuation$30 whenever this no-argument callback runs. It is
 * separate from ValuationAction, which calls _lambda$valuation$29.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class ValuationRefreshAction implements Action0 {
	private final SpecialHomePresenter presenter;

	private ValuationRefreshAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action0 get$Lambda(SpecialHomePresenter presenter) {
		return new ValuationRefreshAction(presenter);
	}

	/**
	 * Creates a new instance per call, each holding the given presenter.
	 */
	public static Action0 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ValuationRefreshAction(presenter);
	}

	@Override public void call() {
		presenter._lambda$valuation$30();
	}
}
