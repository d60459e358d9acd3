/*
 * Declares the component, carrying the FragmentScrop annotation, that draws on AppComponent and
 * RechargeModule to inject a RechargeFragment.
 */
package com.solvoza.passenger.module.recharge;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {RechargeModule.class})
public interface RechargeComponent {
    void inject(RechargeFragment rechargeFragment);
}
