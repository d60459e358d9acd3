/*
 * Supplies the history view to the graph, returning the object given to its constructor each time.
 */
package com.solvoza.passenger.module.invoice.history;

import dagger.Provides;

@dagger.Module
public class HistoryModule {

    private HistoryContract.View mView;

    public HistoryModule(HistoryContract.View view) {
        mView = view;
    }

    @Provides
    HistoryContract.View provideHistoryContractView() {
        return mView;
    }
}
