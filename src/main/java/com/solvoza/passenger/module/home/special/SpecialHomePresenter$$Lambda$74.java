/*
 * Routes a button click on an ExSweetAlertDialog to the presenter's _lambda$onSocketEvent$49,
 * handing over the clicked dialog so the presenter method can work with it.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.view.dialog.ExSweetAlertDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class SpecialHomePresenter$$Lambda$74 implements ExSweetAlertDialog.OnSweetClickListener {
    /**
     * Presenter captured at construction; every click is delivered to this instance.
     */
    private final SpecialHomePresenter arg$1;

    private SpecialHomePresenter$$Lambda$74(SpecialHomePresenter specialHomePresenter) {
        this.arg$1 = specialHomePresenter;
    }

    private static ExSweetAlertDialog.OnSweetClickListener get$Lambda(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$74(specialHomePresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(ExSweetAlertDialog exSweetAlertDialog) {
        // The dialog is passed on as is, and this listener does not dismiss it, so closing it is
        // up to the presenter method.
        this.arg$1._lambda$onSocketEvent$49(exSweetAlertDialog);
    }

    public static ExSweetAlertDialog.OnSweetClickListener lambdaFactory$(SpecialHomePresenter specialHomePresenter) {
        return new SpecialHomePresenter$$Lambda$74(specialHomePresenter);
    }
}
