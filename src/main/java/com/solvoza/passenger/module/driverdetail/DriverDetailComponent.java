/*
 * Declares the injection entry point for DriverDetailFragment, which draws app-wide objects from
 * AppComponent and the view from DriverDetailModule.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {DriverDetailModule.class}
)
public interface DriverDetailComponent {

    void inject(DriverDetailFragment fragment);
}
