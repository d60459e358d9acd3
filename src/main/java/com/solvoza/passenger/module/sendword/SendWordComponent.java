/*
 * Declares the fragment-scoped injector that uses AppComponent and SendWordModule to fill a
 * SendWordFragment.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class,modules = SendWordModule.class)
public interface SendWordComponent {
   void inject(SendWordFragment sendwordFragment );
}
