/*
 * Declares the login graph: it depends on AppComponent, takes bindings from LoginModule, is
 * annotated @FragmentScrop, and only injects LoginFragment.
 */
package com.solvoza.passenger.module.login;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = {LoginModule.class})
public interface LoginComponent {

    void inject(LoginFragment loginFragment);

}
