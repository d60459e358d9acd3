/*
 * Shows a List emitted by a stream through the captured SpecialHomeContract.View's showCarType,
 * acting as an Action1 callback.
 */
package com.solvoza.passenger.module.home.special;

import java.util.List;

import rx.functions.Action1;

final class ShowCarTypeAction implements Action1 {
	private final SpecialHomeContract.View view;

	private ShowCarTypeAction(SpecialHomeContract.View view) {
		this.view = view;
	}

	private static Action1 get$Lambda(SpecialHomeContract.View view) {
		return new ShowCarTypeAction(view);
	}

	public static Action1 lambdaFactory$(SpecialHomeContract.View view) {
		return new ShowCarTypeAction(view);
	}

	@Override public void call(Object p1) {
		// The list is passed unchanged, so any filtering or ordering must happen upstream.
		view.showCarType((List) p1);
	}
}
