/*
 * Pairs the city picker's view and presenter. The presenter loads either the cities open for a car
 * type or the full city list, and hands the result back through the matching show method on the
 * view.
 */
package com.solvoza.passenger.module.selectcity;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.ResourcesEntity;

import java.util.List;

public interface SelectCityContract {

    interface View extends IBaseView<Presenter>{

        void showOpenCitys(List<ResourcesEntity> resources);

        void showAllCitys(List<ResourcesEntity> resources);

    }

    interface Presenter extends IBasePresenter{

        void getOpenCity(CarType carType);

        void getAllCity();

    }

}
