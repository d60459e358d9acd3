/*
 * Supplies the fragment as the DriverDetailContract.View: it keeps the reference given to its
 * constructor and returns that same object on every request.
 */
package com.solvoza.passenger.module.driverdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverDetailModule {

    private DriverDetailContract.View mView;

    public DriverDetailModule(DriverDetailContract.View view) {
        mView = view;
    }

    @Provides
    DriverDetailContract.View provideDriverDetailContractView() {
        return mView;
    }
}
