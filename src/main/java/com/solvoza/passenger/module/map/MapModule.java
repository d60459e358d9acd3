/*
 * Holds the view passed at construction and provides it whenever a MapContract.View is requested.
 */
package com.solvoza.passenger.module.map;

import dagger.Module;
import dagger.Provides;

@Module
public class MapModule {

    private MapContract.View mView;

    public MapModule(MapContract.View view) {
        mView = view;
    }

    @Provides
    MapContract.View provideHomeMapContractView() {
        return mView;
    }
}
