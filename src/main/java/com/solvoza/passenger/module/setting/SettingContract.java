/*
 * Pairs the settings view and presenter, where logout and zhuxiao requests go to the presenter and
 * success comes back through the view.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;

public interface SettingContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Called to mark the user as logged in, which in SettingFragment shows the logout row.
         */
        void isLogin();

        void logoutSuccess();

        void zhuxiaoSuccess();
    }

    interface Presenter extends IBasePresenter {
 
        void logout();

        void logoutSuccess();

        void zhuxiao();

        void zhuxiaoSuccess();
    }
}
