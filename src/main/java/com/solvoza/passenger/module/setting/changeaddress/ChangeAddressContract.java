/*
 * Pairs the presenter and view roles of the change-address screen. The presenter adds nothing
 * beyond IBasePresenter, while the view receives a default city and two addresses.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.AddressVO;

public interface ChangeAddressContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void setDefaultCity(String city);

        void setHomeAddress(AddressVO HomeAddress);

        void setCompanyAddress(AddressVO companyAddress);
    }
}
