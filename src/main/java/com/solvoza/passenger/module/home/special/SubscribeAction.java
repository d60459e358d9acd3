/*
 * Invokes the presenter's no-argument _lambda$subscribe$2 whenever this Action0 runs, using the
 * presenter passed to lambdaFactory$.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class SubscribeAction implements Action0 {
	private final SpecialHomePresenter presenter;

	private SubscribeAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action0 get$Lambda(SpecialHomePresenter presenter) {
		return new SubscribeAction(presenter);
	}

	/**
	 * Creates a new instance per call, each bound to the given presenter.
	 */
	public static Action0 lambdaFactory$(SpecialHomePresenter presenter) {
		return new SubscribeAction(presenter);
	}

	@Override public void call() {
		presenter._lambda$subscribe$2();
	}
}
