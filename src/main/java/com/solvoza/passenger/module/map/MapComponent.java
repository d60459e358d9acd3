/*
 * Declares the map fragment's component, which draws shared objects from AppComponent and the view
 * from MapModule.
 */
package com.solvoza.passenger.module.map;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
  dependencies = {AppComponent.class},
  modules = {MapModule.class}
)
public interface MapComponent {
    void inject(MapFragment mapFragment);
}
