/*
 * Runs the presenter's no-argument _lambda$valuation$29 each time this Action0 is invoked, using
 * the presenter captured at construction.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class ValuationAction implements Action0 {
	private final SpecialHomePresenter presenter;

	private ValuationAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action0 get$Lambda(SpecialHomePresenter presenter) {
		return new ValuationAction(presenter);
	}

	/**
	 * Returns a new instance for every call, bound to the given presenter.
	 */
	public static Action0 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ValuationAction(presenter);
	}

	@Override public void call() {
		presenter._lambda$valuation$29();
	}
}
