/*
 * Declares the fragment-scoped component that depends on AppComponent, uses MessageModule and
 * injects a MessageFragment.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {

    void inject(MessageFragment fragment);
}
