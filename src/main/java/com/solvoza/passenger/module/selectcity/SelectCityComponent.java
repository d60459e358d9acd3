/*
 * Declares the fragment-scoped graph for the city picker, which takes shared objects from
 * AppComponent and the view from SelectCityModule. Its only operation injects a
 * SelectCityFragment.
 */
package com.solvoza.passenger.module.selectcity;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SelectCityModule.class)
public interface SelectCityComponent {

    void inject(SelectCityFragment selectCityFragment);

}
