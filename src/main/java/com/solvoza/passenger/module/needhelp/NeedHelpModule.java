/*
 * Hands the view given to its constructor to the dependency graph as this screen's
 * NeedHelpContract.View.
 */
package com.solvoza.passenger.module.needhelp;

import dagger.Module;
import dagger.Provides;

@Module
public class NeedHelpModule {

    private NeedHelpContract.View mView;

    public NeedHelpModule(NeedHelpContract.View view){
        this.mView = view;
    }

    @Provides
    NeedHelpContract.View provideNeedhelpContractView(){
        return this.mView;
    }

}
