/*
 * Dagger component, scoped by FragmentScrop, that combines AppComponent's bindings with
 * CustomModule to inject a CustomFragment.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CustomModule.class)
public interface CustomComponent {

    void inject(CustomFragment fragment);

}
