/*
 * Shows a List emitted by a stream through the captured SpecialHomeContract.View's showTypeTime,
 * as an Action1 callback.
 */
package com.solvoza.passenger.module.home.special;

import java.util.List;

import rx.functions.Action1;

final class ShowTypeTimeAction implements Action1 {
	private final SpecialHomeContract.View view;

	private ShowTypeTimeAction(SpecialHomeContract.View view) {
		this.view = view;
	}

	private static Action1 get$Lambda(SpecialHomeContract.View view) {
		return new ShowTypeTimeAction(view);
	}

	public static Action1 lambdaFactory$(SpecialHomeContract.View view) {
		return new ShowTypeTimeAction(view);
	}

	@Override public void call(Object p1) {
		// The list is handed over as is, so any preparation has to be done earlier in the stream.
		view.showTypeTime((List) p1);
	}
}
