/*
 * Feeds each CostVO emitted by a stream into the presenter's parseData. This makes that method
 * usable as an Action1 subscriber callback bound to one presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.module.vo.CostVO;

import rx.functions.Action1;

final class ParseDataAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private ParseDataAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new ParseDataAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new ParseDataAction(presenter);
	}

	@Override public void call(Object p1) {
		// The argument must be a CostVO, or the cast throws a ClassCastException before parseData
		// is reached.
		presenter.parseData((CostVO) p1);
	}
}
