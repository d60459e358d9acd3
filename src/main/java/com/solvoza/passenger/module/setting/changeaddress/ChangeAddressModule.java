/*
 * Holds the view passed in at construction and supplies it whenever the graph needs
 * ChangeAddressContract.View, as when it builds the presenter.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeAddressModule {
    private ChangeAddressContract.View mView;

    public ChangeAddressModule(ChangeAddressContract.View view) {
        mView = view;
    }

    @Provides
    ChangeAddressContract.View provideChangeaddressContractView() {
        return mView;
    }
}
