/*
 * Keeps the fragment handed in at construction and supplies it as DetailsContract.View, so the
 * presenter's constructor receives the screen it drives.
 */
package com.solvoza.passenger.module.details;

import dagger.Module;
import dagger.Provides;

@Module
public class DetailsModule {

    private DetailsContract.View mView;

    public DetailsModule(DetailsContract.View view){
        mView = view;
    }

    @Provides
    DetailsContract.View provideDetailsContractView(){
        return mView;
    }
}
