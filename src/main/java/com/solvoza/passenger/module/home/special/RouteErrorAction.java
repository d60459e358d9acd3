/*
 * Forwards a Throwable from a route stream's error path to the presenter's _lambda$route$28, using
 * the presenter bound at creation.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Action1;

final class RouteErrorAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private RouteErrorAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new RouteErrorAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new RouteErrorAction(presenter);
	}

	@Override public void call(Object p1) {
		// The cast means only Throwable values may reach this action.
		presenter._lambda$route$28((Throwable) p1);
	}
}
