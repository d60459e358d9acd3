/*
 * Routes a Throwable from a stream's error path to the presenter's _lambda$listCarLevel$25, using
 * the presenter captured when the action was built.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class ListCarLevelErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private ListCarLevelErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new ListCarLevelErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ListCarLevelErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument is cast to Throwable, so this action only fits error callbacks.
		presenter._lambda$listCarLevel$25((Throwable) p1);
	}
}
