/*
 * Supplies the view given at construction, so the presenter receives the fragment that built the
 * module as its view.
 */
package com.solvoza.passenger.module.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {

    private RechargeContract.View mView;

    public RechargeModule(RechargeContract.View mView) {
        this.mView = mView;
    }

    @Provides
    RechargeContract.View provideRechargeContractView() {
        return mView;
    }

}
