/*
 * Holds the view given at construction and returns it as the RouteContract.View that
 * RoutePresenter's constructor needs.
 */
package com.solvoza.passenger.module.route;

import dagger.Provides;

@dagger.Module
public class RouteModule {
    private RouteContract.View mView;

    public RouteModule(RouteContract.View view) {
        this.mView = view;
    }

    @Provides
    RouteContract.View provideRouteContractView() {
        return mView;
    }

}
