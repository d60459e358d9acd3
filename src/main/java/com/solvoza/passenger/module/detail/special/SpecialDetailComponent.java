/*
 * Dagger component in fragment scope that depends on AppComponent and injects
 * SpecialDetailFragment's @Inject fields using SpecialDetailModule.
 */
package com.solvoza.passenger.module.detail.special;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SpecialDetailModule.class)
public interface SpecialDetailComponent {
    void inject(SpecialDetailFragment fragment);
}
