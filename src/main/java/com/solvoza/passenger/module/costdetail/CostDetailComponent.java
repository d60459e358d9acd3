/*
 * Dagger component in fragment scope that builds CostDetailPresenter from CostDetailModule and
 * AppComponent, then injects CostDetailFragment.
 */
package com.solvoza.passenger.module.costdetail;

import com.solvoza.annotation.FragmentScrop;
import com.solvoza.passenger.common.AppComponent;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = CostDetailModule.class)
public interface CostDetailComponent {

    void inject(CostDetailFragment fragment);

}
