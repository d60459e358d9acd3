/*
 * Binds the InformationContract.View given at construction, so the graph hands that same view
 * object to every request.
 */
package com.solvoza.passenger.module.invoice.information;

import dagger.Module;
import dagger.Provides;

@Module
public class InformationModule {
    private InformationContract.View mView;

    public InformationModule(InformationContract.View view) {
        this.mView = view;
    }

    @Provides
    InformationContract.View provideInformationContractView() {
        return mView;
    }
}
