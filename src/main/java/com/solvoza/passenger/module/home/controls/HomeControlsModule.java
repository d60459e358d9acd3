/*
 * Dagger module that hands out the home-controls view it was constructed with to anything in the
 * graph that needs HomeControlsContract.View.
 */
package com.solvoza.passenger.module.home.controls;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeControlsModule {

    private HomeControlsContract.View mView;

    public HomeControlsModule(final HomeControlsContract.View view) {
        mView = view;
    }

    @Provides
    HomeControlsContract.View provideHomeControlsContractView() {
        return mView;
    }
    
}
