/*
 * Declares the fragment-scoped component that combines DetailsModule with AppComponent's exposed
 * dependencies to inject DetailsFragment.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = DetailsModule.class,
        dependencies = AppComponent.class)
public interface DetailsComponent {

    void inject(DetailsFragment detailsFragment);
}
