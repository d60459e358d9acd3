/*
 * Declares the route screen's injector, scoped with FragmentScrop, which draws on AppComponent and
 * RouteModule and has the single job of filling a RouteFragment.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = RouteModule.class
)
public interface RouteComponent {
    void inject(RouteFragment routeFragment);
}
