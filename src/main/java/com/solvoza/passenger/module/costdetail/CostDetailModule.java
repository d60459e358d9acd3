/*
 * Supplies the fragment passed to the constructor as the CostDetailContract.View that
 * CostDetailPresenter's constructor needs.
 */
package com.solvoza.passenger.module.costdetail;

import dagger.Provides;

@dagger.Module
public class CostDetailModule {

    private CostDetailContract.View mView;

    public CostDetailModule(CostDetailContract.View view){
        mView = view;
    }

    @Provides
    CostDetailContract.View provideCostdetailContractView(){
        return mView;
    }

}
