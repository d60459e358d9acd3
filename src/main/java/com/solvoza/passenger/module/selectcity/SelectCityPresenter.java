/*
 * Loads city lists for the picker and pushes them to the view. getOpenCity reads a stored list of
 * BusinessEntity from mSP and picks the resources of the entry named after the car type.
 * getAllCity builds entities from the city_array string resource, reading resources through a
 * cast, so the view must be a Fragment. subscribe() does nothing, and unsubscribe() defers to
 * BasePresenter.
 */
package com.solvoza.passenger.module.selectcity;

import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.BusinessEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.utils.SP;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SelectCityPresenter extends BasePresenter implements SelectCityContract.Presenter {

    /**
     * This field is injected after the constructor runs, so it is usable only in methods called
     * after injection.
     */
    @Inject
    SP mSP;

    private SelectCityContract.View mView;

    private List<ResourcesEntity> mCityList = new ArrayList<>();

    @Inject
    public SelectCityPresenter(SelectCityContract.View view) {
        mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void getOpenCity(CarType carType) {

        // If the stored list is null, or no entry's name equals carType.toString(), mCityList
        // is an empty list. carType must not be null.
        mCityList = new ArrayList<>();
        // The key string must match the one used when the list was stored, or the result is null
        // and the list stays empty.
        List<BusinessEntity> businessList = mSP.getList("LaunchActivity#OPEN_CITY_LIST", BusinessEntity.class);
        if (businessList != null) {
            for (BusinessEntity businessEntity : businessList) {
                // The first match wins. If two entries share the car type's name, only the
                // resources of the first are shown.
                if (carType.toString().equals(businessEntity.getName())){
                    mCityList = businessEntity.getResources();
                    break;
                }
            }
        }
        mView.showOpenCitys(mCityList);

    }

    @Override
    public void getAllCity() {
        // Only the name is set on each entity, and the order follows the array resource.
        List<ResourcesEntity> citys = new ArrayList<>();
        List<String> lists = Arrays.asList(((Fragment)mView).getResources().getStringArray(R.array.city_array));
        for (String str : lists) {
            ResourcesEntity entity = new ResourcesEntity();
            entity.setName(str);
            citys.add(entity);
        }
        mView.showAllCitys(citys);
    }

}
