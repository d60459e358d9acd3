/*
 * Dagger component for the cancel-reason screen, in fragment scope. It draws shared services from
 * the app component and the view from the module, and injects them into the reason fragment.
 */
package com.solvoza.passenger.module.cancelorderreason;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CancelOrderReasonModule.class)
public interface CancelOrderReasonComponent {

    void inject(CancelOrderReasonFragment cancelOrderReasonFragment);
}
