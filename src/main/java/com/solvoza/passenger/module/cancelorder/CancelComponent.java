/*
 * Dagger component for the cancel screen: it uses AppComponent as a dependency, adds CancelModule,
 * and injects a CancelFragment.
 */
package com.solvoza.passenger.module.cancelorder;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {CancelModule.class})
public interface CancelComponent {
    void inject(CancelFragment fragment);
}
