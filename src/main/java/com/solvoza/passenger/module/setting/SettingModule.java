/*
 * Dagger module that supplies the view passed to its constructor wherever SettingContract.View is
 * injected.
 */
package com.solvoza.passenger.module.setting;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    private SettingContract.View mView;

    public SettingModule(SettingContract.View view) {
        mView = view;
    }

    @Provides
    SettingContract.View provideSettingContractView() {
        return mView;
    }
}
