/*
 * Dagger component in the FragmentScrop scope that draws on AppComponent bindings and
 * InformationModule to inject InformationFragment.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = {AppComponent.class}, modules = {InformationModule.class})
public interface InformationComponent {
    void inject(InformationFragment informationFragment);
}
