/*
 * Declares a Dagger module that provides no bindings, as it has no methods.
 */
package com.solvoza.passenger.module.setting;

@dagger.Module
public class NavigationModule {
}
