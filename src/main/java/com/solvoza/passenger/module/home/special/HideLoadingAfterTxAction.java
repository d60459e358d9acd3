/*
 * Calls hideLoadingView on the SpecialHomeContract.View held since construction each time this
 * Action0 is invoked.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class HideLoadingAfterTxAction implements Action0 {
	private final SpecialHomeContract.View view;

	private HideLoadingAfterTxAction(SpecialHomeContract.View view) {
		this.view = view;
	}

	private static Action0 get$Lambda(SpecialHomeContract.View view) {
		return new HideLoadingAfterTxAction(view);
	}

	/**
	 * A fresh instance is created per call, so each stream can bind its own view reference.
	 */
	public static Action0 lambdaFactory$(SpecialHomeContract.View view) {
		return new HideLoadingAfterTxAction(view);
	}

	@Override public void call() {
		view.hideLoadingView();
	}
}
