/*
 * Holds the view instance given at construction and hands that same instance to the graph each
 * time provideWalletContractView is called.
 */
package com.solvoza.passenger.module.wallet;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {

    private WalletContract.View mView;

    public WalletModule(WalletContract.View view){
        mView = view;
    }

    @Provides
    WalletContract.View provideWalletContractView(){
        return mView;
    }
}
