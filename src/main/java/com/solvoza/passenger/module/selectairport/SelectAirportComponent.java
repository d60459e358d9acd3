/*
 * Declares the fragment-scoped component that takes app-wide dependencies from AppComponent and
 * the view from SelectAirportModule in order to inject SelectAirportFragment.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = SelectAirportModule.class,
        dependencies = AppComponent.class)
public interface SelectAirportComponent {

    void inject(SelectAirportFragment fragment);

}
