/*
 * Holds the view passed in at construction and supplies it as the CustomContract.View binding, so
 * the presenter receives that same view.
 */
package com.solvoza.passenger.module.custom;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomModule {

    private CustomContract.View mView;

    public CustomModule(CustomContract.View view) {
        this.mView = view;
    }

    @Provides
    CustomContract.View provideCustomContractView() {
        return mView;
    }

}
