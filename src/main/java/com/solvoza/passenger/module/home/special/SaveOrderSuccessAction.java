/*
 * Delivers each OrderEntity emitted by a stream to the presenter's _lambda$saveOrder$33, acting as
 * the success callback bound to one presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.OrderEntity;

import rx.functions.Action1;

final class SaveOrderSuccessAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private SaveOrderSuccessAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new SaveOrderSuccessAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new SaveOrderSuccessAction(presenter);
	}

	@Override public void call(Object p1) {
		// Any argument that is not an OrderEntity fails the cast with a ClassCastException before
		// the presenter is called.
		presenter._lambda$saveOrder$33((OrderEntity) p1);
	}
}
