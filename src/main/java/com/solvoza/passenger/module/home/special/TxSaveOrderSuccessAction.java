/*
 * Passes each OrderEntity emitted by a stream to the presenter's _lambda$txSaveOrder$36, serving
 * as the success callback for one presenter.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.data.entity.OrderEntity;

import rx.functions.Action1;

final class TxSaveOrderSuccessAction implements Action1 {
	private final SpecialHomePresenter presenter;

	private TxSaveOrderSuccessAction(SpecialHomePresenter presenter) {
		this.presenter = presenter;
	}

	private static Action1 get$Lambda(SpecialHomePresenter presenter) {
		return new TxSaveOrderSuccessAction(presenter);
	}

	public static Action1 lambdaFactory$(SpecialHomePresenter presenter) {
		return new TxSaveOrderSuccessAction(presenter);
	}

	@Override public void call(Object p1) {
		// An argument that is not an OrderEntity throws a ClassCastException here, before the
		// presenter method runs.
		presenter._lambda$txSaveOrder$36((OrderEntity) p1);
	}
}
