/*
 * Keeps the view given at construction and supplies it wherever CancelContract.View is injected,
 * such as CancelPresenter's constructor.
 */
package com.solvoza.passenger.module.cancelorder;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelModule {
    private CancelContract.View mView;

    public CancelModule(CancelContract.View view) {
        mView = view;
    }

    @Provides
    CancelContract.View provideCancelContractView() {
        return mView;
    }
}
