/*
 * Supplies the send-word view to the graph by holding the view given at construction and returning
 * that same reference on each request.
 */
package com.solvoza.passenger.module.sendword;

import dagger.Provides;

@dagger.Module
public class SendWordModule {
    private SendWordContract.View mView;

    public SendWordModule(SendWordContract.View view){
        mView=view;
    }
    @Provides
    SendWordContract.View provideSendwordContractView(){
        return mView;
    }
}
