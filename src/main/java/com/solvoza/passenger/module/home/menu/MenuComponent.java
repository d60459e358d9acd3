/*
 * Declares a component, annotated FragmentScrop, that draws on AppComponent and MenuModule to
 * inject a MenuFragment's fields.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MenuModule.class)
public interface MenuComponent {
    void inject(MenuFragment menuFragment);
}
