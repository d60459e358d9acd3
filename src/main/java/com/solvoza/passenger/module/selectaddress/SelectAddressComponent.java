/*
 * Declares an injector under FragmentScrop that takes AppComponent as a dependency, adds
 * SelectAddressModule and fills SelectAddressFragment instances.
 */
package com.solvoza.passenger.module.selectaddress;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = SelectAddressModule.class)
public interface SelectAddressComponent {

    void inject(SelectAddressFragment selectAddressFragment);
}
