/*
 * Supplies the view to the component: the module keeps the view given to its constructor and
 * returns that same object whenever a View is requested.
 */
package com.solvoza.passenger.module.selectairport;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectAirportModule {
    private SelectAirportContract.View mView;

    public SelectAirportModule(SelectAirportContract.View view) {
        mView = view;
    }

    @Provides
    SelectAirportContract.View provideSelectAirportContractView() {
        return mView;
    }
}
