/*
 * Declares a fragment-scoped component that draws on AppComponent and HomeControlsModule to inject
 * HomeControlsFragment.
 */
package com.solvoza.passenger.module.home.controls;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HomeControlsModule.class)
public interface HomeControlsComponent {

    void inject(HomeControlsFragment fragment);
}
