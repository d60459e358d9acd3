/*
 * Dagger module that hands out the MessageContract.View given to its constructor whenever that
 * type is injected.
 */
package com.solvoza.passenger.module.message;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private MessageContract.View mView;

    public MessageModule(MessageContract.View view) {
        mView = view;
    }

    @Provides
    MessageContract.View provideMessageContractView() {
        return mView;
    }
}
