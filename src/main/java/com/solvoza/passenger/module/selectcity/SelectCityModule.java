/*
 * Supplies SelectCityContract.View to the graph. It holds the instance given at construction,
 * which is the fragment itself, and returns that same instance on every request.
 */
package com.solvoza.passenger.module.selectcity;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectCityModule {

    private SelectCityContract.View mView;

    public SelectCityModule(SelectCityContract.View view) {
        mView = view;
    }

    @Provides
    SelectCityContract.View provideSelectCityContractView() {
        return mView;
    }
}
