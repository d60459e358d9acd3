/*
 * Dagger module that puts the fragment into the graph as SelectAddressContract.View, so the
 * presenter's constructor can receive it.
 */
package com.solvoza.passenger.module.selectaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectAddressModule {

    private SelectAddressContract.View mView;

    public SelectAddressModule(SelectAddressContract.View view){
        mView = view;
    }

    @Provides
    SelectAddressContract.View provideSelectAddressContractView() {
        return mView;
    }
}
