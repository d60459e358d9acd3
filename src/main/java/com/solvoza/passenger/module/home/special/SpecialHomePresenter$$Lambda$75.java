/*
 * Dismisses the clicked ExSweetAlertDialog and does nothing else, as a stateless click listener.
 */
package com.solvoza.passenger.module.home.special;

import android.app.Dialog;

import com.solvoza.view.dialog.ExSweetAlertDialog;

import java.lang.invoke.LambdaForm$Hidden;

final class SpecialHomePresenter$$Lambda$75 implements ExSweetAlertDialog.OnSweetClickListener {
    /**
     * No state is held, so every lambdaFactory$ call returns this same instance, and it can be
     * reused across dialogs.
     */
    private static final SpecialHomePresenter$$Lambda$75 instance = new SpecialHomePresenter$$Lambda$75();

    private SpecialHomePresenter$$Lambda$75() {
    }

    /**
     * The cast to android.app.Dialog requires the dialog passed in to be a Dialog subclass, or a
     * ClassCastException is thrown.
     */
    @Override
    @LambdaForm$Hidden
    public void onClick(ExSweetAlertDialog exSweetAlertDialog) {
        ((Dialog) exSweetAlertDialog).dismiss();
    }

    public static ExSweetAlertDialog.OnSweetClickListener lambdaFactory$() {
        return instance;
    }
}
