/*
 * Declares the Dagger component that fills a ChangeAddressFragment, taking shared objects from
 * AppComponent and the view from ChangeAddressModule.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,
        modules = ChangeAddressModule.class)
public interface ChangeAddressComponent {
    void inject(ChangeAddressFragment changeaddressFragment);
}
