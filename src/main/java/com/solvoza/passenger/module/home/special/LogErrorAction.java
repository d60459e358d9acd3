/*
 * Logs each Throwable it receives at error level through KLog.e.
 */
package com.solvoza.passenger.module.home.special;

import com.socks.library.KLog;

import rx.functions.Action1;

final class LogErrorAction implements Action1 {
	/**
	 * Nothing is held per call, so lambdaFactory$ always hands out this one instance.
	 */
	private static final LogErrorAction instance = new LogErrorAction();

	private LogErrorAction() {
	}

	public static Action1 lambdaFactory$() {
		return instance;
	}

	@Override public void call(Object p1) {
		KLog.e((Throwable) p1);
	}
}
