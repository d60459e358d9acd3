/*
 * Dagger module that hands the SpecialDetailContract.View passed to its constructor to whatever in
 * the graph asks for it.
 */
package com.solvoza.passenger.module.detail.special;

import dagger.Module;
import dagger.Provides;

@Module
public class SpecialDetailModule {

    private SpecialDetailContract.View mView;

    public SpecialDetailModule(SpecialDetailContract.View view) {
        mView = view;
    }

    @Provides
    SpecialDetailContract.View provideSpecialDetailContractView() {
        return mView;
    }
}
