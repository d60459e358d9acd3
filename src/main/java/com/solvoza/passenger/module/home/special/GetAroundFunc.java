/*
 * Binds a fixed latitude and longitude to an RxJava Func1. Each Long emitted upstream goes to the
 * presenter's _lambda$getAround$22 together with those coordinates, and whatever that method
 * returns becomes the mapped value.
 */
package com.solvoza.passenger.module.home.special;

import rx.functions.Func1;

final class GetAroundFunc implements Func1 {
	private final SpecialHomePresenter presenter;
	private final double latitude;
	private final double longitude;

	private GetAroundFunc(SpecialHomePresenter presenter, double latitude, double longitude) {
		this.presenter = presenter;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	private static Func1 get$Lambda(SpecialHomePresenter presenter, double latitude, double longitude) {
		return new GetAroundFunc(presenter, latitude, longitude);
	}

	/**
	 * Each call builds a new instance, so the coordinates stay fixed for that stream until a new
	 * function is made for a new position.
	 */
	public static Func1 lambdaFactory$(SpecialHomePresenter presenter, double latitude, double longitude) {
		return new GetAroundFunc(presenter, latitude, longitude);
	}

	@Override public Object call(Object p1) {
		// The argument must be a Long, or the cast throws.
		return presenter._lambda$getAround$22(latitude, longitude, (Long) p1);
	}
}
