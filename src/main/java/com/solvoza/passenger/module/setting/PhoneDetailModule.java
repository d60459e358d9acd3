/*
 * Dagger module that supplies the view given to its constructor wherever a
 * PhoneDetailContract.View is injected.
 */
package com.solvoza.passenger.module.setting;

import dagger.Module;
import dagger.Provides;

@Module
public class PhoneDetailModule {

    private final PhoneDetailContract.View mView;

    public PhoneDetailModule(PhoneDetailContract.View menuContractView) {
        this.mView = menuContractView;
    }

    @Provides
    public PhoneDetailContract.View provideMenuContractView() {
        return mView;
    }

}
