/*
 * Declares the wallet dependency graph: it is fragment scoped, takes its shared services from
 * AppComponent and its view from WalletModule, and has one injection point, WalletFragment.
 */
package com.solvoza.passenger.module.wallet;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(
    dependencies = AppComponent.class,
    modules = WalletModule.class
)
public interface WalletComponent {

    void inject(WalletFragment fragment);

}
