/*
 * Dagger component for the need-help screen, built on AppComponent with NeedHelpModule supplying
 * the fragment-scoped bindings.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = NeedHelpModule.class)
public interface NeedHelpComponent {
    /**
     * 需要帮助页面
     * @param needhelpFragment
     */
    void inject(NeedHelpFragment needhelpFragment);
}
