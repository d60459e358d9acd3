/*
 * Declares the fragment-scoped component that injects PersonFragment from PersonModule and the
 * AppComponent's exposed dependencies.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(modules = PersonModule.class, dependencies = AppComponent.class)
public interface PersonComponent {
    void inject(PersonFragment mainFragment);
}
