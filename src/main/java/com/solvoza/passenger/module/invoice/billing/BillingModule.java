/*
 * Supplies the fragment passed in at construction as the BillingContract.View for anything in the
 * component that needs it.
 */
package com.solvoza.passenger.module.invoice.billing;

import dagger.Module;
import dagger.Provides;

@Module
public class BillingModule {

    private BillingContract.View mView;

    public BillingModule(BillingContract.View view) {
        mView = view;
    }

    @Provides
    BillingContract.View provideJourneyContractView(){
        return mView;
    }
}
