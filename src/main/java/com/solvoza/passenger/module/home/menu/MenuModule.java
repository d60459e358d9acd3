/*
 * Holds the view passed to its constructor and supplies that same instance whenever a
 * MenuContract.View is requested.
 */
package com.solvoza.passenger.module.home.menu;

import dagger.Provides;

@dagger.Module
public class MenuModule {

    private final MenuContract.View mView;

    public MenuModule(MenuContract.View view) {
        mView = view;
    }

    @Provides
    public MenuContract.View provideMenuContractView() {
        return mView;
    }
}
