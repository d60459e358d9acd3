/*
 * Hides the loading view of the SpecialHomeContract.View captured at creation whenever this
 * no-argument RxJava callback runs.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
	private final SpecialHomeContract.View view;

	private HideLoadingAction(SpecialHomeContract.View view) {
		this.view = view;
	}

	private static Action0 get$Lambda(SpecialHomeContract.View view) {
		return new HideLoadingAction(view);
	}

	/**
	 * Returns a new instance on each call, bound to the given view.
	 */
	public static Action0 lambdaFactory$(SpecialHomeContract.View view) {
		return new HideLoadingAction(view);
	}

	@Override public void call() {
		view.hideLoadingView();
	}
}
