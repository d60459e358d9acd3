/*
 * Dagger component under FragmentScrop that combines AppComponent with SpecialHomeModule to inject
 * SpecialHomeFragment.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = SpecialHomeModule.class
)
public interface SpecialHomeComponent {

    void inject(SpecialHomeFragment fragment);

}
