/*
 * Combines AppComponent's bindings with BillingModule so BillingFragment receives its presenter
 * and inherited dependencies through inject.
 */
package com.solvoza.passenger.module.invoice.billing;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
        dependencies = AppComponent.class,
        modules = BillingModule.class
)
public interface BillingComponent {

    void inject(BillingFragment fragment);
}
