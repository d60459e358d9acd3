/*
 * Pairs a presenter and a view for the phone detail screen: the presenter adds or updates a
 * passenger contact from a parameter map, and the view receives user info and the untyped result.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.data.entity.PassengerEntity;

import java.util.HashMap;

public class PhoneDetailContract {
    interface Presenter extends IBasePresenter {
        void addOrUpdatePassengerContact(HashMap<String, String> mParam);
    }

    interface View extends IBaseView<Presenter> {
        void showUserInfo(PassengerEntity data);

        void showData(Object data);

    }
}
