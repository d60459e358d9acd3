/*
 * Pairs the invoice information presenter and view. The view hands the form map to payment, and
 * the presenter calls back with the user or on success.
 */
package com.solvoza.passenger.module.invoice.information;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.PassengerVO;

import java.util.HashMap;

public interface InformationContract {

    interface Presenter extends IBasePresenter {

        void payment(HashMap<String, Object> map);
    }

    interface View extends IBaseView<Presenter> {

        void setUser(PassengerVO vo);
        void paymentSuccess();
    }
}
