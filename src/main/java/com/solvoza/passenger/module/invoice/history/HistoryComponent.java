/*
 * Declares the fragment-scoped injector that takes dependencies from AppComponent and
 * HistoryModule and fills HistoryFragment's fields.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = HistoryModule.class)
public interface HistoryComponent {

    void inject(HistoryFragment historyFragment);
}
