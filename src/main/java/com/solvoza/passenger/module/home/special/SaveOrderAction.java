/*
 * Runs the presenter's no-argument _lambda$saveOrder$32 each time this Action0 is invoked, bound
 * to the presenter captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class SaveOrderAction implements Action0 {
	private final SpecialHomePresenter presenter;

	private SaveOrderAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action0 get$Lambda(SpecialHomePresenter presenter) {
		return new SaveOrderAction(presenter);
	}

	/**
	 * Returns a new instance per call, each tied to the given presenter.
	 */
	public static Action0 lambdaFactory$(SpecialHomePresenter presenter) {
		return new SaveOrderAction(presenter);
	}

	@Override public void call() {
		presenter._lambda$saveOrder$32();
	}
}
