/*
 * Supplies the screen's view to the dependency graph. The fragment passes itself in, and the
 * provides method returns that same instance on every call.
 */
package com.solvoza.passenger.module.cancelorderreason;

import dagger.Module;
import dagger.Provides;

@Module
public class CancelOrderReasonModule {

    private CancelOrderReasonContract.View mView;

    public CancelOrderReasonModule(CancelOrderReasonContract.View view) {
        mView = view;
    }

    @Provides
    CancelOrderReasonContract.View provideCancelOrderReasonContractView() {
        return mView;
    }
}
