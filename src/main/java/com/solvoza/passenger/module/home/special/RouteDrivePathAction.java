/*
 * Passes each DrivePath emitted by a stream to the presenter's _lambda$route$27. It sends along a
 * timestamp and key fixed when the action was created, so the presenter receives those values
 * rather than ones read later.
 */
package com.solvoza.passenger.module.home.special;

import com.amap.api.services.route.DrivePath;

import rx.functions.Action1;

final class RouteDrivePathAction implements Action1 {
	private final SpecialHomePresenter presenter;
	private final long timestamp;
	private final String key;

	private RouteDrivePathAction(SpecialHomePresenter presenter, long timestamp, String key) {
		this.presenter = presenter;
		this.timestamp = timestamp;
		this.key = key;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter, long timestamp, String key) {
		return new RouteDrivePathAction(presenter, timestamp, key);
	}

	/**
	 * Builds a new action per call, binding the current presenter, timestamp and key.
	 */
	public static Action1 lambdaFactory$(SpecialHomePresenter presenter, long timestamp, String key) {
		return new RouteDrivePathAction(presenter, timestamp, key);
	}

	@Override public void call(Object p1) {
		// The DrivePath comes third, after the stored timestamp and key.
		presenter._lambda$route$27(timestamp, key, (DrivePath) p1);
	}
}
