/*
 * Pairs the profile screen's presenter and view. The view calls upload or savaData, and the
 * presenter answers through showData, uploadSuccess with the uploaded url, and success after
 * saving.
 */
package com.solvoza.passenger.module.person;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.data.entity.PassengerEntity;

import java.util.HashMap;

public interface PersonContract {
    interface Presenter extends IBasePresenter {
        void upload(String pathName);

        void savaData(HashMap<String, Object> params);
    }

    interface View extends IBaseView<Presenter> {
        void showData(PassengerEntity passengerEntity);

        void uploadSuccess(String url);

        void success();
    }
}
