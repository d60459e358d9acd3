/*
 * Pairs the select-airport view and presenter interfaces: the fragment implements View and
 * receives airports to list and limit data, while Presenter takes the chosen address and the
 * default city.
 */
package com.solvoza.passenger.module.selectairport;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;

import java.util.List;

public interface SelectAirportContract {
    interface View extends IBaseView<Presenter> {

        void showAirport(List<AddressVO> airports);

        void setLimit(LimitVO limitVO);
    }

    interface Presenter extends IBasePresenter {

        void selectAddress(AddressVO addressVO);

        void setDefaultCity(String cityDesc);
    }
}
