/*
 * Dagger component in the FragmentScrop scope, built from AppComponent and SettingModule, that
 * injects SettingFragment.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SettingModule.class)
public interface SettingComponent {

    void inject(SettingFragment fragment);
}
