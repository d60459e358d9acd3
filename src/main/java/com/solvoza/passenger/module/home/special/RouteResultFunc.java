/*
 * Maps each DriveRouteResult emitted upstream through the static
 * SpecialHomePresenter._lambda$route$26 and emits its return value.
 */
package com.solvoza.passenger.module.home.special;

import com.amap.api.services.route.DriveRouteResult;

import rx.functions.Func1;

final class RouteResultFunc implements Func1 {
	/**
	 * One shared instance suffices because the mapping keeps no state.
	 */
	private static final RouteResultFunc instance = new RouteResultFunc();

	private RouteResultFunc() {
	}

	public static Func1 lambdaFactory$() {
		return instance;
	}

	@Override public Object call(Object p1) {
		return SpecialHomePresenter._lambda$route$26((DriveRouteResult) p1);
	}
}
