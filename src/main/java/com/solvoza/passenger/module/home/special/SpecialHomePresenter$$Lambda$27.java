/*
 * Takes no input; each run calls _lambda$autoCancel$15 on the presenter captured at creation.
 */
package com.solvoza.passenger.module.home.special;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class SpecialHomePresenter$$Lambda$27 implements Action0 {
    /**
     * Assigned once in the constructor, so every call reaches the same presenter.
     */
    private final SpecialHomePresenter presenter;

    private SpecialHomePresenter$$Lambda$27(SpecialHomePresenter specialHomePresenter) {
        this.presenter = specialHomePresenter;
    }

    private static Action0 get(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$27(specialHomePresenter);
    }

    public static Action0 lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        // Builds a fresh object on each call; a null presenter is not rejected here and causes a
        // NullPointerException only when call runs.
        return new SpecialHomePresenter$$Lambda$27(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.presenter._lambda$autoCancel$15();
    }
}
